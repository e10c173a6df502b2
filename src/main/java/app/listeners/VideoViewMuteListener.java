/*
 * A mute toggle for VideoViewFragment that sets the music stream to 0 when checked and to its
 * maximum when unchecked.
 */
package app.listeners;

import android.media.AudioManager;
import android.widget.CompoundButton;

import com.alrovia.videoview.fragment.VideoViewFragment;

public final class VideoViewMuteListener implements CompoundButton.OnCheckedChangeListener {
    public final VideoViewFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // isPressed() limits the change to toggles made by the user's touch, so setChecked() calls
        // from code leave the volume alone.
        if (button.isPressed()) {
            if (isChecked) {
                fragment.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            } else {
                fragment.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, fragment.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
            }
        }
    }

    public VideoViewMuteListener(VideoViewFragment fragment) {
        this.fragment = fragment;
    }
}
