/*
 * Handles the result of a remote config fetch. On success it copies the endpoint URLs, keys and
 * client id into AppConstants, starts OneSignal push, and builds the Google sign-in client from
 * those values. It ends by showing either the login button or the start button, depending on
 * whether a user id is known. The sign-in options need default_web_client_id already copied, since
 * the id token and server auth code requests use it.
 */
package app.startup;

import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.onesignal.OneSignal;

import app.util.AppConstants;
import app.util.PrefsHelper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.alrovia.videoview.activity.StartActivity;

public final class ConfigFetchListener {
    public final StartActivity activity;
    public final FirebaseRemoteConfig remoteConfig;

    public final void onFetchComplete(Task<Boolean> configTask) {
        // Nothing below runs unless configTask.isSuccessful() is true, so the views keep their
        // current state.
        if (configTask.isSuccessful()) {
            // Values land in static fields of AppConstants, so they are shared process-wide and
            // the sign-in setup below reads defaultWebClientId from there.
            AppConstants.baseUrl = remoteConfig.getString("base_url");
            AppConstants.apiKey = remoteConfig.getString("api_key");
            AppConstants.privacyPolicyUrl = remoteConfig.getString("privacy_policy_url");
            AppConstants.clientSecret = remoteConfig.getString("client_secret");
            AppConstants.redirectUri = remoteConfig.getString("redirect_uri");
            AppConstants.tokenUrl = remoteConfig.getString("token_url");
            AppConstants.checkAccessTokenUrl = remoteConfig.getString("check_access_token");
            AppConstants.channelDetailUrl = remoteConfig.getString("channel_detail_url");
            AppConstants.youtubeVideoDetailUrl = remoteConfig.getString("youtube_video_detail_url");
            AppConstants.performSubscribeUrl = remoteConfig.getString("perform_subscribe_url");
            AppConstants.revokeTokenUrl = remoteConfig.getString("revoke_token_url");
            AppConstants.checkSubscriptionUrl = remoteConfig.getString("check_subscription_url");
            AppConstants.defaultWebClientId = remoteConfig.getString("default_web_client_id");
            // Both buttons are hidden and the icon shown while setup runs; the user-id check at
            // the end decides which button comes back.
            activity.binding.startButton.setVisibility(View.GONE);
            activity.binding.loginButton.setVisibility(View.GONE);
            activity.binding.iconImage.setVisibility(View.VISIBLE);
            activity.binding.progressBar.setVisibility(View.GONE);
            // Initialize OneSignal from the app id and project number in the manifest metadata
            try {
                OneSignal.startInit(activity)
                        .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                        .setNotificationOpenedHandler(activity.new NotificationHandler())
                        .unsubscribeWhenNotificationsAreDisabled(true)
                        .init();
            } catch (Throwable throwable) {
                // A failed OneSignal init is only printed, so sign-in setup and the buttons still
                // come up.
                throwable.printStackTrace();
            }
            // PushIdsListener stores the reported player id in AppConstants and in the "Player-id"
            // preference.
            PushIdsListener pushIdsListener = new PushIdsListener(activity);
            // Register for push ids now, or queue the request until OneSignal is ready
            OneSignal.idsAvailable(pushIdsListener);
            // DEFAULT_SIGN_IN starts from the basic profile; the id token, server auth code,
            // YouTube scope and email are added on top.
            GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
            builder.requestIdToken(AppConstants.defaultWebClientId);
            builder.requestServerAuthCode(AppConstants.defaultWebClientId);
            Scope scope = new Scope("https://www.googleapis.com/auth/youtube");
            builder.requestScopes(scope);
            builder.requestEmail();
            GoogleSignInOptions options = builder.build();
            // The activity keeps both the options and the client; the sign-in button takes its
            // intent from this client.
            activity.googleSignInOptions = options;
            activity.googleSignInClient = GoogleSignIn.getClient(activity, options);
            // An empty in-memory user id falls back to the saved "User-id" preference, so a user
            // who signed in earlier skips the login button.
            if (AppConstants.userId.equals("")) {
                AppConstants.userId = PrefsHelper.getString(activity, "User-id", "");
            }
            // Still empty means nobody has signed in, so only the login button shows; otherwise
            // only the start button shows.
            if (AppConstants.userId.equals("")) {
                activity.binding.startButton.setVisibility(View.GONE);
                activity.binding.loginButton.setVisibility(View.VISIBLE);
            } else {
                activity.binding.startButton.setVisibility(View.VISIBLE);
                activity.binding.loginButton.setVisibility(View.GONE);
            }
        }
    }

    public ConfigFetchListener(StartActivity startActivity, FirebaseRemoteConfig remoteConfig) {
        this.activity = startActivity;
        this.remoteConfig = remoteConfig;
    }
}
