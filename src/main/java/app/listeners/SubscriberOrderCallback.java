/*
 * Retrofit callback for a subscriber order placed from the order screen. Every response hides the
 * progress bar and shows the submit button again. A true status shows the server message, takes
 * the new coin total, saves it under the total-coin preference and puts it in the main activity's
 * coin counter. Other outcomes show a toast, and a network failure shows a generic one.
 */
package app.listeners;

import android.view.View;

import app.common.AppUtils;

import com.alrovia.videoview.activity.MainActivity;
import com.alrovia.videoview.fragment.OrderFragment;
import com.alrovia.videoview.model.GetViewResponse;

import app.util.AppConstants;
import app.util.PrefsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriberOrderCallback implements Callback<GetViewResponse> {
    public final OrderFragment fragment;

    public SubscriberOrderCallback(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<GetViewResponse> call, Response<GetViewResponse> response) {
        try {
            this.fragment.binding.progressBar.setVisibility(View.GONE);
            this.fragment.binding.submitButton.setVisibility(View.VISIBLE);
            if (!response.isSuccessful() || response.body() == null) {
                AppUtils.showToast(this.fragment.requireContext(), response.raw().message());
            } else if (response.body().isStatus()) {
                AppUtils.showToast(this.fragment.requireContext(), response.body().getMessage());
                // The server's total replaces the global balance before anything else reads it.
                AppConstants.totalCoins = response.body().getResponseData().getTotalCoins();
                if (AppConstants.totalCoins.equals("")) {
                    // An empty server total falls back to the saved value, so a saved "120" stays
                    // 120; with nothing saved it remains empty.
                    AppConstants.totalCoins = PrefsHelper.getString(fragment.context, "total-coin", AppConstants.totalCoins);
                }
                // Saving even the fallback keeps the preference and the global in step; the next
                // step casts the host to MainActivity, and any other host throws into the catch.
                PrefsHelper.putString(fragment.context, "total-coin", AppConstants.totalCoins);

                ((MainActivity) fragment.requireActivity()).coinTextView.setText(String.valueOf(AppConstants.totalCoins));
            } else {
                AppUtils.showToast(this.fragment.requireContext(), response.body().getMessage());
            }
        } catch (Exception e) {
            // Any exception, such as a null total or a detached fragment, is printed and the
            // remaining updates are skipped.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<GetViewResponse> call, Throwable t) {
        try {
            fragment.binding.progressBar.setVisibility(View.GONE);
            fragment.binding.submitButton.setVisibility(View.VISIBLE);
            AppUtils.showToast(fragment.requireActivity(), "Something went wrong!!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
