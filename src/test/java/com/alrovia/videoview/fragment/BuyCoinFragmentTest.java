/*
 * Tests the coin-buying screens inside MainActivity: the Buy tab's package list, the
 * payment-method sheet a package tap opens, the PayPal and Play purchase paths, and the buy-coin
 * dialog's share action. Most tests sign in through TestServer, copy the server's app data into
 * AppConstants as the start screen does, and open MainActivity on screen 4, the Buy tab. Rows are
 * read after forcing a measure and layout of the RecyclerView so its children exist. Coin totals
 * are checked both in the toolbar and on the server through get-profile, so a purchase counts only
 * once the server records it.
 */
package com.alrovia.videoview.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovia.videoview.R;
import com.alrovia.videoview.activity.MainActivity;
import com.android.billingclient.api.BillingClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.paypal.android.sdk.payments.PaymentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util.AppConstants;
import testsupport.TestServer;

/**
 * The Buy tab and the buy-coin dialog: the packages from the stand-in backend, the payment-method
 * sheet, and the PayPal and Google Play stand-ins, which stay unpaid unless a test pays.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyCoinFragmentTest {
    private static final String ALICE = "100000000000000000001";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by openMain; the helpers read started intents and hand back results through this
     * activity.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * The app data the start screen copies before the main screen opens.
     */
    private static void applyAppData() {
        // Reads app data straight from the server and copies the payment methods and share link,
        // the two values the tests below depend on.
        JsonObject appData = TestServer.post("api/admin/get-app-data", null, Map.of())
                .getAsJsonObject("response_data").getAsJsonObject("app_data");
        // payment_method is a list of method numbers; the first test shows that 1 alone leaves
        // only the Play option in the sheet.
        List<Integer> methods = new ArrayList<>();
        for (JsonElement method : appData.getAsJsonArray("payment_method")) {
            methods.add(method.getAsInt());
        }
        AppConstants.paymentMethods = methods;
        AppConstants.shareLink = appData.get("share_link").getAsString();
    }

    private void openMain(int screen) {
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("screen", screen)).setup().get();
        // Runs queued main-looper tasks so the fragments created by setup are attached before
        // tests look them up.
        ShadowLooper.idleMainLooper();
    }

    private BuyCoinFragment openBuyTab(String userId, String email) {
        TestServer.signIn(context, userId, email);
        applyAppData();
        openMain(4);
        // The nav host sits in framelayout; the shown tab is the primary navigation fragment of
        // its child manager.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        BuyCoinFragment fragment = (BuyCoinFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Packages load from the server after the tab opens, so rows exist only once the adapter
        // has items.
        TestServer.waitFor(() -> fragment.adapter.getItemCount() > 0);
        return fragment;
    }

    private static List<View> rows(RecyclerView list) {
        // A fixed 1080 by 4000 pixel layout gives each package a bound child view; a shorter
        // height could leave rows out of the returned list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps a package and returns the payment-method sheet it opens. */
    private static Dialog openSheet(BuyCoinFragment fragment, int position) {
        rows(fragment.binding.recyclerView).get(position).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private static void buyWith(Dialog sheet, int method) {
        sheet.findViewById(method).performClick();
        sheet.findViewById(R.id.btn_buy).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the PayPal payment screen the app started and hands its answer back. */
    private void answerPaymentScreen() {
        // Taking the request removes it, so each call handles one started payment screen.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), started.intent.getComponent().getClassName());
        // PaymentActivity runs under Robolectric; its result code and intent, paid only when
        // setTestPayment was called, go back to MainActivity as a finished screen's would.
        ShadowActivity screen = shadowOf(Robolectric.buildActivity(PaymentActivity.class, started.intent).setup().get());
        shadowOf(activity).receiveResult(started.intent, screen.getResultCode(), screen.getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Sends the device id header and reads the total from the server, independent of what the app
     * shows.
     */
    private static String serverCoins(String userId) {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", userId);
        return TestServer.post("api/user/get-profile", body, Map.of("mobiledeviceid", AppConstants.deviceId))
                .getAsJsonObject("response_data").getAsJsonObject("user").get("total_coins").getAsString();
    }

    @Test
    public void packagesComeFromTheServerAndTheSheetShowsOnlyAllowedMethods() {
        BuyCoinFragment fragment = openBuyTab(ALICE, "alice@example.com");
        List<View> rows = rows(fragment.binding.recyclerView);
        // The server offers three packages: row 0 is 500 coins at $0.99 and row 2 is 3000 at
        // $4.49.
        assertEquals(3, rows.size());
        assertEquals("500 coins", text(rows.get(0), R.id.txt));
        assertEquals("$0.99", text(rows.get(0), R.id.price));
        assertEquals("3000 coins", text(rows.get(2), R.id.txt));
        assertEquals("$4.49", text(rows.get(2), R.id.price));

        Dialog sheet = openSheet(fragment, 0);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.rb_google).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.rb_paypal).getVisibility());
        // The PayPal label carries the 10% bonus note.
        assertTrue(((TextView) sheet.findViewById(R.id.rb_paypal)).getText().toString().contains("(10% extra)"));
        sheet.dismiss();

        JsonArray googleOnly = new JsonArray();
        googleOnly.add(1);
        // With methods reduced to 1 and copied again, the next sheet shows Play and hides PayPal.
        TestServer.server.appData().getAsJsonObject("app_data").add("payment_method", googleOnly);
        applyAppData();
        sheet = openSheet(fragment, 1);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.rb_google).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.rb_paypal).getVisibility());
    }

    @Test
    public void unpaidPayPalAndGooglePlayLeaveTheCoinsUnchanged() {
        BuyCoinFragment fragment = openBuyTab(ALICE, "alice@example.com");

        // No test payment or Play purchase is set, so both attempts end unpaid and the 500
        // starting coins stay unchanged on screen and on the server.
        buyWith(openSheet(fragment, 0), R.id.rb_paypal);
        answerPaymentScreen();
        buyWith(openSheet(fragment, 1), R.id.rb_google);
        // The extra idle lets any Play result callback run before the totals are read.
        ShadowLooper.idleMainLooper();

        assertEquals("500", activity.coinTextView.getText().toString());
        assertEquals("500", serverCoins(ALICE));
    }

    @Test
    public void paidPayPalAndGooglePlayPurchasesRaiseTheTotal() {
        BuyCoinFragment fragment = openBuyTab(ALICE, "alice@example.com");

        // PayPal adds 10%: the 500-coin package gives 550.
        PaymentActivity.setTestPayment("PAY-STANDIN-1");
        buyWith(openSheet(fragment, 0), R.id.rb_paypal);
        answerPaymentScreen();
        // Starting from 500, the 550 coins make 1050, both in the toolbar and on the server.
        TestServer.waitFor(() -> "1050".equals(activity.coinTextView.getText().toString()));
        assertEquals("1050", serverCoins(ALICE));

        // Play adds no bonus: the same package adds 500, so 1050 becomes 1550.
        BillingClient.setTestPurchase("play-token-1");
        buyWith(openSheet(fragment, 0), R.id.rb_google);
        TestServer.waitFor(() -> "1550".equals(activity.coinTextView.getText().toString()));
        assertEquals("1550", serverCoins(ALICE));
    }

    @Test
    public void notSignedInATapAsksToLogIn() {
        // Only remote config is applied, with no sign-in, so the packages still load but a tap is
        // refused.
        TestServer.applyRemoteConfig();
        openMain(4);
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        BuyCoinFragment fragment = (BuyCoinFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        TestServer.waitFor(() -> fragment.adapter.getItemCount() == 3);

        Dialog before = ShadowDialog.getLatestDialog();
        rows(fragment.binding.recyclerView).get(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Please login first", ShadowToast.getTextOfLatestToast());
        // The latest dialog is the one from before the tap, so no payment sheet opened.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void buyCoinDialogListsThePackagesAndSharesTheReferralText() {
        TestServer.signIn(context, ALICE, "alice@example.com");
        applyAppData();
        openMain(1);
        BuyCoinDialogFragment dialog = new BuyCoinDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "buy");
        ShadowLooper.idleMainLooper();
        // The package list is the dialog's first child fragment.
        BuyCoinFragment list = (BuyCoinFragment) dialog.getChildFragmentManager().getFragments().get(0);
        TestServer.waitFor(() -> list.adapter.getItemCount() == 3);

        dialog.binding.shareButton.performClick();
        ShadowLooper.idleMainLooper();
        // Sharing dismisses the dialog; getDialog may be null afterwards, which this check allows.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The text names the 50-coin bonus with the signed-in account's referral code and ends
        // with the share link copied from app data.
        assertTrue(text, text.contains("get 50 coins: ALICE100"));
        assertTrue(text, text.endsWith(AppConstants.shareLink));
    }
}
