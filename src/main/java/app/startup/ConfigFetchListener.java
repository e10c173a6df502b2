package app.startup;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.onesignal.OneSignal;
import com.onesignal.PendingTagOperation;

import app.util.AppConstants;
import app.util.PrefsHelper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.alrovia.videoview.activity.StartActivity;

import java.util.Arrays;
import java.util.Objects;

/**
 * Applies remote config and sets up OneSignal and Google sign-in. It then shows the login or
 * signed-in button.
 */
public final class ConfigFetchListener {
    public final StartActivity activity;
    public final FirebaseRemoteConfig remoteConfig;

    public final void onFetchComplete(Task<Boolean> configTask) {
        StartActivity startActivity = this.activity;
        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        // Nothing below runs unless configTask.n() is true, so the views keep their current state.
        if (configTask.n()) {
            // Missing keys yield an empty string from FirebaseRemoteConfig. These must be set
            // before defaultWebClientId is used for sign-in below.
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
            // Both sign-in buttons are hidden first; exactly one is shown again at the end.
            startActivity.binding.signedInButton.setVisibility(8);
            startActivity.binding.loginButton.setVisibility(8);
            startActivity.binding.contentView.setVisibility(0);
            startActivity.binding.progressView.setVisibility(8);
            // Initialize OneSignal from the app id and project number in the manifest metadata
            OneSignal.Builder initBuilder = new OneSignal.Builder(startActivity, null);
            initBuilder.e = OneSignal.OSInFocusDisplayOption.Notification;
            initBuilder.b = startActivity.new NotificationHandler(null);
            initBuilder.d = true;
            Objects.requireNonNull(OneSignal.H);
            // The builder must be stored in OneSignal.H before init, which reads its fields from
            // there.
            OneSignal.H = initBuilder;
            Context context = initBuilder.a;
            // The context is taken from the builder and then cleared from it.
            initBuilder.a = null;
            try {
                // 128 is GET_META_DATA; without it metaData is null.
                Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
                String projectNumber = bundle.getString("onesignal_google_project_number");
                // Everything after the first four characters is kept. Values of four or fewer
                // characters pass through unchanged.
                if (projectNumber != null && projectNumber.length() > 4) {
                    projectNumber = projectNumber.substring(4);
                }
                String appId = bundle.getString("onesignal_app_id");
                OneSignal.Builder currentBuilder = OneSignal.H;
                OneSignal.init(context, projectNumber, appId, currentBuilder.b, currentBuilder.c_4);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            PushIdsListener pushIdsListener = new PushIdsListener(startActivity);
            // Register for push ids now, or queue the request until OneSignal is ready
            if (!OneSignal.E("idsAvailable()")) {
                OneSignal.m = pushIdsListener;
                PendingTagOperation pendingTagOperation = new PendingTagOperation();
                // Runs the operation now if OneSignal is ready, otherwise queues it.
                if (OneSignal.c_4 == null || OneSignal.F()) {
                    OneSignal.Log(OneSignal.LOG_LEVEL.ERROR, "You must initialize OneSignal before getting tags! Moving this tag operation to a pending queue.", null);
                    OneSignal.addTaskToQueue(new OneSignal.PendingTaskRunnable(pendingTagOperation));
                } else {
                    pendingTagOperation.run();
                }
            }
            GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.t);
            builder.c(AppConstants.defaultWebClientId);
            builder.e(AppConstants.defaultWebClientId);
            Scope scope = new Scope("https://www.googleapis.com/auth/youtube");
            // Empty, so addAll adds nothing beyond the YouTube scope.
            Scope[] scopeArr = new Scope[0];
            builder.a_4.add(scope);
            builder.a_4.addAll(Arrays.asList(scopeArr));
            builder.b();
            GoogleSignInOptions options = builder.build();
            startActivity.googleSignInOptions = options;
            startActivity.googleSignInClient = new GoogleSignInClient(startActivity, options);
            // An empty user id is reloaded from "User-id"; if it is still empty, the user counts
            // as signed out.
            if (AppConstants.userId.equals("")) {
                AppConstants.userId = PrefsHelper.getString(startActivity, "User-id", "");
            }
            if (AppConstants.userId.equals("")) {
                startActivity.binding.signedInButton.setVisibility(8);
                startActivity.binding.loginButton.setVisibility(0);
            } else {
                startActivity.binding.signedInButton.setVisibility(0);
                startActivity.binding.loginButton.setVisibility(8);
            }
        }
    }

    public ConfigFetchListener(StartActivity startActivity, FirebaseRemoteConfig remoteConfig) {
        this.activity = startActivity;
        this.remoteConfig = remoteConfig;
    }
}
