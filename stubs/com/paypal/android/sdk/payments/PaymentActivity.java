/*
 * Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments), a billing service that is
 * not rebuilt here: only the members this app calls, under the SDK's public names. Its payment
 * screen takes no payment and answers RESULT_CANCELED; only a test's own call to
 * PaymentActivity.setTestPayment makes the next payment screen confirm.
 */
package com.paypal.android.sdk.payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The payment screen. It shows nothing and closes at once: unpaid (RESULT_CANCELED), unless a test
 * set a payment, which the next screen confirms as approved.
 */
public final class PaymentActivity extends Activity {
    public static final String EXTRA_PAYMENT = "com.paypal.android.sdk.payment";
    public static final String EXTRA_RESULT_CONFIRMATION = "com.paypal.android.sdk.paymentConfirmation";
    public static String testPaymentId;

    /**
     * For tests only: the next payment screen confirms, with this payment id.
     */
    public static void setTestPayment(String paymentId) {
        testPaymentId = paymentId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String paymentId = testPaymentId;
        testPaymentId = null;
        PayPalConfiguration configuration = getIntent().getParcelableExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION);
        PayPalPayment payment = getIntent().getParcelableExtra(EXTRA_PAYMENT);
        if (paymentId == null || configuration == null || payment == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT_CONFIRMATION,
                    new PaymentConfirmation(configuration.environment, paymentId, "approved", payment.paymentIntent)));
        }
        finish();
    }
}
