package app.listeners;

import app.common.AppUtils;

import com.alrovia.videoview.activity.MainActivity;
import com.alrovia.videoview.fragment.OrderFragment;
import com.alrovia.videoview.model.GetViewResponse;

import app.util.AppConstants;
import app.util.PrefsHelper;

/**
 * Applies an order response. On status true, the server's coin total replaces
 * AppConstants.totalCoins, is saved under "total-coin" and is shown in MainActivity's coin text.
 */
public class OrderViewCallback implements o.f<GetViewResponse> {
    public final OrderFragment fragment;

    public OrderViewCallback(OrderFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void a(o.d<GetViewResponse> call, o.a0<GetViewResponse> response) {
        try {
            this.fragment.binding.progressBar.setVisibility(8);
            this.fragment.binding.contentLayout.setVisibility(0);
            if (!response.a() || response.b == null) {
                AppUtils.showToast(this.fragment.t0(), response.a.h);
            } else if (response.b.isStatus()) {
                AppUtils.showToast(this.fragment.t0(), response.b.getMessage());
                AppConstants.totalCoins = response.b.getResponseData().getTotalCoins();
                // VideoDetailsTask later reads this key with Integer.parseInt.
                PrefsHelper.putString(fragment.context, "total-coin", AppConstants.totalCoins);
                // An empty total falls back to the stored "total-coin" value.
                if (AppConstants.totalCoins.equals("")) {
                    AppConstants.totalCoins = PrefsHelper.getString(fragment.context, "total-coin", AppConstants.totalCoins);
                }

                ((MainActivity) fragment.r0()).coinText.setText(String.valueOf(AppConstants.totalCoins));
            } else {
                AppUtils.showToast(this.fragment.t0(), response.b.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On failure the content view is restored so the order form can be used again.
     */
    @Override
    public void b(o.d<GetViewResponse> call, Throwable t) {
        try {
            fragment.binding.progressBar.setVisibility(8);
            fragment.binding.contentLayout.setVisibility(0);
            AppUtils.showToast(fragment.r0(), "Something went wrong!!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
