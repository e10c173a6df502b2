/*
 * Parses a reply whose payload carries one post object rather than a list, reusing
 * EarnViewResponse.PostItem for it, so the same keys (userId, video_title) apply and any change to
 * that class changes how this reply parses.
 */
package com.alrovia.videoview.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class EarnViewRandomResponse {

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
        @SerializedName("post")
        private EarnViewResponse.PostItem post;

        public EarnViewResponse.PostItem getPost() {
            return post;
        }
    }

}
