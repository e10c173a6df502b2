/*
 * Shows the list of coin packs and carries out a PayPal purchase. onCreateView builds the binding
 * and hands coinList and this fragment to a CoinListAdapter. It then starts an asynchronous
 * coin-list request whose CoinListCallback receives this fragment, while showLoading swaps the
 * shimmer placeholder for the list. onCreate starts PayPalService with paymentConfig, and
 * onDestroy stops it with the same configuration. When the payment screen returns a confirmation,
 * onActivityResult adds purchasedCoin to its JSON and sendPurchase posts it with the user id and
 * network country code; a successful reply stores the new coin total, refreshes the host
 * MainActivity's profile and resets purchasedCoin to 0.
 */
package com.alrovia.videoview.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CoinListAdapter;
import app.binding.ShimmerRecyclerBinding;
import app.callbacks.ActionMarker;
import app.common.AppUtils;
import app.listeners.BuyCoinExitListener;
import app.listeners.CoinListCallback;
import app.util.AppConstants;
import app.util.PrefsHelper;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.alrovia.videoview.R;
import com.alrovia.videoview.activity.MainActivity;
import com.alrovia.videoview.model.GetCoinListResponse;
import com.alrovia.videoview.model.GetViewResponse;

import java.util.ArrayList;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONObject;

public class BuyCoinFragment extends Fragment implements ActionMarker {

    public ShimmerRecyclerBinding binding;
    /**
     * Application context taken in onAttach and used for preferences and for starting and stopping
     * PayPalService, so it does not tie this fragment to one activity instance.
     */
    public Context context;
    public CoinListAdapter adapter;
    public PayPalConfiguration paymentConfig;
    /**
     * Passed to the adapter in onCreateView, which is given this list object to display.
     */
    public ArrayList<GetCoinListResponse.CoinListItem> coinList = new ArrayList<>();
    /**
     * Coin count of the purchase in progress. It is sent as purchased_coin with the confirmation
     * and reset to 0 after a successful reply or when no confirmation comes back.
     */
    public long purchasedCoin = 0;

    public BuyCoinFragment() {
        // PayPal configuration for the live environment
        PayPalConfiguration config = new PayPalConfiguration();
        // Selects PayPal's live environment; this one configuration object is attached to both the
        // start and the stop intents for the service.
        config.environment("live");
        config.rememberUser(true);
        config.clientId("YOUR_PAYPAL_CLIENT_ID");
        paymentConfig = config;
    }

