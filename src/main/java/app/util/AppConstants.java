package app.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's shared values: the remote configuration, the signed-in user's session and the coin
 * rates. Each holds a plain default until start-up fills it; several are also kept in the
 * preferences and reloaded from there while still empty.
 */
public final class AppConstants {
    public static final String logTag = "VideoView";
    public static final String prefsName = "com.alrovia.videoview_PREF_FILE";

    // remote configuration, written by ConfigFetchListener
    public static String baseUrl = "";
    public static String apiKey = "";
    public static String privacyPolicyUrl = "";
    public static String clientSecret = "";
    public static String redirectUri = "";
    public static String tokenUrl = "";
    public static String checkAccessTokenUrl = "";
    public static String channelDetailUrl = "";
    public static String youtubeVideoDetailUrl = "";
    public static String performSubscribeUrl = "";
    public static String revokeTokenUrl = "";
    public static String checkSubscriptionUrl = "";
    public static String defaultWebClientId = "";

    // the session
    public static String deviceId = "";
    public static String playerId = "";
    /**
     * This is empty until filled. MainActivity.refreshProfile reloads it from "User-id" while it
     * is empty, and the purchase request sends it as user_id.
     */
    public static String userId = "";
    public static String userName = "";
    public static String emailId = "";
    public static String email = "";
    public static String userEmail = "";
    public static String profilePic = "";
    public static String userPhoto = "";
    public static String userPhotoUrl = "";
    public static String photoUrl = "";
    public static String displayName = "";
    public static String userPhone = "";
    public static String profileId = "";
    public static String idToken = "";
    public static String sessionId = "";
    public static String channelId = "";
    public static String serverAuthCode = "";
    public static String authToken = "";
    /**
     * The subscribe and check requests read this when they are made. In the test, an invalid value
     * gives an error answer.
     */
    public static String accessToken = "";
    public static String refreshToken = "";
    public static String referralCode = "";
    /**
     * Kept as a string and saved under "total-coin". The order callbacks treat an empty value as
     * unknown and fall back to the stored one.
     */
    public static String totalCoins = "";
    /**
     * This is a separate field from totalCoins. The order callbacks and MainActivity write only
     * totalCoins.
     */
    public static String totalCoin = "";
    public static boolean isReferred = false;
    public static boolean autoPlayOn = false;
    public static boolean isPremium = false;
    public static boolean adsRemoved = false;

    // app data, written by AppDataCallback
    public static List<Integer> paymentMethods = new ArrayList<>();
    public static String shareLink = "";
    public static int subscribeType = 0;
    public static boolean showPopup = false;
    public static boolean showBannerAd = false;
    public static String featureAppLink = "";
    public static String featureAppDesc = "";

    // coin rates, each reloaded from its preference while still 0
    public static int viewReward = 0;
    public static int viewCost = 0;
    public static int subscribeReward = 0;
    public static int subscribeCost = 0;
    public static int referralCoin = 0;
}
