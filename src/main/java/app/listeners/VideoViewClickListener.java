/*
 * Holds the video screen fragment so that a view on that screen can ask it for the next video; it
 * has no state or checks of its own.
 */
package app.listeners;

import android.view.View;

import com.alrovia.videoview.fragment.VideoViewFragment;

public final class VideoViewClickListener implements View.OnClickListener {
    public final VideoViewFragment fragment;

    @Override
    public void onClick(View view) {
        // A tap simply delegates to the fragment's loadNextVideo.
        this.fragment.loadNextVideo();
    }

    public VideoViewClickListener(VideoViewFragment fragment) {
        this.fragment = fragment;
    }
}
