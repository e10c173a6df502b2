/*
 * Retrofit callback for a view request on the subscriber video screen. In every case it hides the
 * progress bar and shows the content and title. The video list reloads after a successful response
 * with a body and also after a network failure. An unsuccessful HTTP response shows only its
 * status message.
 */
package app.listeners;

import android.view.View;

import app.common.AppUtils;

import com.alrovia.videoview.fragment.VideoSubscriberFragment;
import com.alrovia.videoview.model.GetViewResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriberViewCallback implements Callback<GetViewResponse> {
    public final VideoSubscriberFragment fragment;

    public SubscriberViewCallback(VideoSubscriberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<GetViewResponse> call, Response<GetViewResponse> response) {
        try {
            this.fragment.binding.progressBar.setVisibility(View.GONE);
            this.fragment.binding.contentLayout.setVisibility(View.VISIBLE);
            this.fragment.binding.titleText.setVisibility(View.VISIBLE);
            if (!response.isSuccessful() || response.body() == null) {
                AppUtils.showToast(this.fragment.requireContext(), response.raw().message());
            } else {
                // Any body counts here; its status flag and message are not read.
                this.fragment.loadVideoList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<GetViewResponse> call, Throwable t) {
        try {
            fragment.binding.progressBar.setVisibility(View.GONE);
            fragment.binding.contentLayout.setVisibility(View.VISIBLE);
            fragment.binding.titleText.setVisibility(View.VISIBLE);
            // The list reloads even on failure, before the generic toast is shown.
            fragment.loadVideoList();
            AppUtils.showToast(fragment.requireActivity(), "Something went wrong!!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
