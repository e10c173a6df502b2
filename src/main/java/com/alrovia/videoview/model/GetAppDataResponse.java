/*
 * Describes the app configuration reply: a status flag and a message around ResponseData, which
 * groups AppData (with its nested CoinDetails), a list of BannerAdDataItem entries and one
 * FeatureApp. Every type is a Gson target whose private fields are set by reflection and read
 * through public getters, so values come only from the JSON keys named in @SerializedName. Missing
 * keys leave objects and lists null and primitives at 0 or false, so callers walking a chain such
 * as getResponseData().getAppData().getCoinDetails() must null-check each step.
 */
package com.alrovia.videoview.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class GetAppDataResponse {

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
        @SerializedName("app_data")
        private AppData appData;
        /**
         * An absent banner_ad_data key gives null here, while an empty JSON array gives an empty
         * list.
         */
        @SerializedName("banner_ad_data")
        private List<BannerAdDataItem> bannerAdData;
        @SerializedName("feature_app")
        private FeatureApp featureApp;

        public AppData getAppData() {
            return appData;
        }

        public List<BannerAdDataItem> getBannerAdData() {
            return bannerAdData;
        }

        public FeatureApp getFeatureApp() {
            return featureApp;
        }
    }

    /**
     * FeatureApp holds plain strings and one flag, and nothing here checks that
     * feature_app_package or feature_app_link are well formed.
     */
    @Keep
    public static class FeatureApp {
        @SerializedName("feature_app_name")
        private String featureAppName;
        @SerializedName("show_popup")
        private boolean showPopup;
        @SerializedName("feature_app_desc")
        private String featureAppDesc;
        @SerializedName("feature_app_package")
        private String featureAppPackage;
        @SerializedName("feature_app_link")
        private String featureAppLink;

        public String getFeatureAppName() {
            return featureAppName;
        }

        public boolean isShowPopup() {
            return showPopup;
        }

        public String getFeatureAppDesc() {
            return featureAppDesc;
        }

        public String getFeatureAppPackage() {
            return featureAppPackage;
        }

        public String getFeatureAppLink() {
            return featureAppLink;
        }
    }

    /**
     * CoinDetails keeps every amount as an int, so a reply with a fractional number such as 2.5
     * fails to parse instead of being rounded.
     */
    @Keep
    public static class CoinDetails {
        @SerializedName("earn_view")
        private int earnView;
        @SerializedName("earn_subscriber")
        private int earnSubscriber;
        /**
         * The getter is named getGetSubscriber (and getGetView below) because bean naming adds a
         * get prefix to a field already called getSubscriber.
         */
        @SerializedName("get_subscriber")
        private int getSubscriber;
        @SerializedName("subscribe_type")
        private int subscribeType;
        @SerializedName("get_view")
        private int getView;
        @SerializedName("set_referral_points")
        private int setReferralPoints;

        public int getEarnView() {
            return earnView;
        }

        public int getEarnSubscriber() {
            return earnSubscriber;
        }

        public int getGetSubscriber() {
            return getSubscriber;
        }

        public int getSubscribeType() {
            return subscribeType;
        }

        public int getGetView() {
            return getView;
        }

        public int getSetReferralPoints() {
            return setReferralPoints;
        }
    }

    @Keep
    public static class BannerAdDataItem {
        @SerializedName("icon_link")
        private String iconLink;
        @SerializedName("name")
        private String name;
        /**
         * percentage is a String, so any numeric use needs parsing by the caller.
         */
        @SerializedName("percentage")
        private String percentage;
        @SerializedName("button_link")
        private String buttonLink;
        @SerializedName("description")
        private String description;

        public String getIconLink() {
            return iconLink;
        }

        public String getName() {
            return name;
        }

        public String getPercentage() {
            return percentage;
        }

        public String getButtonLink() {
            return buttonLink;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * CoinDetails is reached only through AppData; ResponseData does not hold it directly.
     */
    @Keep
    public static class AppData {
        /**
         * show_banner_ad defaults to false when the key is absent.
         */
        @SerializedName("show_banner_ad")
        private boolean showBannerAd;
        @SerializedName("msg")
        private String msg;
        @SerializedName("user_agent")
        private String userAgent;
        @SerializedName("share_link")
        private String shareLink;
        @SerializedName("coin_details")
        private CoinDetails coinDetails;
        /**
         * payment_method maps to a list of boxed Integer values, so an entry is null where the
         * JSON array holds null.
         */
        @SerializedName("payment_method")
        private List<Integer> paymentMethod;

        public boolean isShowBannerAd() {
            return showBannerAd;
        }

        public String getMsg() {
            return msg;
        }

        public String getUserAgent() {
            return userAgent;
        }

        public String getShareLink() {
            return shareLink;
        }

        public CoinDetails getCoinDetails() {
            return coinDetails;
        }

        public List<Integer> getPaymentMethod() {
            return paymentMethod;
        }
    }
}
