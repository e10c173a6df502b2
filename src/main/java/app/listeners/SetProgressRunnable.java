package app.listeners;

import com.alrovia.videoview.fragment.VideoSubscriberFragment;

public final class SetProgressRunnable implements Runnable {
    public final VideoSubscriberFragment fragment;
    public final String[] values;

    @Override
    public final void run() {
        // values must hold at least two entries and values[1] must parse as a float; otherwise run()
        // throws.
        fragment.binding.progressView.setProgress(Float.parseFloat(values[1]));
    }

    public SetProgressRunnable(VideoSubscriberFragment fragment, String[] values) {
        this.fragment = fragment;
        this.values = values;
    }
}
