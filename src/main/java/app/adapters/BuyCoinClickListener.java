/*
 * Handles a tap on a coin package row. If the row is still in the fragment's list and a user id is
 * set, it builds a bottom-sheet payment dialog for that package; otherwise it asks the user to log
 * in. The dialog layout is inflated by hand and each required view is looked up in turn. The
 * shared AppConstants.paymentMethods list decides which radio buttons appear. The Buy button is
 * wired to CoinPurchaseClickListener with the fragment, the dialog, the binding and the chosen
 * item.
 */
package app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.common.AppUtils;

import app.binding.RadioChoiceBinding;
import app.listeners.CoinPurchaseClickListener;
import app.ui.touch.ScaleController;
import app.util.AppConstants;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.alrovia.videoview.R;
import com.alrovia.videoview.fragment.BuyCoinFragment;
import com.alrovia.videoview.model.GetCoinListResponse;

import java.util.List;

public final class BuyCoinClickListener implements View.OnClickListener {

    public final CoinListAdapter adapter;
    public final int position;

    public BuyCoinClickListener(CoinListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's listener is cast to BuyCoinFragment, so this only works for adapters built
        // with that fragment; any other ActionMarker throws ClassCastException here.
        BuyCoinFragment fragment = (BuyCoinFragment) adapter.listener;
        // The position is checked against the fragment's coinList, not the adapter's items. A tap
        // whose index is no longer in that list does nothing at all, not even the login toast.
        if (position < fragment.coinList.size()) {
            // An empty userId means nobody is logged in; control then skips the dialog code and
            // reaches the toast at the end.
            if (!AppConstants.userId.equals("")) {
                GetCoinListResponse.CoinListItem item = fragment.coinList.get(position);
                List<Integer> paymentMethods = AppConstants.paymentMethods;
                Context context = fragment.requireContext();
                // A theme id of 0 makes the dialog resolve its theme from the context.
                BottomSheetDialog dialog = new BottomSheetDialog(context, 0);
                // The layout is inflated without a parent, so its root gets its layout params only
                // when setContentView attaches it.
                View dialogView = fragment.getLayoutInflater().inflate(R.layout.layout_payment_method, null, false);
                // missingId is advanced before each lookup, so a null result makes the exception
                // below name exactly that view; for example, a layout lacking rg_payment leaves
                // missingId at R.id.rg_payment.
                int missingId = R.id.btn_buy;
                MaterialButton btnBuy = (MaterialButton) dialogView.findViewById(R.id.btn_buy);
                if (btnBuy != null) {
                    missingId = R.id.rb_google;
                    RadioButton rbGoogle = (RadioButton) dialogView.findViewById(R.id.rb_google);
                    if (rbGoogle != null) {
                        missingId = R.id.rb_paypal;
                        RadioButton rbPaypal = (RadioButton) dialogView.findViewById(R.id.rb_paypal);
                        if (rbPaypal != null) {
                            missingId = R.id.rg_payment;
                            RadioGroup rgPayment = (RadioGroup) dialogView.findViewById(R.id.rg_payment);
                            if (rgPayment != null) {
                                // The cast assumes the layout's root view is a LinearLayout.
                                LinearLayout root = (LinearLayout) dialogView;
                                RadioChoiceBinding binding = new RadioChoiceBinding(root, btnBuy, rbGoogle, rbPaypal, rgPayment);
                                dialog.setContentView(root);
                                // 1 shows the Google option, 2 the PayPal option
                                for (Integer method : paymentMethods) {
                                    // Comparing the Integer with an int unboxes it, so a null
                                    // entry in the list throws NullPointerException. Buttons are
                                    // only ever switched to VISIBLE here, and values other than 1
                                    // and 2 are ignored.
                                    if (method == 1) {
                                        binding.rbGoogle.setVisibility(View.VISIBLE);
                                    } else if (method == 2) {
                                        binding.rbPaypal.setVisibility(View.VISIBLE);
                                    }
                                }
                                // The label is HTML with two font colors and a fixed "10% extra"
                                // note; Html.fromHtml turns it into styled text for the radio
                                // button.
                                String paypalText = "<font color= #1295d6>Pay via Paypal</font> <font color= #d61221>(" + 10 + "% extra)</font>";
                                binding.rbPaypal.setText(Html.fromHtml(paypalText));
                                // ScaleController wraps the Buy button and receives the purchase
                                // listener, which gets everything the purchase step needs.
                                ScaleController.attach(binding.btnBuy).setClickListener(new CoinPurchaseClickListener(fragment, dialog, binding, item));
                                dialog.show();
                                // Returning here skips the throw below, which is reached only when
                                // one of the lookups failed.
                                return;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
            }
            // Reached only when the row exists but userId is empty.
            AppUtils.showToast(fragment.requireContext(), "Please login first");
        }
    }
}