    /**
     * Posts a payment confirmation as JSON, adding user_id and country_code to the caller's
     * object. The progress bar is shown here and hidden by either callback.
     */
    public final void sendPurchase(JSONObject jsonObject) {
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            // The user id is read from preferences only while the shared AppConstants copy is
            // empty, and it is stored back there so later calls skip the lookup.
            if (AppConstants.userId.equals("")) {
                AppConstants.userId = PrefsHelper.getString(context, "User-id", "");
            }
            // The country is the ISO code of the current mobile network, which can be empty when
            // the device has no network.
            String countryCode = ((TelephonyManager) requireActivity().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
            jsonObject.put("user_id", AppConstants.userId);
            jsonObject.put("country_code", countryCode);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            AppUtils.getApiService().purchaseCoin(requestBody).enqueue(new Callback<GetViewResponse>() {
                @Override
                public void onResponse(@NonNull Call<GetViewResponse> call, @NonNull Response<GetViewResponse> response) {
                    try {
                        binding.progressBar.setVisibility(View.GONE);
                        // There are three outcomes: a body with status true updates coins, a body
                        // with status false shows the server's message, and an unsuccessful or
                        // bodiless reply shows the HTTP status message.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                GetViewResponse getProfileResponse = response.body();
                                if (getProfileResponse.isStatus()) {
                                    // The server's total replaces the stored total-coin value
                                    // rather than being added to it.
                                    PrefsHelper.putString(context, "total-coin", getProfileResponse.getResponseData().getTotalCoins());
                                    AppUtils.showToast(requireContext(), getProfileResponse.getMessage());
                                    ((MainActivity) requireActivity()).refreshProfile();
                                    purchasedCoin = 0;
                                } else {
                                    AppUtils.showToast(requireContext(), getProfileResponse.getMessage());
                                }
                                // Returning here keeps the HTTP-message toast below for replies
                                // that failed or had no body.
                                return;
                            }
                        }
                        AppUtils.showToast(requireContext(), response.raw().message());
                    } catch (Exception e) {
                        // requireContext and requireActivity throw IllegalStateException if the
                        // fragment was detached before the reply arrived, and this catch keeps
                        // that from escaping the callback.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GetViewResponse> call, Throwable throwable) {
                    try {
                        binding.progressBar.setVisibility(View.GONE);
                        AppUtils.showToast(requireActivity(), "Something went wrong!!");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            Log.e("BuyCoinFragment", "Purchase Fragment: ", e);
        }
    }

    /**
     * Passing true hides the list and runs the shimmer placeholder. Passing false stops the
     * shimmer before hiding it and shows the list.
     */
    public void showLoading(boolean visibility) {
        if (visibility) {
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.shimmerLayout.startShimmer();
        } else {
            binding.shimmerLayout.stopShimmer();
            binding.shimmerLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the PayPal payment screen
        if (requestCode == 149) {
            if (resultCode == Activity.RESULT_OK) {
                // data is required here; a null intent throws NullPointerException before the try
                // below is reached.
                PaymentConfirmation confirm = Objects.requireNonNull(data).getParcelableExtra("com.paypal.android.sdk.paymentConfirmation");
                if (confirm != null) {
                    try {
                        JSONObject jObject = confirm.toJSONObject();
                        // The coin count is added to the confirmation JSON, so the server receives
                        // the payment data and the amount bought in one request.
                        jObject.put("purchased_coin", purchasedCoin);
                        sendPurchase(jObject);
                    } catch (Exception e) {
                        Log.e("PaypalPayment", "failed: ", e);
                    }
                } else {
                    purchasedCoin = 0;
                }
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only the first attach sets the context, and the application context is kept so later
        // attaches do not replace it.
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppConstants.userId.equals("")) {
            AppConstants.userId = PrefsHelper.getString(context, "User-id", "");
        }
        // Starts PayPalService with the configuration extra; onDestroy builds an identical intent
        // to stop it.
        Intent intent = new Intent(context, PayPalService.class);
        intent.putExtra("com.paypal.android.sdk.paypalConfiguration", paymentConfig);
        context.startService(intent);
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back asks for confirmation. Yes hands off to BuyCoinExitListener, while No just
                // closes the prompt, and the prompt cannot be dismissed any other way.
                new MaterialAlertDialogBuilder(requireActivity())
                        .setTitle("Exit")
                        .setMessage("Are you sure you want to exit?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new BuyCoinExitListener(BuyCoinFragment.this))
                        .setNegativeButton("No", null)
                        .show();
            }
        };
        // The callback is tied to this fragment's lifecycle, so it intercepts Back only while the
        // fragment is at least started and is dropped when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Intent intent = new Intent(context, PayPalService.class);
        intent.putExtra("com.paypal.android.sdk.paypalConfiguration", paymentConfig);
        context.stopService(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the container argument is unused and the root
        // gets no parent layout params.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_purchase, null, false);
        // id tracks the view checked next, so the exception below names the first missing one; if
        // recycler_view1 is absent, the message names it.
        int id = R.id.progress;
        ProgressBar progressBar = rootView.findViewById(R.id.progress);
        if (progressBar != null) {
            id = R.id.recycler_view1;
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view1);
            if (recyclerView != null) {
                id = R.id.shimmerLayout;
                ShimmerFrameLayout shimmerLayout = rootView.findViewById(R.id.shimmerLayout);
                if (shimmerLayout != null) {
                    binding = new ShimmerRecyclerBinding((RelativeLayout) rootView, progressBar, recyclerView, shimmerLayout);
                    ((MainActivity) requireActivity()).setMenuIconVisible(false);
                    ((MainActivity) requireActivity()).setCoinCountVisible(true);
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
                    binding.recyclerView.setHasFixedSize(true);
                    // The adapter gets this fragment as its ActionMarker.
                    adapter = new CoinListAdapter(requireContext(), coinList, this);
                    binding.recyclerView.setAdapter(adapter);
                    try {
                        // The shimmer starts before the request is queued. Because the call is
                        // asynchronous, the view is returned while the shimmer is still running,
                        // and CoinListCallback receives this fragment.
                        showLoading(true);
                        AppUtils.getApiService().getCoinDetails().enqueue(new CoinListCallback(this));
                    } catch (Exception e) {
                        Log.e("error", Objects.requireNonNull(e.getMessage()));
                    }
                    return binding.rootLayout;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
