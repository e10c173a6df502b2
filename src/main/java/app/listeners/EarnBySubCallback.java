/*
 * Retrofit callback for one page of the subscriber list on the earn-coin screen. A successful
 * reply with a true status appends the page to subscriberItems, stores whether another page exists
 * and its record number, refreshes the adapter and clears followerRequested. Other replies and
 * failures only hide the progress bar and show a toast.
 */
package app.listeners;

import android.view.View;

import app.common.AppUtils;

import com.alrovia.videoview.fragment.EarnCoinFragment;
import com.alrovia.videoview.model.EarnBySubResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EarnBySubCallback implements Callback<EarnBySubResponse> {
    public final EarnCoinFragment fragment;

    public EarnBySubCallback(EarnCoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<EarnBySubResponse> call, Response<EarnBySubResponse> response) {
        try {
            this.fragment.binding.progressBar.setVisibility(View.GONE);
            if (response.isSuccessful() && response.body() != null) {
                EarnBySubResponse body = response.body();
                if (body.isStatus()) {
                    // Items are appended, not replaced, so successive pages build up in one list.
                    this.fragment.subscriberItems.addAll(body.getResponseData().getPost().getPost());
                    this.fragment.hasMoreFollowers = body.getResponseData().getPost().isNextRecHas();
                    this.fragment.followerNextRecNum = body.getResponseData().getPost().getNextRecNum();
                    this.fragment.subscriberAdapter.notifyDataSetChanged();
                    // followerRequested is reset only on this path; after an error status or an
                    // HTTP failure it keeps its value.
                    this.fragment.followerRequested = false;
                } else {
                    AppUtils.showToast(this.fragment.requireContext(), body.getMessage());
                }
            } else {
                AppUtils.showToast(this.fragment.requireContext(), response.raw().message());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public void onFailure(Call<EarnBySubResponse> call, Throwable t) {
        // The progress bar is hidden outside the try block, unlike the toast, which needs an
        // attached fragment.
        this.fragment.binding.progressBar.setVisibility(View.GONE);

        try {
            AppUtils.showToast(this.fragment.requireActivity(), "Something went wrong!!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }
}
