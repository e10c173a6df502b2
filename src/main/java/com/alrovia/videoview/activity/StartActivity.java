/*
 * Runs the app's launch screen: it sets up networking, derives a short numeric device id,
 * schedules a daily alarm and, when online, starts a remote-config fetch whose listeners carry the
 * start-up flow on. Google sign-in results arrive in onActivityResult, are checked for a full
 * scope grant, and are saved to both AppConstants and PrefsHelper before startServerLogin begins
 * the auth code exchange, which answers through onJsonReceived or onMessageReceived.
 * fetchUserProfile posts the stored ids to the profile endpoint, with or without the saved refresh
 * token, and uses the reply to open MainActivity, show the referral dialog, or reset the session
 * back to the login button. The static AppConstants fields are the shared session state, and they
 * are mirrored into preferences so a later launch can refill them. Every offline branch opens the
 * same retry dialog, tagged with a request code for the step that could not run.
 */
package com.alrovia.videoview.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaDrm;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.androidnetworking.internal.ANImageLoader;
import com.androidnetworking.internal.ANRequestQueue;
import com.androidnetworking.internal.InternalNetworking;
import app.common.AppUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import app.callbacks.JsonResultCallback;
import app.binding.ButtonPanelBinding;
import api.request.AuthCodeExchange;
import app.startup.ChannelLoadClickListener;
import app.startup.ConfigFetchListener;
import app.startup.DialogChoiceListener;
import app.startup.ErrorRecoveryRunnable;
import app.startup.ExitDialogListener;
import app.startup.LoginResultRunnable;
import app.startup.ReferralDialogRunnable;
import app.startup.SignInClickListener;
import app.startup.StartFailureListener;
import app.util.AppConstants;
import app.util.PrefsHelper;
import app.ui.touch.ScaleController;
import com.alrovia.videoview.R;
import com.alrovia.videoview.model.GetProfileResponse;
import com.alrovia.videoview.utils.AlarmReceiver1;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements JsonResultCallback so the AuthCodeExchange started in startServerLogin can hand its
 * JSON result or error text back to this activity.
 */
public class StartActivity extends AppCompatActivity implements JsonResultCallback {
    /**
     * View binding for the launch layout; the code swaps four of its views, startButton,
     * loginButton, iconImage and progressBar, to show whether a request is pending, whether the
     * user can start, or whether the user must log in.
     */
    public ButtonPanelBinding binding;
    public GoogleSignInOptions googleSignInOptions;
    /**
     * Used to sign out of Google when the server reports multiple devices or when not every
     * requested scope was granted, so both paths need it assigned by then.
     */
    public GoogleSignInClient googleSignInClient;
    /**
     * Sent to MainActivity as the "screen" extra on every route there from this activity; it
     * starts at 1 and is public, so other code may change it first.
     */
    public int screenIndex = 1;

    /**
     * Static helper that takes the activity explicitly; the "Okay" button has no listener, so
     * pressing it only dismisses the dialog.
     */
    public static void showMessageDialog(StartActivity activity, String msg) {
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(activity);
        builder.setMessage(msg)
                .setPositiveButton("Okay", null)
                .show();
    }

