/*
 * Follows the shape of EarnBySubResponse, with status and message, then ResponseData, Post and a
 * PostItem list. Its own PostItem reads different keys, so the two item types are not
 * interchangeable. EarnViewRandomResponse also parses its single post through this PostItem.
 */
package com.alrovia.videoview.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Here the outer class is Serializable while ResponseData and Post are not, and PostItem is
 * Serializable on its own.
 */
@Keep
public class EarnViewResponse implements Serializable {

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
        private Post post;

        public Post getPost() {
            return post;
        }
    }

    @Keep
    public static class Post {
        @SerializedName("nextRecNum")
        private int nextRecNum;
        @SerializedName("post")
        private List<PostItem> post;
        @SerializedName("nextRecHas")
        private boolean nextRecHas;

        public int getNextRecNum() {
            return nextRecNum;
        }

        public List<PostItem> getPost() {
            return post;
        }

        public boolean isNextRecHas() {
            return nextRecHas;
        }
    }

    @Keep
    public static class PostItem implements Serializable {
        /**
         * A missing order_id leaves 0, since Gson keeps the primitive default.
         */
        @SerializedName("order_id")
        private int orderId;
        @SerializedName("thumbnail_url")
        private String thumbnailUrl;
        /**
         * The key is the camelCase userId, unlike user_id in EarnBySubResponse.PostItem, so a
         * reply that sends user_id leaves this field null.
         */
        @SerializedName("userId")
        private String userId;
        @SerializedName("video_duration")
        private String videoDuration;
        @SerializedName("video_id")
        private String videoId;
        /**
         * This is read from video_title, not video_name, and this item has no channel fields.
         */
        @SerializedName("video_title")
        private String videoTitle;

        public int getOrderId() {
            return orderId;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getUserId() {
            return userId;
        }

        public String getVideoDuration() {
            return videoDuration;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getVideoTitle() {
            return videoTitle;
        }
    }
}
