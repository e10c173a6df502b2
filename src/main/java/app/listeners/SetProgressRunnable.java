package app.listeners;

import com.alrovia.videoview.fragment.VideoSubscriberFragment;

public final class SetProgressRunnable implements Runnable {
    public final VideoSubscriberFragment fragment;
    public final String[] urls;

    @Override
    public final void run() {
        VideoSubscriberFragment fragment = this.fragment;
        String[] urls = this.urls;
        // urls must hold at least two entries and urls[1] must parse as a float; otherwise run()
        // throws.
        fragment.binding.seekBar.setProgress(Float.parseFloat(urls[1]));
    }

    public SetProgressRunnable(VideoSubscriberFragment fragment, String[] urls) {
        this.fragment = fragment;
        this.urls = urls;
    }
}
