/*
 * A retry button handler that reloads the video list on VideoSubscriberFragment by calling
 * loadVideoList() again.
 */
package app.listeners;

import android.view.View;

import com.alrovia.videoview.fragment.VideoSubscriberFragment;

public final class RetryClickListener implements View.OnClickListener {
    public final VideoSubscriberFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.loadVideoList();
    }

    public RetryClickListener(VideoSubscriberFragment fragment) {
        this.fragment = fragment;
    }
}
