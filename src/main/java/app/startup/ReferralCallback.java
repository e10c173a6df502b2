/*
 * Handles the reply to a referral code sent from the start screen. An accepted code stores the new
 * coin total and the referred flag in AppConstants and preferences, then moves on. A rejection
 * whose message contains "Invalid" reopens the referral dialog. Every other outcome, including
 * HTTP errors and network failure, goes straight to MainActivity. Moving on starts MainActivity
 * with screenIndex as the "screen" extra, then calls finishAffinity so the start screen and the
 * activities below it in its task are closed.
 */
package app.startup;

import android.content.Intent;
import android.view.View;

import app.common.AppUtils;

import app.util.AppConstants;
import app.util.PrefsHelper;

import com.alrovia.videoview.activity.MainActivity;
import com.alrovia.videoview.activity.StartActivity;
import com.alrovia.videoview.model.GetViewResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ReferralCallback implements Callback<GetViewResponse> {

    public final StartActivity activity;

    public ReferralCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<GetViewResponse> call, Response<GetViewResponse> response) {
        try {
            // The loading state is cleared before any branch, so the screen is usable again even
            // when the referral dialog reopens.
            activity.binding.iconImage.setVisibility(View.VISIBLE);
            activity.binding.progressBar.setVisibility(View.GONE);
            if (response.isSuccessful() && response.body() != null) {
                GetViewResponse body = response.body();
                if (body.isStatus()) {
                    AppConstants.totalCoins = body.getResponseData().getTotalCoins();
                    AppConstants.isReferred = true;
                    PrefsHelper.putBoolean(activity.getBaseContext(), "IS_REFERRED", AppConstants.isReferred);
                    // "total-coin" is the same key MainViewCallback writes the coin total under.
                    PrefsHelper.putString(activity.getBaseContext(), "total-coin", AppConstants.totalCoins);
                    AppUtils.showToast(activity, body.getMessage());

                    activity.startActivity(new Intent(activity, MainActivity.class).putExtra("screen", activity.screenIndex));
                    activity.finishAffinity();
                } else if (body.getMessage().contains("Invalid")) {
                    AppUtils.showToast(activity, "Wrong Referal Code");
                    activity.showReferralDialog();
                } else {
                    // Other refusals show nothing; the user moves on to the main screen anyway.
                    activity.startActivity(new Intent(activity, MainActivity.class).putExtra("screen", activity.screenIndex));
                    activity.finishAffinity();
                }
            } else {
                activity.startActivity(new Intent(activity, MainActivity.class).putExtra("screen", activity.screenIndex));
                activity.finishAffinity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<GetViewResponse> call, Throwable t) {
        try {
            activity.binding.iconImage.setVisibility(View.VISIBLE);
            activity.binding.progressBar.setVisibility(View.GONE);
            // A network failure is not reported; the flow continues to MainActivity as if there
            // had been no referral.
            activity.startActivity(new Intent(activity, MainActivity.class).putExtra("screen", activity.screenIndex));
            activity.finishAffinity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
