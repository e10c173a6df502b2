package app.listeners;

import app.common.AppUtils;

import com.alrovia.videoview.fragment.EarnCoinFragment;
import com.alrovia.videoview.model.EarnBySubResponse;

public class EarnBySubCallback implements o.f<EarnBySubResponse> {
    public final EarnCoinFragment fragment;

    public EarnBySubCallback(EarnCoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(o.d<EarnBySubResponse> call, o.a0<EarnBySubResponse> response) {
        try {
            this.fragment.binding.progressBar.setVisibility(8);
            if (response.a() && response.b != null) {
                EarnBySubResponse body = response.b;
                if (body.isStatus()) {
                    // Items are appended, not replaced, so each page extends the list already
                    // shown.
                    this.fragment.subscriberItems.addAll(body.getResponseData().getPost().getPost());
                    // Paging state for the next request: whether more records exist, and the
                    // number at which the next page starts.
                    this.fragment.hasMoreFollowers = body.getResponseData().getPost().isNextRecHas();
                    this.fragment.followerNextRecNum = body.getResponseData().getPost().getNextRecNum();
                    this.fragment.subscriberAdapter.a_4.b();
                    // Reset only after a page with true status; on any other outcome
                    // followerRequested keeps its value.
                    this.fragment.followerRequested = false;
                } else {
                    AppUtils.showToast(this.fragment.t0(), body.getMessage());
                }
            } else {
                AppUtils.showToast(this.fragment.t0(), response.a.h);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public void b(o.d<EarnBySubResponse> call, Throwable t) {
        // The spinner is hidden first; the toast below has its own try.
        this.fragment.binding.progressBar.setVisibility(8);

        try {
            AppUtils.showToast(this.fragment.r0(), "Something went wrong!!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }
}
