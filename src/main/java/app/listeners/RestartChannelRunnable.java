/*
 * Clears the fragment's resumed flag, which OpenChannelClickListener sets before opening the
 * channel, and starts a SubsCheckRequest for the current post's channel.
 */
package app.listeners;

import com.alrovia.videoview.fragment.VideoSubscriberFragment;

import api.request.SubsCheckRequest;

public final class RestartChannelRunnable implements Runnable {
    public final VideoSubscriberFragment fragment;

    @Override
    public final void run() {
        fragment.resumed = false;
        new SubsCheckRequest(fragment.currentPost.getChannelId(), fragment.requireContext(), fragment);
    }

    public RestartChannelRunnable(VideoSubscriberFragment fragment) {
        this.fragment = fragment;
    }
}
