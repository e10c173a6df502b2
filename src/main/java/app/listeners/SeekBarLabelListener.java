package app.listeners;

import com.alrovia.videoview.fragment.VideoSubscriberFragment;

public final class SeekBarLabelListener implements c.a.a.e_2 {
    public final VideoSubscriberFragment fragment;

    @Override
    public final void a(float value) {
        // The label shows the value rounded to whole seconds, so 12.6 becomes "13s".
        fragment.binding.seekBar.setLabelText(Math.round(value) + "s");
    }

    public SeekBarLabelListener(VideoSubscriberFragment fragment) {
        this.fragment = fragment;
    }
}
