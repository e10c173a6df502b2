/*
 * Stand-in for the Google Play Billing Library (a billing service, not rebuilt here): only the
 * members this app calls. No payment screen is here, so every purchase flow answers
 * USER_CANCELED, unpaid; only a test's own call to BillingClient.setTestPurchase makes the next
 * flow answer with a purchase.
 */
package com.android.billingclient.api;

public final class BillingResult {
    public final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
