package app.listeners;

import com.alrovia.videoview.fragment.VideoViewFragment;

public final class SliderLabelListener implements c.a.a.e_2 {
    public final VideoViewFragment fragment;

    @Override
    public void a(float progress) {
        // Math.round rounds half up: 12.5 shows "13s" and 12.4 shows "12s".
        this.fragment.binding.progressSlider.setLabelText(Math.round(progress) + "s");
    }

    public SliderLabelListener(VideoViewFragment fragment) {
        this.fragment = fragment;
    }
}
