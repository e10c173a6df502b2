/*
 * Keeps the progress view's label in step with its value as whole seconds, e.g. a progress of 12.6
 * rounds to 13 and reads "13s".
 */
package app.listeners;

import com.alrovia.videoview.fragment.VideoViewFragment;
import com.skydoves.progressview.OnProgressChangeListener;

public final class SliderLabelListener implements OnProgressChangeListener {
    public final VideoViewFragment fragment;

    @Override
    public void onChange(float progress) {
        this.fragment.binding.progressView.setLabelText(Math.round(progress) + "s");
    }

    public SliderLabelListener(VideoViewFragment fragment) {
        this.fragment = fragment;
    }
}
