/*
 * Handles the start screen's app-configuration reply. On a successful reply with a true status, it
 * copies the payment methods, the banner flag, the share link and the coin values into static
 * AppConstants fields, and mirrors the coin values into preferences as a fallback. It then either
 * shows the feature popup or chooses between the login button and loading the user profile.
 * Unsuccessful HTTP replies, a false status and network failures all restore the idle start screen
 * and show a toast. In both methods, exceptions are printed instead of being passed on.
 */
package app.startup;

import android.os.Build;
import android.text.Html;
import android.view.View;

import app.common.AppUtils;

import app.util.AppConstants;
import app.util.PrefsHelper;

import com.alrovia.videoview.activity.StartActivity;
import com.alrovia.videoview.model.GetAppDataResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class AppDataCallback implements Callback<GetAppDataResponse> {

    public final StartActivity activity;

    public AppDataCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<GetAppDataResponse> call, Response<GetAppDataResponse> response) {
        try {
            // Needs both a 2xx HTTP code and a body; otherwise the raw HTTP status message is
            // shown as a toast.
            if (response.isSuccessful() && response.body() != null) {
                GetAppDataResponse body = response.body();
                if (body.isStatus()) {
                    // These are the method codes the coin purchase dialog uses to decide which
                    // payment options to show.
                    AppConstants.paymentMethods = body.getResponseData().getAppData().getPaymentMethod();
                    AppConstants.showBannerAd = body.getResponseData().getAppData().isShowBannerAd();
                    if (body.getResponseData().getAppData().getMsg() != null) {
                        // the message is read but not shown
                        body.getResponseData().getAppData().getMsg();
                    }
                    String shareLink = body.getResponseData().getAppData().getShareLink();
                    // The share link arrives as HTML and is stored as plain text. From API 24 the
                    // flagged fromHtml form is used, and String.valueOf turns the resulting
                    // Spanned into a String.
                    AppConstants.shareLink = String.valueOf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(shareLink, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(shareLink));
                    // When coin details are present, the server values win and are saved. Without
                    // them, the last saved values are read back with a default of 0, so a first
                    // run with no details gives zero rewards and costs.
                    if (body.getResponseData().getAppData().getCoinDetails() != null) {
                        AppConstants.viewReward = body.getResponseData().getAppData().getCoinDetails().getEarnView();
                        AppConstants.viewCost = body.getResponseData().getAppData().getCoinDetails().getGetView();
                        AppConstants.subscribeReward = body.getResponseData().getAppData().getCoinDetails().getEarnSubscriber();
                        AppConstants.subscribeCost = body.getResponseData().getAppData().getCoinDetails().getGetSubscriber();
                        AppConstants.referralCoin = body.getResponseData().getAppData().getCoinDetails().getSetReferralPoints();
                        AppConstants.subscribeType = body.getResponseData().getAppData().getCoinDetails().getSubscribeType();
                        PrefsHelper.putInt(activity, "SUBSCRIBE_TYPE", AppConstants.subscribeType);
                        PrefsHelper.putInt(activity, "referral-coin", AppConstants.referralCoin);
                        // These are the preference keys the video and subscriber list adapters
                        // read while their reward is still zero.
                        PrefsHelper.putInt(activity, "payearnview", AppConstants.viewReward);
                        PrefsHelper.putInt(activity, "paygetview", AppConstants.viewCost);
                        PrefsHelper.putInt(activity, "payearnsubscribe", AppConstants.subscribeReward);
                        PrefsHelper.putInt(activity, "paygetsubscribe", AppConstants.subscribeCost);
                    } else {
                        AppConstants.referralCoin = PrefsHelper.getInt(activity, "referral-coin", 0);
                        AppConstants.viewReward = PrefsHelper.getInt(activity, "payearnview", 0);
                        AppConstants.viewCost = PrefsHelper.getInt(activity, "paygetview", 0);
                        AppConstants.subscribeReward = PrefsHelper.getInt(activity, "payearnsubscribe", 0);
                        AppConstants.subscribeCost = PrefsHelper.getInt(activity, "paygetsubscribe", 0);
                    }
                    // Without a feature app section the popup values stay as they were.
                    if (body.getResponseData().getFeatureApp() != null) {
                        AppConstants.showPopup = body.getResponseData().getFeatureApp().isShowPopup();
                        AppConstants.featureAppLink = body.getResponseData().getFeatureApp().getFeatureAppLink();
                        AppConstants.featureAppDesc = body.getResponseData().getFeatureApp().getFeatureAppDesc();
                    }
                    // When the popup is shown, the login and profile step below is not taken in
                    // this callback; the dialog runnable is posted to the UI thread.
                    if (AppConstants.showPopup) {
                        try {
                            activity.runOnUiThread(new UpdateDialogRunnable(activity));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The in-memory user id is restored from the stored "User-id" value only
                        // when it is empty. It is then checked again, so a stored id counts as
                        // logged in.
                        if (AppConstants.userId.equals("")) {
                            AppConstants.userId = PrefsHelper.getString(activity, "User-id", "");
                        }
                        if (AppConstants.userId.equals("")) {
                            // With no user, the start button is hidden and the login button is
                            // shown.
                            activity.binding.startButton.setVisibility(View.GONE);
                            activity.binding.loginButton.setVisibility(View.VISIBLE);
                        } else {
                            // A known user goes on to the activity's profile request.
                            activity.fetchUserProfile();
                        }
                    }
                } else {
                    // A false status restores the idle start screen and shows the server's
                    // message.
                    activity.binding.iconImage.setVisibility(View.VISIBLE);
                    activity.binding.progressBar.setVisibility(View.GONE);
                    activity.binding.startButton.setVisibility(View.VISIBLE);
                    AppUtils.showToast(activity, body.getMessage());
                }
            } else {
                activity.binding.iconImage.setVisibility(View.VISIBLE);
                activity.binding.progressBar.setVisibility(View.GONE);
                activity.binding.startButton.setVisibility(View.VISIBLE);
                AppUtils.showToast(activity, response.raw().message());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<GetAppDataResponse> call, Throwable t) {
        try {
            // On a network failure the start screen returns to its idle state with a fixed error
            // toast.
            activity.binding.iconImage.setVisibility(View.VISIBLE);
            activity.binding.progressBar.setVisibility(View.GONE);
            activity.binding.startButton.setVisibility(View.VISIBLE);
            AppUtils.showToast(activity, "Something went wrong!!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
