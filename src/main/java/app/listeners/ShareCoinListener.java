/*
 * Share button of the buy-coin dialog: it closes the dialog and opens the system share sheet with
 * a referral message that holds the referral coin amount and the referral code.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.alrovia.videoview.R;
import com.alrovia.videoview.fragment.BuyCoinDialogFragment;

import java.util.Objects;

import app.util.AppConstants;
import app.util.PrefsHelper;

public final class ShareCoinListener implements View.OnClickListener {
    public final BuyCoinDialogFragment fragment;

    @Override
    public void onClick(View view) {
        Dialog dialog = fragment.getDialog();
        Objects.requireNonNull(dialog);
        dialog.dismiss();

        try {
            // The referral coin amount is cached in AppConstants and read from preferences only
            // while it is still 0.
            if (AppConstants.referralCoin == 0) {
                AppConstants.referralCoin = PrefsHelper.getInt(fragment.requireContext(), "referral-coin", 0);
            }

            // The format string is share_text plus shareLink. Its first placeholder takes
            // referralCoin and its second takes referralCode.
            String shareText = String.format(fragment.getResources().getString(R.string.share_text) + AppConstants.shareLink, AppConstants.referralCoin, AppConstants.referralCode);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // The share intent is started with FLAG_ACTIVITY_NEW_TASK, so the chosen app opens in
            // its own task.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.setType("text/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            fragment.startActivity(shareIntent);
        } catch (ActivityNotFoundException exception) {
            String message = exception.getMessage();
            Objects.requireNonNull(message);
            Log.e("error", message);
        }
    }

    public ShareCoinListener(BuyCoinDialogFragment fragment) {
        this.fragment = fragment;
    }
}
