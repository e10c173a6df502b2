/*
 * Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments), a billing service that is
 * not rebuilt here: only the members this app calls, under the SDK's public names. Its payment
 * screen takes no payment and answers RESULT_CANCELED; only a test's own call to
 * PaymentActivity.setTestPayment makes the next payment screen confirm.
 */
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * One payment to ask the user for.
 */
public final class PayPalPayment implements Parcelable {
    public final BigDecimal amount;
    public final String currencyCode;
    public final String shortDescription;
    public final String paymentIntent;

    public PayPalPayment(BigDecimal amount, String currencyCode, String shortDescription, String paymentIntent) {
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.shortDescription = shortDescription;
        this.paymentIntent = paymentIntent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(amount.toPlainString());
        parcel.writeString(currencyCode);
        parcel.writeString(shortDescription);
        parcel.writeString(paymentIntent);
    }

    public static final Creator<PayPalPayment> CREATOR = new Creator<PayPalPayment>() {
        @Override
        public PayPalPayment createFromParcel(Parcel parcel) {
            return new PayPalPayment(new BigDecimal(parcel.readString()), parcel.readString(), parcel.readString(),
                    parcel.readString());
        }

        @Override
        public PayPalPayment[] newArray(int size) {
            return new PayPalPayment[size];
        }
    };
}
