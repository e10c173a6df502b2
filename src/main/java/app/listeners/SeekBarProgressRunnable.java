/*
 * Sets the video screen's progress view from the second element of values, parsed as a float;
 * values needs two entries, and the second must be numeric.
 */
package app.listeners;

import com.alrovia.videoview.fragment.VideoViewFragment;

public final class SeekBarProgressRunnable implements Runnable {
    public final VideoViewFragment fragment;
    public final String[] values;

    @Override
    public void run() {
        fragment.binding.progressView.setProgress(Float.parseFloat(values[1]));
    }

    public SeekBarProgressRunnable(VideoViewFragment fragment, String[] values) {
        this.fragment = fragment;
        this.values = values;
    }
}
