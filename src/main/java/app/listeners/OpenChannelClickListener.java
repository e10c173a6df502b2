/*
 * Handles the subscribe button on VideoSubscriberFragment. It first hides the content behind the
 * progress bar. It then either subscribes through PerformSubsRequest or opens the channel in
 * YouTube so the user can subscribe there. The progress bar stays up until later code changes it.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alrovia.videoview.fragment.VideoSubscriberFragment;
import com.google.android.youtube.player.YouTubeIntents;

import api.request.PerformSubsRequest;
import app.util.AppConstants;

public final class OpenChannelClickListener implements View.OnClickListener {
    public final VideoSubscriberFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.binding.progressBar.setVisibility(View.VISIBLE);
        fragment.binding.titleText.setVisibility(View.GONE);
        fragment.binding.actionButton.setVisibility(View.GONE);
        fragment.binding.contentLayout.setVisibility(View.GONE);
        // subscribeType 0 subscribes through the API; otherwise the user is sent to the channel to
        // subscribe there.
        if (AppConstants.subscribeType == 0) {
            new PerformSubsRequest(fragment.currentPost.getChannelId(), fragment.requireContext(), fragment);
        } else {
            String channelUrl = "https://www.youtube.com/channel/" + fragment.currentPost.getChannelId();
            // resumed is set before the user leaves for YouTube; RestartChannelRunnable clears it
            // again when it starts a SubsCheckRequest for the same channel.
            fragment.resumed = true;
            try {
                // The channel intent starts in a fresh, cleared task with no history. If this
                // throws, the catch opens the channel's web address, built above, with
                // ACTION_VIEW.
                fragment.startActivity(YouTubeIntents.createChannelIntent(fragment.requireContext(), fragment.currentPost.getChannelId()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } catch (Exception e){
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(channelUrl)));
            }
        }
    }

    public OpenChannelClickListener(VideoSubscriberFragment fragment) {
        this.fragment = fragment;
    }
}
