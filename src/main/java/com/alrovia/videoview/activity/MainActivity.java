package com.alrovia.videoview.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.alrovia.videoview.R;
import com.alrovia.videoview.model.GetProfileResponse;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.binding.HomeScreenBinding;
import app.common.AppUtils;
import app.startup.BackClickListener;
import app.startup.CoinCountUpdater;
import app.startup.MainViewCallback;
import app.startup.NavDestinationListener;
import app.startup.ShareClickListener;
import app.util.AdsHelper;
import app.util.AppConstants;
import app.util.PrefsHelper;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main screen: a toolbar with the coin count, the screens in R.id.framelayout and the bottom
 * navigation between the tabs. The "screen" extra picks the tab it opens on, 1 for Earn. It also
 * runs the Play purchases, which the server verifies before it counts them.
 */
public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    /**
     * The index is the "screen" extra minus one. So 1 is Earn, 2 Order, 3 Campaign, 4 Buy Coin and
     * 5 Menu.
     */
    public static final int[] TABS = {R.id.earnCoinFragment, R.id.orderFragment, R.id.campaignFragment,
            R.id.buyCoinFragment, R.id.menuFragment};

    public HomeScreenBinding binding;
    public TextView titleView;
    public ImageView menuIcon;
    public ImageView backButton;
    public ImageView shareIcon;
    public TextView coinTextView;
    public NavController navController;
    public BillingClient billingClient;
    /**
     * Set in launchBilling and read in onPurchasesUpdated, so the verify callback knows whether an
     * autoplay purchase was made.
     */
    public Boolean billingAutoplay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        binding = new HomeScreenBinding(findViewById(R.id.main_root), findViewById(R.id.app_bar),
                findViewById(R.id.toolbar_content), findViewById(R.id.bottom_nav),
                findViewById(R.id.progress));
        titleView = findViewById(R.id.title);
        menuIcon = findViewById(R.id.menu_icon);
        backButton = findViewById(R.id.back);
        shareIcon = findViewById(R.id.share);
        coinTextView = findViewById(R.id.coin);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.main_color));

        // framelayout must hold a NavHostFragment. Any other fragment makes the cast throw, and no
        // fragment gives null here.
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.framelayout);
        navController = host.getNavController();
        NavigationUI.setupWithNavController(binding.bottomNav, navController);
        // Each screen starts from the plain toolbar and then sets what it needs.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> resetToolbar());
        // Added after the reset listener. Listeners run in the order they were added, so this
        // one's changes apply on top of the plain toolbar.
        navController.addOnDestinationChangedListener(new NavDestinationListener(this));

        backButton.setOnClickListener(new BackClickListener(this));
        shareIcon.setOnClickListener(new ShareClickListener(this));
        menuIcon.setOnClickListener(v -> binding.bottomNav.setSelectedItemId(R.id.menuFragment));

        // A missing extra counts as 1. Values of 1 or less, or above the tab count, keep the start
        // tab. For example, 3 selects TABS[2], the campaign tab.
        int screen = getIntent().getIntExtra("screen", 1);
        // This runs only on a fresh start, so a recreated activity keeps the tab the user was on.
        if (savedInstanceState == null && screen > 1 && screen <= TABS.length) {
            binding.bottomNav.setSelectedItemId(TABS[screen - 1]);
        }
        // The first start is over once the main screen is reached: StartActivity skips the referral dialog from now on.
        getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putBoolean("PREF_IS_FIRSTTIME", false).apply();
        if (AppConstants.showBannerAd) {
            AdsHelper.showBanner(this, findViewById(R.id.banner_container));
        }
        refreshCoins();
        // Purchase results come back to onPurchasesUpdated because of setListener(this).
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
    }

    public void resetToolbar() {
        setBackButtonVisible(false);
        setHeaderVisible(true);
        setBottomBarVisible(true);
        // coin count, share and menu icons all shown
        setWebPageMode(false);
    }

    public void setBackButtonVisible(boolean visible) {
        backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setHeaderVisible(boolean visible) {
        // INVISIBLE keeps the title's space, so the other toolbar items stay where they are.
        titleView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setBottomBarVisible(boolean visible) {
        binding.bottomNav.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The Menu screen has the bar filled in the main colour, the others a white bar.
     */
    public void setToolbarFilled(Boolean filled) {
        binding.appBar.setBackgroundColor(ContextCompat.getColor(this, filled ? R.color.main_color : R.color.white));
        // 0xFF212121 is an opaque near-black ARGB colour, used for the title on a white bar.
        titleView.setTextColor(filled ? ContextCompat.getColor(this, R.color.white) : 0xFF212121);
    }

    /**
     * Shows or hides the coin count.
     */
    public void setCoinCountVisible(boolean visible) {
        coinTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows or hides the menu shortcut.
     */
    public void setMenuIconVisible(boolean visible) {
        menuIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * While a web page shows, the toolbar keeps only the back button and the title.
     */
    public void setWebPageMode(boolean webPage) {
        // GONE, so the hidden icons take no room in the toolbar.
        int visibility = webPage ? View.GONE : View.VISIBLE;
        coinTextView.setVisibility(visibility);
        shareIcon.setVisibility(visibility);
        menuIcon.setVisibility(visibility);
    }

    /**
     * The watch screens pass false: back button, no bottom bar.
     */
    public void updateToolbar(boolean tabs) {
        setBackButtonVisible(!tabs);
        setBottomBarVisible(tabs);
    }

    public void refreshCoins() {
        // This can be called from any thread. The update runs on the UI thread, at once if the
        // caller is already on it.
        runOnUiThread(new CoinCountUpdater(this));
    }

    /**
     * Loads the profile again for its coin total, then shows it.
     */
    public void refreshProfile() {
        try {
            // The ids are reloaded from the preferences while empty. emailId and playerId are sent
            // as they are.
            if (AppConstants.userId.equals("")) {
                AppConstants.userId = PrefsHelper.getString(this, "User-id", "");
            }
            if (AppConstants.deviceId.equals("")) {
                AppConstants.deviceId = PrefsHelper.getString(this, "DEVICE_ID", "");
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", AppConstants.userId);
            jsonObject.put("email_id", AppConstants.emailId);
            jsonObject.put("player_id", AppConstants.playerId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            AppUtils.getApiService().postProfile(AppConstants.deviceId, body).enqueue(new Callback<GetProfileResponse>() {
                @Override
                public void onResponse(Call<GetProfileResponse> call, Response<GetProfileResponse> response) {
                    // Only a successful answer with status true changes the count. Any other
                    // answer is dropped without a message.
                    if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                        AppConstants.totalCoins = response.body().getResponseData().getUser().getTotalCoins();
                        PrefsHelper.putString(MainActivity.this, "total-coin", AppConstants.totalCoins);
                        refreshCoins();
                    }
                }

                @Override
                public void onFailure(Call<GetProfileResponse> call, Throwable t) {
                    AppUtils.showToast(MainActivity.this, "Something went wrong!!");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a Play purchase of productId; "0" with autoplay true buys autoplay.
     */
    public void launchBilling(String productId, Boolean autoplay) {
        // This is overwritten on every launch. A second purchase started before the first reports
        // back sets the flag for both.
        billingAutoplay = autoplay;
        billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSku(productId).build());
    }

    /**
     * Only a paid purchase goes to the server, which checks it before it counts.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Cancelled or failed flows and a null list end here with no message.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        // Each purchase is sent in its own request, with the progress bar shown for each. The
        // server decides whether it counts.
        for (Purchase purchase : purchases) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("user_id", AppConstants.userId);
                jsonObject.put("product_id", purchase.getSku());
                jsonObject.put("purchase_token", purchase.getPurchaseToken());
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                binding.progressBar.setVisibility(View.VISIBLE);
                AppUtils.getApiService().verifyInApp(body).enqueue(new MainViewCallback(this, billingAutoplay));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
