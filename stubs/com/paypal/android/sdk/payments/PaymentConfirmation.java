/*
 * Stand-in for the PayPal Android SDK (com.paypal.android.sdk.payments), a billing service that is
 * not rebuilt here: only the members this app calls, under the SDK's public names. Its payment
 * screen takes no payment and answers RESULT_CANCELED; only a test's own call to
 * PaymentActivity.setTestPayment makes the next payment screen confirm.
 */
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The proof of a confirmed payment, which the app hands to its server.
 */
public final class PaymentConfirmation implements Parcelable {
    public final String environment;
    public final String paymentId;
    public final String state;
    public final String intent;

    public PaymentConfirmation(String environment, String paymentId, String state, String intent) {
        this.environment = environment;
        this.paymentId = paymentId;
        this.state = state;
        this.intent = intent;
    }

    /**
     * The SDK's shape: client, response (id, state, intent, create_time) and response_type.
     */
    public JSONObject toJSONObject() {
        try {
            JSONObject client = new JSONObject().put("environment", environment).put("platform", "Android")
                    .put("product_name", "PayPal-Android-SDK");
            // create_time is a fixed value here, whereas the SDK reports when the payment was
            // actually created.
            JSONObject response = new JSONObject().put("id", paymentId).put("state", state).put("intent", intent)
                    .put("create_time", "2020-01-01T00:00:00Z");
            return new JSONObject().put("client", client).put("response", response).put("response_type", "payment");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(environment);
        parcel.writeString(paymentId);
        parcel.writeString(state);
        parcel.writeString(intent);
    }

    public static final Creator<PaymentConfirmation> CREATOR = new Creator<PaymentConfirmation>() {
        @Override
        public PaymentConfirmation createFromParcel(Parcel parcel) {
            return new PaymentConfirmation(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString());
        }

        @Override
        public PaymentConfirmation[] newArray(int size) {
            return new PaymentConfirmation[size];
        }
    };
}
