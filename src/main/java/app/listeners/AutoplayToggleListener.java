/*
 * Reacts to the autoplay switch on the video screen. Turning it on only takes effect when the
 * stored autoplay preference is true; then the fragment's autoplay flag is set, its player is
 * asked to play and the overlay is hidden. Otherwise a billing flow is started through
 * MainActivity and the switch is forced back off. Turning it off clears the flag and shows the
 * overlay again.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;

import com.alrovia.videoview.activity.MainActivity;
import com.alrovia.videoview.fragment.VideoViewFragment;
import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;

import app.player.api.PlayerApi;
import app.util.AppConstants;
import app.util.PrefsHelper;

public final class AutoplayToggleListener implements OnToggledListener {
    public final VideoViewFragment fragment;

    public void onSwitched(ToggleableView toggleView, boolean onOff) {
        boolean tempOn = false;
        VideoViewFragment fragment = this.fragment;
        if (onOff) {
            Context context = fragment.context;
            String logTag = AppConstants.logTag;

            // Without a context the preference cannot be read, so tempOn stays false and the
            // billing branch runs.
            if (context != null) {
                PrefsHelper.openPrefs(context);
                tempOn = PrefsHelper.prefs.getBoolean("autoplay_is_on", false);
                // PrefsHelper.prefs is cleared right after the read, so each switch-on opens the
                // preferences again.
                PrefsHelper.prefs = null;
            }

            AppConstants.autoPlayOn = tempOn;
            if (AppConstants.autoPlayOn) {
                fragment.autoplayEnabled = true;
                if (fragment.player != null) {

                    PlayerApi playerApi = fragment.player;

                    try {
                        playerApi.play();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

                // 8 is View.GONE; the overlay comes back with 0, View.VISIBLE, when the switch is
                // turned off.
                fragment.binding.overlayView.setVisibility(8);
            } else {
                Activity mainActivity = fragment.requireActivity();
                ((MainActivity) mainActivity).launchBilling("0", Boolean.valueOf(true));
                fragment.binding.autoplaySwitch.setOn(false);
            }
        } else {
            fragment.autoplayEnabled = false;
            fragment.binding.overlayView.setVisibility(0);
        }

    }

    public AutoplayToggleListener(VideoViewFragment fragment) {
        this.fragment = fragment;
    }
}