    /**
     * Loads the user's profile from the server and routes on the answer; runs only when online,
     * and the reply is handled asynchronously in the Retrofit callbacks below, not before this
     * method returns.
     */
    public void fetchUserProfile() {
        // Offline skips the request entirely and opens the retry dialog with code 3, the code that
        // marks this step.
        if (AppUtils.isOnline(StartActivity.this)) {
            // INVISIBLE rather than GONE keeps the start button's space in the layout while the
            // spinner replaces the logo.
            binding.startButton.setVisibility(View.INVISIBLE);
            binding.iconImage.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);
            try {
                // Each session value is read from preferences only when its in-memory copy is
                // empty, so values already set in this run, for example by sign-in, win over
                // stored ones.
                if (AppConstants.userId.equals("")) {
                    AppConstants.userId = PrefsHelper.getString(getBaseContext(), "User-id", "");
                }
                if (AppConstants.emailId.equals("")) {
                    AppConstants.emailId = PrefsHelper.getString(getBaseContext(), "email-id", "");
                }
                if (AppConstants.playerId.equals("")) {
                    AppConstants.playerId = PrefsHelper.getString(getBaseContext(), "Player-id", "");
                }
                if (AppConstants.refreshToken.equals("")) {
                    AppConstants.refreshToken = PrefsHelper.getString(getBaseContext(), "REFRESH_TOKEN", "");
                }
                // The body carries the three ids as JSON strings; an id never set anywhere is sent
                // as an empty string.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("user_id", AppConstants.userId);
                jsonObject.put("email_id", AppConstants.emailId);
                jsonObject.put("player_id", AppConstants.playerId);
                RequestBody getProfileDetails = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                // The endpoint is picked by the token: on a first launch the token is "", so
                // postProfile sends only the device id; once a reply has carried a "token" header,
                // the next call goes through postProfileWithToken.
                if (AppConstants.refreshToken.equals("")) {
                    Call<GetProfileResponse> call = AppUtils.getApiService().postProfile(AppConstants.deviceId, getProfileDetails);
                    call.enqueue(new Callback<GetProfileResponse>() {
                        @Override
                        public void onResponse(Call<GetProfileResponse> apiCall, Response<GetProfileResponse> apiResponse) {
                            try {
                                // the server hands out a fresh token in the response headers
                                AppConstants.refreshToken = apiResponse.raw().headers().get("token");
                                // A missing header would leave null, which would throw in the
                                // equals("") checks on the next call; turning it into "" sends the
                                // next request to the tokenless endpoint instead.
                                if (AppConstants.refreshToken == null) AppConstants.refreshToken = "";
                                PrefsHelper.putString(StartActivity.this, "REFRESH_TOKEN", AppConstants.refreshToken);
                                // The spinner is swapped back before the body is checked, so any
                                // reply, including an error, ends the loading state.
                                binding.iconImage.setVisibility(View.VISIBLE);
                                binding.progressBar.setVisibility(View.GONE);
                                binding.startButton.setVisibility(View.VISIBLE);
                                // Only an HTTP success with a parsed body is read; anything else
                                // falls to the toast of the raw HTTP status message.
                                if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                                    GetProfileResponse getProfileResponse = apiResponse.body();
                                    // isStatus false is an application-level refusal even though
                                    // HTTP succeeded, handled by the message checks below.
                                    if (getProfileResponse.isStatus()) {
                                        AppConstants.isReferred = getProfileResponse.getResponseData().getUser().isIsReferred();
                                        AppConstants.totalCoins = getProfileResponse.getResponseData().getUser().getTotalCoins();
                                        AppConstants.referralCode = getProfileResponse.getResponseData().getUser().getReferralCode();
                                        AppConstants.autoPlayOn = getProfileResponse.getResponseData().getUser().isIsAutoPlayOn();

                                        // Persisting these four profile values lets later launches
                                        // and other screens read them without a new request.
                                        PrefsHelper.putString(getBaseContext(), "REFERRAL-CODE", AppConstants.referralCode);
                                        PrefsHelper.putString(getBaseContext(), "total-coin", AppConstants.totalCoins);
                                        PrefsHelper.putBoolean(getBaseContext(), "IS_REFERRED", AppConstants.isReferred);
                                        PrefsHelper.putBoolean(getBaseContext(), "autoplay_is_on", AppConstants.autoPlayOn);

                                        // Routing: a referred user goes straight to MainActivity;
                                        // an unreferred one sees the referral dialog only while
                                        // the package-named preferences file lacks
                                        // PREF_IS_FIRSTTIME, and otherwise also goes to
                                        // MainActivity.
                                        if (AppConstants.isReferred) {
                                            startActivity(new Intent(StartActivity.this, MainActivity.class).putExtra("screen", screenIndex));
                                            // finishAffinity closes this activity and the ones
                                            // below it in the task, so Back from MainActivity does
                                            // not return to the launch screen.
                                            finishAffinity();
                                        } else {
                                            if (!getSharedPreferences(getPackageName(), MODE_PRIVATE).contains("PREF_IS_FIRSTTIME")) {
                                                showReferralDialog();
                                            } else {
                                                startActivity(new Intent(StartActivity.this, MainActivity.class).putExtra("screen", screenIndex));
                                                finishAffinity();
                                            }
                                        }
                                    } else {
                                        // A message containing "Multiple device" ends the session:
                                        // stored preferences, every in-memory credential and the
                                        // Google sign-in are cleared, and the login button
                                        // replaces the start button so the user must sign in
                                        // again.
                                        if (getProfileResponse.getMessage().contains("Multiple device")) {
                                            showMessageDialog(StartActivity.this, getProfileResponse.getMessage());
                                            PrefsHelper.clearPrefs(StartActivity.this);
                                            AppConstants.emailId = "";
                                            AppConstants.userId = "";
                                            AppConstants.userName = "";
                                            AppConstants.profilePic = "";
                                            AppConstants.authToken = "";
                                            AppConstants.refreshToken = "";
                                            AppConstants.serverAuthCode = "";
                                            googleSignInClient.signOut();
                                            binding.startButton.setVisibility(View.GONE);
                                            binding.loginButton.setVisibility(View.VISIBLE);
                                        } else {
                                            // Any other refusal just shows the server's message
                                            // and leaves the start button up for another try.
                                            AppUtils.showToast(StartActivity.this, getProfileResponse.getMessage());
                                            binding.startButton.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    AppUtils.showToast(StartActivity.this, apiResponse.raw().message());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<GetProfileResponse> apiCall, Throwable throwable) {
                            try {
                                binding.iconImage.setVisibility(View.VISIBLE);
                                binding.progressBar.setVisibility(View.GONE);
                                binding.startButton.setVisibility(View.VISIBLE);
                                AppUtils.showToast(StartActivity.this, "Something went wrong!!");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    // Same request with the saved token as an extra argument; its callback handles
                    // replies exactly like the tokenless one.
                    Call<GetProfileResponse> call = AppUtils.getApiService().postProfileWithToken(AppConstants.refreshToken, AppConstants.deviceId, getProfileDetails);
                    call.enqueue(new Callback<GetProfileResponse>() {
                        @Override
                        public void onResponse(Call<GetProfileResponse> apiCall, Response<GetProfileResponse> apiResponse) {
                            try {
                                // Each reply replaces the token with its "token" header value, so
                                // a reply without the header drops the next call back to the
                                // tokenless endpoint.
                                AppConstants.refreshToken = apiResponse.raw().headers().get("token");
                                if (AppConstants.refreshToken == null) AppConstants.refreshToken = "";

                                PrefsHelper.putString(StartActivity.this, "REFRESH_TOKEN", AppConstants.refreshToken);

                                binding.iconImage.setVisibility(View.VISIBLE);
                                binding.progressBar.setVisibility(View.GONE);
                                binding.startButton.setVisibility(View.VISIBLE);

                                if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                                    GetProfileResponse getProfileResponse = apiResponse.body();
                                    if (getProfileResponse.isStatus()) {
                                        AppConstants.isReferred = getProfileResponse.getResponseData().getUser().isIsReferred();
                                        AppConstants.totalCoins = getProfileResponse.getResponseData().getUser().getTotalCoins();
                                        AppConstants.referralCode = getProfileResponse.getResponseData().getUser().getReferralCode();
                                        AppConstants.autoPlayOn = getProfileResponse.getResponseData().getUser().isIsAutoPlayOn();

                                        PrefsHelper.putString(getBaseContext(), "REFERRAL-CODE", AppConstants.referralCode);
                                        PrefsHelper.putString(getBaseContext(), "total-coin", AppConstants.totalCoins);
                                        PrefsHelper.putBoolean(getBaseContext(), "IS_REFERRED", AppConstants.isReferred);
                                        PrefsHelper.putBoolean(getBaseContext(), "autoplay_is_on", AppConstants.autoPlayOn);

                                        if (AppConstants.isReferred) {
                                            startActivity(new Intent(StartActivity.this, MainActivity.class).putExtra("screen", screenIndex));
                                            finishAffinity();
                                        } else {
                                            if (!getSharedPreferences(getPackageName(), MODE_PRIVATE).contains("PREF_IS_FIRSTTIME")) {
                                                showReferralDialog();
                                            } else {
                                                startActivity(new Intent(StartActivity.this, MainActivity.class).putExtra("screen", screenIndex));
                                                finishAffinity();
                                            }
                                        }
                                    } else {
                                        if (getProfileResponse.getMessage().contains("Multiple device")) {
                                            PrefsHelper.clearPrefs(StartActivity.this);
                                            showMessageDialog(StartActivity.this, getProfileResponse.getMessage());
                                            AppConstants.emailId = "";
                                            AppConstants.userId = "";
                                            AppConstants.userName = "";
                                            AppConstants.profilePic = "";
                                            AppConstants.authToken = "";
                                            AppConstants.refreshToken = "";
                                            AppConstants.serverAuthCode = "";
                                            googleSignInClient.signOut();
                                            binding.startButton.setVisibility(View.GONE);
                                            binding.loginButton.setVisibility(View.VISIBLE);
                                        } else {
                                            AppUtils.showToast(StartActivity.this, getProfileResponse.getMessage());
                                            binding.startButton.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    AppUtils.showToast(StartActivity.this, apiResponse.raw().message());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<GetProfileResponse> apiCall, Throwable throwable) {
                            try {
                                binding.iconImage.setVisibility(View.VISIBLE);
                                binding.progressBar.setVisibility(View.GONE);
                                binding.startButton.setVisibility(View.VISIBLE);
                                AppUtils.showToast(StartActivity.this, "Something went wrong!!");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // Reached if building the request fails before anything is enqueued; the logo
                // comes back, but the start button stays invisible from the line above.
                binding.iconImage.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                Log.e("error", Objects.requireNonNull(e.getMessage()));
            }
        } else {
            showNoInternetDialog(3);
        }
    }

    /**
     * Shared retry dialog: it cannot be cancelled, so only Retry or Exit closes it, and reqCode is
     * handed to DialogChoiceListener; the codes used here are 0 from onCreate and
     * handleTaskFailure, 3 from fetchUserProfile and 5 from startServerLogin.
     */
    public void showNoInternetDialog(int reqCode) {
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle("Internet")
                .setMessage("No internet available!!")
                .setCancelable(false)
                .setPositiveButton("Retry", new DialogChoiceListener(StartActivity.this, reqCode))
                .setNegativeButton("Exit", new ExitDialogListener(StartActivity.this))
                .show();
    }

    public final void showReferralDialog() {
        try {
            // runOnUiThread runs the runnable at once when already on the UI thread and posts it
            // otherwise, so this is correct from either thread.
            runOnUiThread(new ReferralDialogRunnable(StartActivity.this));
        } catch (Exception e) {
            // If the dialog cannot be scheduled, the user goes to MainActivity instead, the same
            // route taken when no referral dialog is needed.
            startActivity(new Intent(StartActivity.this, MainActivity.class).putExtra("screen", screenIndex));
            finishAffinity();
        }
    }

    @Override
    public void onJsonReceived(JSONObject result) {
        // The callback may arrive off the UI thread, so the result is handed to
        // LoginResultRunnable on the UI thread; nothing happens once the base context is gone.
        try {
            if (getBaseContext() != null) {
                runOnUiThread(new LoginResultRunnable(StartActivity.this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageReceived(String error) {
        try {
            if (getBaseContext() != null) {
                // ErrorRecoveryRunnable receives only the activity, not the error text passed to
                // this callback.
                runOnUiThread(new ErrorRecoveryRunnable(StartActivity.this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only request code 100 is treated as a Google sign-in result; other results only
            // reach the superclass.
            if (requestCode == 100) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {
                    // getResult throws ApiException when sign-in was cancelled or failed; that
                    // case is only logged and the screen stays as it was.
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    // The old session is wiped before the new account is read, so nothing from a
                    // previous user survives either branch below.
                    AppConstants.userId = "";
                    PrefsHelper.clearPrefs(StartActivity.this);

                    // every requested scope has to be granted
                    int requestedScopeCount = account.getRequestedScopes().size();
                    int grantedScopeCount = account.getGrantedScopes().size();
                    // Only the counts are compared: for example, 3 scopes requested and 2 granted
                    // differ, so the account is rejected and signed out.
                    if (requestedScopeCount == grantedScopeCount) {
                        // The server auth code is kept for the exchange that startServerLogin
                        // begins; the other fields become the in-memory session.
                        AppConstants.serverAuthCode = account.getServerAuthCode();
                        AppConstants.emailId = account.getEmail();
                        AppConstants.userId = account.getId();
                        AppConstants.userName = account.getDisplayName();
                        // An account without a photo keeps an empty photo URL.
                        AppConstants.profilePic = "";
                        if (account.getPhotoUrl() != null)
                            AppConstants.profilePic = Objects.requireNonNull(account.getPhotoUrl()).toString();

                        // The keys "email-id" and "User-id" are the ones fetchUserProfile reads
                        // back when its in-memory copies are empty.
                        PrefsHelper.putString(StartActivity.this, "email-id", AppConstants.emailId);
                        PrefsHelper.putString(StartActivity.this, "User-id", AppConstants.userId);
                        PrefsHelper.putString(StartActivity.this, "user-name", AppConstants.userName);
                        PrefsHelper.putString(StartActivity.this, "profile-pic", AppConstants.profilePic);
                        PrefsHelper.putString(StartActivity.this, "SERVER_AUTH_CODE", AppConstants.serverAuthCode);

                        // Runs only after every value is saved, since the exchange and the later
                        // profile call read these fields.
                        startServerLogin();
                    } else {
                        // Rejection resets to the logged-out state: no stored values, Google
                        // signed out, and only the login button offered.
                        AppConstants.userId = "";
                        PrefsHelper.clearPrefs(StartActivity.this);
                        googleSignInClient.signOut();
                        binding.loginButton.setVisibility(View.VISIBLE);
                        binding.startButton.setVisibility(View.GONE);
                        AppUtils.showToast(StartActivity.this, "We require youtube access to boost your channel subscribers & video views");
                    }
                } catch (ApiException e) {
                    Log.e("error", Objects.requireNonNull(e.getMessage()));
                }
            }
        } catch (Exception e) {
            Log.e("error", Objects.requireNonNull(e.getMessage()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before any method here touches its views, since every UI
        // change goes through it.
        binding = ButtonPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = this.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.main_color));

        // The networking library's client, request queue and image loader are set up here, before
        // any request can be made.
        InternalNetworking.setClientWithCache(getApplicationContext());
        ANRequestQueue.initialize();
        ANImageLoader.initialize();

        // Online, every button and the logo are hidden behind the spinner while the remote
        // configuration is fetched; offline, the retry dialog opens with code 0.
        if (AppUtils.isOnline(StartActivity.this)) {
            binding.startButton.setVisibility(View.GONE);
            binding.loginButton.setVisibility(View.GONE);
            binding.iconImage.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);
            fetchRemoteConfig();
        } else {
            showNoInternetDialog(0);
        }

        // device id taken from the DRM unique id: digits only, at most 10 of them
        UUID uuid = new UUID(-1301668207276963122L, -6645017420763422227L);
        String serial = null;
        try {
            MediaDrm mediaDrm = new MediaDrm(uuid);
            // Arrays.toString turns the byte array into text such as "[12, -5, 100]"; a null array
            // would give the text "null".
            serial = Arrays.toString(mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID));
            mediaDrm.release();
        } catch (Exception ignored) {
            // Without the DRM id the device id is empty.
            if (serial == null) serial = "";
        }
        // Dropping every non-digit removes brackets, commas, spaces and minus signs, so "[12, -5,
        // 100]" becomes "125100"; "null" and "" both end up as an empty id.
        String deviceId = Objects.requireNonNull(serial).replaceAll("[^0-9]", "");
        // Longer ids keep only their first 10 digits, so the id is at most 10 characters and may
        // be shorter.
        if (deviceId.length() > 10) {
            deviceId = deviceId.substring(0, 10);
        }

        // Kept both in memory and in preferences; both profile calls send AppConstants.deviceId as
        // their device argument.
        AppConstants.deviceId = deviceId;
        PrefsHelper.putString(StartActivity.this, "DEVICE_ID", AppConstants.deviceId);

        // ScaleController wraps each button before its click listener is set; the start button
        // goes to ChannelLoadClickListener and the login button to SignInClickListener.
        ScaleController.attach(binding.startButton)
                .setClickListener(new ChannelLoadClickListener(StartActivity.this));

        ScaleController.attach(binding.loginButton)
                .setClickListener(new SignInClickListener(StartActivity.this));

        // The alarm's broadcast is delivered to AlarmReceiver1.
        Intent alarmIntent = new Intent(StartActivity.this, AlarmReceiver1.class);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(StartActivity.this, 0, alarmIntent, 0);
        AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // daily alarm at 20:30:01, moved to tomorrow when that time has already passed
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 20);
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.SECOND, 1);

        // Launched at 21:00, today's 20:30:01 has passed, so the first alarm is tomorrow at
        // 20:30:01; launched at 09:00, it stays today.
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DATE, 1);
        }

        if (manager != null) {
            // RTC_WAKEUP can wake the device, and the alarm repeats every INTERVAL_DAY after the
            // first trigger time.
            manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 on, the same PendingIntent is also given an exact alarm at that time
                // that may fire while the device is idle in Doze.
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the spinner and starts the auth code exchange; its answer comes back through
     * onJsonReceived or onMessageReceived. Offline opens the retry dialog with code 5.
     */
    public final void startServerLogin() {
        // Offline opens the retry dialog with code 5 instead of starting the exchange.
        if (AppUtils.isOnline(StartActivity.this)) {
            binding.iconImage.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);
            new AuthCodeExchange(StartActivity.this, this);
        } else {
            showNoInternetDialog(5);
        }
    }

    /**
     * Starts the launch flow: online onCreate calls this, and what follows depends on the
     * listeners attached to the fetch.
     */
    public void fetchRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // A minimum interval of 3600 seconds means a new fetch within one hour of the last one is
        // served from cached values rather than the network.
        remoteConfig.setConfigSettingsAsync(builder.setMinimumFetchIntervalInSeconds(3600).build());

        // Complete and failure listeners take over the start-up flow from here; the fetched values
        // are activated before they run.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(new ConfigFetchListener(StartActivity.this, remoteConfig)::onFetchComplete)
                .addOnFailureListener(new StartFailureListener(StartActivity.this));
    }

    /**
     * A tap on a push notification; OneSignal itself opens the app.
     */
    public class NotificationHandler implements OneSignal.NotificationOpenedHandler {
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
        }
    }

    /**
     * The remote configuration could not be fetched: the spinner gives way to the logo and the
     * retry dialog, whose Retry fetches it again (code 0).
     */
    public void handleTaskFailure() {
        binding.iconImage.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        showNoInternetDialog(0);
    }
}
