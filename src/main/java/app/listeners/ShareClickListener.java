/*
 * Click handler that builds the referral message from resources and global values. It sends the
 * message as text in an ACTION_SEND intent started from the fragment's host activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.alrovia.videoview.R;
import com.alrovia.videoview.fragment.ReferEarnFragment;

import app.util.AppConstants;

/**
 * share_text and shareLink are joined before formatting. Their placeholders therefore take
 * referralCoin and then referralCode, in that order.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final ReferEarnFragment fragment;

    @Override public final void onClick(View view) {
        String shareMsg = String.format(fragment.getResources().getString(R.string.share_text)+ AppConstants.shareLink, AppConstants.referralCoin, AppConstants.referralCode);

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK starts the receiving app's activity in a task of its own.
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.setType("text/*");
        // The formatted message travels as EXTRA_TEXT, the field that text share targets read.
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);
        fragment.requireActivity().startActivity(sendIntent);
    }

    public ShareClickListener(ReferEarnFragment fragment) {
        this.fragment = fragment;
    }
}
