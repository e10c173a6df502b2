/*
 * Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments), a billing service that is
 * not rebuilt here: only the members this app calls, under the SDK's public names. Its payment
 * screen takes no payment and answers RESULT_CANCELED; only a test's own call to
 * PaymentActivity.setTestPayment makes the next payment screen confirm.
 */
package com.paypal.android.sdk.payments;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The SDK's background service; here it only runs, it talks to no server.
 */
public final class PayPalService extends Service {
    public static final String EXTRA_PAYPAL_CONFIGURATION = "com.paypal.android.sdk.paypalConfiguration";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
