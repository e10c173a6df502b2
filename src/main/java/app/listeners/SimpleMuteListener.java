/*
 * A mute toggle: checked sets the music stream to 0, and unchecked sets it to the stream's
 * maximum. Flags are 0, so no volume UI is shown. Unlike SubscriberMuteListener, it also reacts to
 * changes made from code.
 */
package app.listeners;

import android.media.AudioManager;
import android.widget.CompoundButton;

import com.alrovia.videoview.fragment.VideoSubscriberFragment;

public final class SimpleMuteListener implements CompoundButton.OnCheckedChangeListener {
    public final VideoSubscriberFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        fragment.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, isChecked ? 0 : fragment.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
    }

    public SimpleMuteListener(VideoSubscriberFragment fragment) {
        this.fragment = fragment;
    }
}
