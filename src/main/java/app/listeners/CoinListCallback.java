package app.listeners;

import app.common.AppUtils;

import com.alrovia.videoview.fragment.BuyCoinFragment;
import com.alrovia.videoview.model.GetCoinListResponse;

public class CoinListCallback implements o.f<GetCoinListResponse> {
    public final BuyCoinFragment fragment;

    public CoinListCallback(BuyCoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(o.d<GetCoinListResponse> call, o.a0<GetCoinListResponse> response) {
        try {
            // Runs before any check, so loading ends on every outcome.
            this.fragment.showLoading(false);
            if (response.a() && response.b != null) {
                GetCoinListResponse body = response.b;
                if (body.isStatus()) {
                    // The list is cleared and refilled in place, so holders of this same list
                    // object see the new items. A null list is left untouched.
                    if (this.fragment.coinList != null) {
                        this.fragment.coinList.clear();
                        this.fragment.coinList.addAll(body.getResponseData().getCoinList());
                    }

                    // This runs even when coinList is null.
                    this.fragment.adapter.a_4.b();
                } else {
                    AppUtils.showToast(this.fragment.r0(), body.getMessage());
                }
            } else {
                // When response.a() is false or the body is null, the toast shows response.a.h.
                AppUtils.showToast(this.fragment.t0(), response.a.h);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public void b(o.d<GetCoinListResponse> call, Throwable t) {
        try {
            this.fragment.showLoading(false);
            // Every exception in both methods is only printed, never rethrown.
            AppUtils.showToast(this.fragment.r0(), "Something went wrong!!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }
}
