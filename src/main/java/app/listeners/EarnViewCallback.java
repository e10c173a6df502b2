package app.listeners;

import app.common.AppUtils;

import com.alrovia.videoview.fragment.EarnCoinFragment;
import com.alrovia.videoview.model.EarnViewResponse;

/**
 * Handles a page of earn posts. It appends the page to postItems, stores the next-page cursor and
 * clears likesRequested so that scrolling can ask for the following page.
 */
public class EarnViewCallback implements o.f<EarnViewResponse> {
    public final EarnCoinFragment fragment;

    public EarnViewCallback(EarnCoinFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void a(o.d<EarnViewResponse> call, o.a0<EarnViewResponse> response) {
        try {
            this.fragment.binding.progressBar.setVisibility(8);
            // When response.a() fails or there is no body, the toast shows response.a.h.
            if (!response.a() || response.b == null) {
                AppUtils.showToast(this.fragment.t0(), response.a.h);
            } else if (response.b.isStatus()) {
                fragment.postItems.addAll(response.b.getResponseData().getPost().getPost());
                fragment.hasMoreLikes = response.b.getResponseData().getPost().isNextRecHas();
                fragment.likesNextRecNum = response.b.getResponseData().getPost().getNextRecNum();
                // refreshes the adapter's observers after new items were added
                fragment.postAdapter.a_4.b();
                // This flag is cleared only by a status-true page. The other paths leave it as
                // they found it.
                fragment.likesRequested = false;
            } else {
                AppUtils.showToast(this.fragment.t0(), response.b.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b(o.d<EarnViewResponse> call, Throwable t) {
        // Only the progress bar is reset on failure. Nothing is appended.
        fragment.binding.progressBar.setVisibility(8);
        try {
            AppUtils.showToast(fragment.r0(), "Something went wrong!!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
