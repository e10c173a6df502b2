/*
 * Parses a short reply whose payload is only total_coins, kept as a String like User.totalCoins in
 * GetProfileResponse, inside the same status and message wrapper the other replies use.
 */
package com.alrovia.videoview.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class GetViewResponse {

    @SerializedName("response_data")
    private ResponseData responseData;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private boolean status;

    public String getMessage() {
        return message;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public boolean isStatus() {
        return status;
    }

    @Keep
    public static class ResponseData {
        @SerializedName("total_coins")
        private String totalCoins;

        public String getTotalCoins() {
            return totalCoins;
        }
    }

}
