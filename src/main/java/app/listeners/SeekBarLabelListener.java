/*
 * Keeps the progress view's label in step with its value by rounding to the nearest whole number
 * and adding "s", so 12.6 shows as 13s.
 */
package app.listeners;

import com.alrovia.videoview.fragment.VideoSubscriberFragment;
import com.skydoves.progressview.OnProgressChangeListener;

public final class SeekBarLabelListener implements OnProgressChangeListener {
    public final VideoSubscriberFragment fragment;

    @Override
    public final void onChange(float value) {
        fragment.binding.progressView.setLabelText(Math.round(value) + "s");
    }

    public SeekBarLabelListener(VideoSubscriberFragment fragment) {
        this.fragment = fragment;
    }
}
