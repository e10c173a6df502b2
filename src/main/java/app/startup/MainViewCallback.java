/*
 * Handles a GetViewResponse reply for MainActivity, where autoplay decides how a successful reply
 * is used. Without autoplay, it saves the returned coin total under "total-coin" and asks the
 * activity to refresh its coin display. With autoplay, it only marks autoplay as on, in
 * AppConstants and under "autoplay_is_on". The progress bar is hidden first on every path, and
 * each outcome shows a toast with the server's message, the HTTP message or a fixed one.
 */
package app.startup;

import android.view.View;

import app.common.AppUtils;

import app.util.AppConstants;
import app.util.PrefsHelper;

import com.alrovia.videoview.activity.MainActivity;
import com.alrovia.videoview.model.GetViewResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class MainViewCallback implements Callback<GetViewResponse> {
    /**
     * This Boolean is unboxed at the check in onResponse, so a null value throws
     * NullPointerException there; the catch prints it, leaving only the progress bar hidden.
     */
    public final Boolean autoplay;
    public final MainActivity activity;

    public MainViewCallback(MainActivity activity, Boolean autoplay) {
        this.activity = activity;
        this.autoplay = autoplay;
    }

    @Override
    public void onResponse(Call<GetViewResponse> call, Response<GetViewResponse> response) {
        try {
            activity.binding.progressBar.setVisibility(View.GONE);
            if (response.isSuccessful() && response.body() != null) {
                GetViewResponse body = (GetViewResponse) response.body();
                if (body.isStatus()) {
                    if (!autoplay) {
                        // The coin total is written before refreshCoins is called, so the refresh
                        // can read the new value from preferences.
                        PrefsHelper.putString(activity, "total-coin", body.getResponseData().getTotalCoins());
                        AppUtils.showToast(activity, body.getMessage());
                        activity.refreshCoins();
                    } else {
                        AppUtils.showToast(activity, body.getMessage());
                        // Autoplay is turned on in memory and in preferences together, so it stays
                        // on after the app restarts.
                        AppConstants.autoPlayOn = Boolean.TRUE;
                        PrefsHelper.putBoolean(activity, "autoplay_is_on", true);
                    }
                } else {
                    AppUtils.showToast(activity, body.getMessage());
                }
            } else {
                // A non-2xx reply or an empty body shows the raw HTTP status message.
                AppUtils.showToast(activity, response.raw().message());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<GetViewResponse> call, Throwable t) {
        try {
            activity.binding.progressBar.setVisibility(View.GONE);
            AppUtils.showToast(activity, "Something went wrong!!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
