/*
 * Retrofit callback for a page of posts on the earn screen. A successful response with a true
 * status appends the posts to the fragment's list, stores the next-page flag and record number,
 * and refreshes the adapter. It then clears the pending-request flag. Other outcomes show a toast,
 * and every path first hides the progress bar.
 */
package app.listeners;

import android.view.View;

import app.common.AppUtils;

import com.alrovia.videoview.fragment.EarnCoinFragment;
import com.alrovia.videoview.model.EarnViewResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EarnViewCallback implements Callback<EarnViewResponse> {
    public final EarnCoinFragment fragment;

    public EarnViewCallback(EarnCoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<EarnViewResponse> call, Response<EarnViewResponse> response) {
        try {
            this.fragment.binding.progressBar.setVisibility(View.GONE);
            // When the call fails or there is no body, the toast shows the HTTP status message.
            if (!response.isSuccessful() || response.body() == null) {
                AppUtils.showToast(this.fragment.requireContext(), response.raw().message());
            } else if (response.body().isStatus()) {
                // Items are appended, not replaced, so earlier pages stay in the list.
                fragment.postItems.addAll(response.body().getResponseData().getPost().getPost());
                // hasMoreLikes and likesNextRecNum carry the paging state the next load works
                // from.
                fragment.hasMoreLikes = response.body().getResponseData().getPost().isNextRecHas();
                fragment.likesNextRecNum = response.body().getResponseData().getPost().getNextRecNum();
                // refreshes the adapter's observers after new items were added
                fragment.postAdapter.notifyDataSetChanged();
                // Clearing likesRequested lets the scroll task request another page; only this
                // successful branch clears it.
                fragment.likesRequested = false;
            } else {
                AppUtils.showToast(this.fragment.requireContext(), response.body().getMessage());
            }
        } catch (Exception e) {
            // Exceptions such as a detached fragment in requireContext are printed and the rest of
            // the update is skipped.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<EarnViewResponse> call, Throwable t) {
        fragment.binding.progressBar.setVisibility(View.GONE);
        try {
            AppUtils.showToast(fragment.requireActivity(), "Something went wrong!!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
