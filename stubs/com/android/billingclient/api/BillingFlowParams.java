/*
 * Stand-in for the Google Play Billing Library (a billing service, not rebuilt here): only the
 * members this app calls. No payment screen is here, so every purchase flow answers
 * USER_CANCELED, unpaid; only a test's own call to BillingClient.setTestPurchase makes the next
 * flow answer with a purchase.
 */
package com.android.billingclient.api;

public final class BillingFlowParams {
    public final String sku;

    public BillingFlowParams(String sku) {
        this.sku = sku;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public String sku;

        public Builder setSku(String sku) {
            this.sku = sku;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(sku);
        }
    }
}
