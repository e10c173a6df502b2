/*
 * Parses the profile reply, where ResponseData holds one User whose fields include the coin total,
 * referral data and two lists of per-order progress, ViewStatusItem and SubscriberStatusListItem.
 * Both item types pair an order_id and video fields with a needed count and a received count, and
 * the subscriber item adds duration and channel fields. As in the other replies, values come only
 * from the named JSON keys through Gson reflection, and objects and lists are null when their keys
 * are absent.
 */
package com.alrovia.videoview.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class GetProfileResponse {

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
        @SerializedName("user")
        private User user;

        public User getUser() {
            return user;
        }
    }

    @Keep
    public static class User {
        /**
         * total_coins is a String here, as in GetViewResponse, so any arithmetic on it needs
         * parsing by the caller.
         */
        @SerializedName("total_coins")
        private String totalCoins;
        /**
         * Boolean fields named isReferred and isAutoPlayOn produce the doubled getter names
         * isIsReferred and isIsAutoPlayOn under bean naming.
         */
        @SerializedName("is_referred")
        private boolean isReferred;
        /**
         * Either list is null when its key is missing, and an empty JSON array yields an empty
         * list.
         */
        @SerializedName("view_status")
        private List<ViewStatusItem> viewStatus;
        @SerializedName("referral_code")
        private String referralCode;
        @SerializedName("subscriber_status_list")
        private List<SubscriberStatusListItem> subscriberStatusList;

        /**
         * This defaults to false when is_auto_play_on is absent.
         */
        @SerializedName("is_auto_play_on")
        private boolean isAutoPlayOn;

        public boolean isIsAutoPlayOn() {
            return isAutoPlayOn;
        }

        public String getTotalCoins() {
            return totalCoins;
        }

        public boolean isIsReferred() {
            return isReferred;
        }

        public List<ViewStatusItem> getViewStatus() {
            return viewStatus;
        }

        public String getReferralCode() {
            return referralCode;
        }

        public List<SubscriberStatusListItem> getSubscriberStatusList() {
            return subscriberStatusList;
        }
    }

    @Keep
    public static class ViewStatusItem {
        @SerializedName("video_name")
        private String videoName;
        @SerializedName("thumbnail_url")
        private String thumbnailUrl;
        @SerializedName("order_id")
        private int orderId;
        /**
         * needed_views and received_views are separate ints, and nothing here bounds one by the
         * other, so received can exceed needed, for example 120 of 100.
         */
        @SerializedName("needed_views")
        private int neededViews;
        @SerializedName("received_views")
        private int receivedViews;
        @SerializedName("video_id")
        private String videoId;

        public String getVideoName() {
            return videoName;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public int getOrderId() {
            return orderId;
        }

        public int getNeededViews() {
            return neededViews;
        }

        public int getReceivedViews() {
            return receivedViews;
        }

        public String getVideoId() {
            return videoId;
        }
    }

    @Keep
    public static class SubscriberStatusListItem {
        @SerializedName("video_name")
        private String videoName;
        @SerializedName("thumbnail_url")
        private String thumbnailUrl;
        /**
         * video_duration stays a String and is not converted into a time value.
         */
        @SerializedName("video_duration")
        private String videoDuration;
        @SerializedName("order_id")
        private int orderId;
        /**
         * The subscriber counts follow the same pattern: they are not compared or checked here.
         */
        @SerializedName("needed_subscriber")
        private int neededSubscriber;
        @SerializedName("received_subscriber")
        private int receivedSubscriber;
        @SerializedName("video_id")
        private String videoId;
        /**
         * channel_id and channel_name appear only on this item type, not on ViewStatusItem.
         */
        @SerializedName("channel_id")
        private String channelId;
        @SerializedName("channel_name")
        private String channelName;

        public String getVideoName() {
            return videoName;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getVideoDuration() {
            return videoDuration;
        }

        public int getOrderId() {
            return orderId;
        }

        public int getNeededSubscriber() {
            return neededSubscriber;
        }

        public int getReceivedSubscriber() {
            return receivedSubscriber;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getChannelName() {
            return channelName;
        }
    }
}
