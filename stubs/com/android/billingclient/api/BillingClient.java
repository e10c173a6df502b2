/*
 * Stand-in for the Google Play Billing Library (a billing service, not rebuilt here): only the
 * members this app calls. No payment screen is here, so every purchase flow answers
 * USER_CANCELED, unpaid; only a test's own call to BillingClient.setTestPurchase makes the next
 * flow answer with a purchase.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public final class BillingClient {
    public static String testPurchaseToken;
    public final PurchasesUpdatedListener listener;

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * For tests only: the next purchase flow is paid with this token.
     */
    public static void setTestPurchase(String purchaseToken) {
        testPurchaseToken = purchaseToken;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * The answer reaches the listener on the main thread, as the store's would.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String token = testPurchaseToken;
        testPurchaseToken = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token == null) {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
            } else {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                        Collections.singletonList(new Purchase(params.sku, token)));
            }
        });
        // The result is always OK here, whereas the library's client can return error codes.
        return new BillingResult(BillingResponseCode.OK);
    }

    public static final class Builder {
        public PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This does nothing here, whereas the library's builder turns on pending-purchase support.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
