package app.listeners;

import android.view.View;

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
public class OrderViewCallbackB implements o.f<GetViewResponse> {
    public final OrderFragment fragment;

    public OrderViewCallbackB(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(o.d<GetViewResponse> call, o.a0<GetViewResponse> response) {
        try {
            // Both outcomes restore the content view before any toast.
            fragment.binding.progressBar.setVisibility(View.GONE);
            fragment.binding.contentLayout.setVisibility(View.VISIBLE);

            if (response.a() && response.b != null) {
                if (response.b.isStatus()) {
                    AppUtils.showToast(fragment.t0(), response.b.getMessage());
                    AppConstants.totalCoins = response.b.getResponseData().getTotalCoins();
                    // VideoDetailsTask later reads this key with Integer.parseInt.
                    PrefsHelper.putString(fragment.context, "total-coin", AppConstants.totalCoins);
                    // An empty total falls back to the stored "total-coin" value.
                    if (AppConstants.totalCoins.equals(""))
                        AppConstants.totalCoins = PrefsHelper.getString(fragment.context, "total-coin", AppConstants.totalCoins);
                    ((MainActivity) fragment.r0()).coinText.setText(String.valueOf(AppConstants.totalCoins));

                } else {
                    AppUtils.showToast(fragment.t0(), response.b.getMessage());
                }
            } else {
                // When response.a() fails or there is no body, the toast shows response.a.h.
                AppUtils.showToast(fragment.t0(), response.a.h);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b(o.d<GetViewResponse> call, Throwable t) {
        try {
            fragment.binding.progressBar.setVisibility(View.GONE);
            fragment.binding.contentLayout.setVisibility(View.VISIBLE);
            AppUtils.showToast(fragment.r0(), "Something went wrong!!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
