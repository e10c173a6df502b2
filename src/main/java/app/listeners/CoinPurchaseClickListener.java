/*
 * Click handler for the payment choice sheet shown when a coin pack is picked. It dismisses the
 * sheet and then starts the chosen method: PayPal opens the PayPal SDK payment screen for a
 * result, and Google passes the pack id to MainActivity's billing launcher.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.alrovia.videoview.R;
import com.alrovia.videoview.activity.MainActivity;
import com.alrovia.videoview.fragment.BuyCoinFragment;
import com.alrovia.videoview.model.GetCoinListResponse;

import java.math.BigDecimal;

import app.binding.RadioChoiceBinding;
import app.util.AppConstants;

public final class CoinPurchaseClickListener implements View.OnClickListener {
    public final BuyCoinFragment fragment;
    public final BottomSheetDialog dialog;
    public final RadioChoiceBinding binding;
    public final GetCoinListResponse.CoinListItem coinItem;

    @Override
    public void onClick(View view) {
        BuyCoinFragment fragment = this.fragment;
        AppCompatDialog dialog = this.dialog;
        RadioChoiceBinding binding = this.binding;
        GetCoinListResponse.CoinListItem coinItem = this.coinItem;
        // The sheet closes before the method is checked, so with neither radio button checked the
        // tap only closes it.
        dialog.dismiss();
        Intent intent;
        PayPalPayment payment;
        if (binding.radioGroup.getCheckedRadioButtonId() == R.id.rb_paypal) {
            long totalCoin = Long.parseLong(String.valueOf(coinItem.getCoinId()));
            String logTag = AppConstants.logTag;
            // The pack's coin id is read as the coin count and 10% is added with integer division,
            // e.g. 500 gives 50 + 500 = 550 and 25 gives 2 + 25 = 27.
            fragment.purchasedCoin = totalCoin * 10L / 100L + totalCoin;
            payment = new PayPalPayment(new BigDecimal(coinItem.getPrice()), "USD", fragment.purchasedCoin + " coins", "sale");
            intent = new Intent(fragment.context, PaymentActivity.class);
            intent.putExtra("com.paypal.android.sdk.paypalConfiguration", fragment.paymentConfig);
            intent.putExtra("com.paypal.android.sdk.payment", payment);
            // The payment result returns to the fragment under request code 149.
            fragment.startActivityForResult(intent, 149);
        } else if (binding.radioGroup.getCheckedRadioButtonId() == R.id.rb_google) {
            // The fragment's context must be a MainActivity for the cast below to succeed.
            Context purchasingContext = fragment.requireContext();
            String coinId = String.valueOf(coinItem.getCoinId());
            ((MainActivity) purchasingContext).launchBilling(coinId, false);
        }

    }

    public CoinPurchaseClickListener(BuyCoinFragment fragment, BottomSheetDialog dialog, RadioChoiceBinding binding, GetCoinListResponse.CoinListItem coinItem) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.binding = binding;
        this.coinItem = coinItem;
    }
}
