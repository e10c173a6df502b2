/*
 * Submits a referral code from the dialog. An empty entry only shows a toast and leaves the dialog
 * open. Otherwise the dialog closes, the progress bar replaces the icon, and a JSON body with
 * user_id and referral_code is posted through applyReferralCode, with ReferralCallback handling
 * the reply.
 */
package app.startup;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.binding.InputDialogBinding;
import app.util.AppConstants;
import app.util.PrefsHelper;

import app.common.AppUtils;

import com.alrovia.videoview.activity.MainActivity;
import com.alrovia.videoview.activity.StartActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class ReferralSubmitListener implements View.OnClickListener {
    public final StartActivity activity;
    public final Dialog dialog;
    public final InputDialogBinding referralViews;

    @Override
    public final void onClick(View view) {
        String code = referralViews.inputField.getText().toString().trim();
        // The text is trimmed first, so a code of only spaces counts as empty.
        if (code.equals("")) {
            AppUtils.showToast(activity, "Enter referral code");
            return;
        }
        dialog.dismiss();
        activity.binding.iconImage.setVisibility(View.GONE);
        activity.binding.progressBar.setVisibility(View.VISIBLE);
        if (AppUtils.isNetworkAvailable(activity)) {
            try {
                // Falls back to the saved "User-id" when the static copy is empty, so the body
                // carries the signed-in user.
                if (AppConstants.userId.equals("")) {
                    AppConstants.userId = PrefsHelper.getString(activity, "User-id", "");
                }
                JSONObject json = new JSONObject();
                json.put("user_id", AppConstants.userId);
                json.put("referral_code", code);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
                AppUtils.getApiService().applyReferralCode(requestBody).enqueue(new ReferralCallback(activity));
            } catch (Exception e) {
                // If building or sending the request throws, the referral is dropped and the user
                // goes straight on to MainActivity with the chosen screen, the same exit as
                // skipping.
                activity.binding.iconImage.setVisibility(View.VISIBLE);
                activity.binding.progressBar.setVisibility(View.GONE);
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("screen", activity.screenIndex);
                activity.startActivity(intent);
                activity.finishAffinity();
            }
        } else {
            // The dialog is already gone here; code 4 lets the no-internet dialog reopen the
            // referral dialog on retry.
            activity.showNoInternetDialog(4);
        }
    }

    public ReferralSubmitListener(StartActivity startActivity, InputDialogBinding inputDialogBinding, Dialog dialog) {
        this.activity = startActivity;
        this.referralViews = inputDialogBinding;
        this.dialog = dialog;
    }
}
