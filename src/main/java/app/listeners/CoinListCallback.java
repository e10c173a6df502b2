/*
 * Retrofit callback for the coin list request of the buy-coin screen. Both outcomes first turn off
 * the loading state. A successful reply with a true status replaces the contents of the fragment's
 * coinList and refreshes its adapter, while any other reply, or a failure, shows a toast.
 */
package app.listeners;

import app.common.AppUtils;

import com.alrovia.videoview.fragment.BuyCoinFragment;
import com.alrovia.videoview.model.GetCoinListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoinListCallback implements Callback<GetCoinListResponse> {
    public final BuyCoinFragment fragment;

    public CoinListCallback(BuyCoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<GetCoinListResponse> call, Response<GetCoinListResponse> response) {
        // The try block covers a fragment that is detached when the reply arrives, because
        // requireActivity and requireContext throw IllegalStateException in that case.
        try {
            this.fragment.showLoading(false);
            if (response.isSuccessful() && response.body() != null) {
                GetCoinListResponse body = response.body();
                if (body.isStatus()) {
                    // When coinList is null the list is left as it is, yet the adapter is still
                    // notified below.
                    if (this.fragment.coinList != null) {
                        this.fragment.coinList.clear();
                        this.fragment.coinList.addAll(body.getResponseData().getCoinList());
                    }

                    this.fragment.adapter.notifyDataSetChanged();
                } else {
                    AppUtils.showToast(this.fragment.requireActivity(), body.getMessage());
                }
            } else {
                // Unsuccessful or without a body: the toast shows the response's HTTP message.
                AppUtils.showToast(this.fragment.requireContext(), response.raw().message());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public void onFailure(Call<GetCoinListResponse> call, Throwable t) {
        try {
            this.fragment.showLoading(false);
            AppUtils.showToast(this.fragment.requireActivity(), "Something went wrong!!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }
}
