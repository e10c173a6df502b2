/*
 * Holds the parsed reply of a server call as Gson-mapped fields: a status flag and a message at
 * the top, with the payload nested as ResponseData, then Post, then a list of PostItem entries.
 * Each @SerializedName binds a field to its JSON key, so renaming a Java field is harmless, but
 * changing the key string stops that value from being read. Every member is a private field with a
 * read-only getter, and nothing here builds or validates an instance.
 */
package com.alrovia.videoview.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class EarnBySubResponse {

    @SerializedName("response_data")
    private ResponseData responseData;

    @SerializedName("message")
    private String message;

    /**
     * This is a primitive, so a reply without the status key parses as false rather than failing.
     */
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

    /**
     * Post and PostItem implement Serializable, but the outer class and ResponseData do not, so
     * only these inner objects can go through Java serialization.
     */
    @Keep
    public static class Post implements Serializable {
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
        @SerializedName("channel_id")
        private String channelId;
        @SerializedName("channel_name")
        private String channelName;
        /**
         * order_id is an int, so a value Gson cannot read as an int, such as a non-numeric string,
         * makes parsing throw.
         */
        @SerializedName("order_id")
        private int orderId;
        @SerializedName("thumbnail_url")
        private String thumbnailUrl;
        @SerializedName("user_id")
        private String userId;
        @SerializedName("video_duration")
        private String videoDuration;
        @SerializedName("video_id")
        private String videoId;
        @SerializedName("video_name")
        private String videoName;

        public String getChannelId() {
            return channelId;
        }

        public String getChannelName() {
            return channelName;
        }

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

        public String getVideoName() {
            return videoName;
        }
    }
}
