/*
 * Builds a share message from the share_text string resource plus AppConstants.shareLink, with the
 * referral coin count and referral code filled in. It then starts an ACTION_SEND intent carrying
 * that message as its text extra.
 */
package app.startup;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;

import app.util.AppConstants;
import app.util.PrefsHelper;

import com.alrovia.videoview.R;
import com.alrovia.videoview.activity.MainActivity;

import java.util.Objects;

public final class ShareClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        try {
            // Zero means not yet loaded, so the "referral-coin" preference is read; a stored value
            // of 0 is reread on each click.
            if (AppConstants.referralCoin == 0) {
                AppConstants.referralCoin = PrefsHelper.getInt(activity, "referral-coin", 0);
            }
            // The format arguments are the coin count, then the referral code; Html.fromHtml turns
            // any markup into styled text, and String.valueOf keeps only its characters.
            String shareText = String.valueOf(Html.fromHtml(String.format(activity.getResources().getString(R.string.share_text)
                    + AppConstants.shareLink, AppConstants.referralCoin, AppConstants.referralCode)));
            Intent intent = new Intent("android.intent.action.SEND");
            // FLAG_ACTIVITY_NEW_TASK starts the receiving app in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("text/*");
            intent.putExtra("android.intent.extra.TEXT", shareText);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String message = e.getMessage();
            Objects.requireNonNull(message);
            Log.e("error", message);
        }
    }

    public ShareClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
