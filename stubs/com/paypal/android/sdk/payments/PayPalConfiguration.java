/*
 * Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments), a billing service that is
 * not rebuilt here: only the members this app calls, under the SDK's public names. Its payment
 * screen takes no payment and answers RESULT_CANCELED; only a test's own call to
 * PaymentActivity.setTestPayment makes the next payment screen confirm.
 */
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The settings the payment service and screen run with.
 */
public final class PayPalConfiguration implements Parcelable {
    public String environment = "live";
    public String clientId;
    public boolean rememberUser = true;

    public PayPalConfiguration() {
    }

    public PayPalConfiguration environment(String environment) {
        this.environment = environment;
        return this;
    }

    public PayPalConfiguration clientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public PayPalConfiguration rememberUser(boolean rememberUser) {
        this.rememberUser = rememberUser;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(environment);
        parcel.writeString(clientId);
        parcel.writeByte((byte) (rememberUser ? 1 : 0));
    }

    public static final Creator<PayPalConfiguration> CREATOR = new Creator<PayPalConfiguration>() {
        @Override
        public PayPalConfiguration createFromParcel(Parcel parcel) {
            return new PayPalConfiguration().environment(parcel.readString()).clientId(parcel.readString())
                    .rememberUser(parcel.readByte() == 1);
        }

        @Override
        public PayPalConfiguration[] newArray(int size) {
            return new PayPalConfiguration[size];
        }
    };
}
