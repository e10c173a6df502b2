/*
 * Handles a network reply for the VideoSubscriberFragment and routes it by its "api" string to one
 * of five branches: subscribe result, token check, token refresh, token revoke and subscription
 * check. Except for revokeToken, each branch first shows the fragment's normal content and hides
 * its progress bar. When the reply calls for another step, the branch hides the content again
 * behind the progress bar and starts the next request with the same fragment. The revoke branch
 * signs the user out and opens StartActivity instead. A JSONException is printed and ends the
 * branch at the point where it was thrown.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.common.AppUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.alrovia.videoview.activity.StartActivity;
import com.alrovia.videoview.fragment.VideoSubscriberFragment;

import api.request.AccessTokenChecker;
import api.request.PerformSubsRequest;
import api.request.RevokeTokenRequest;
import api.request.SubsCheckRequest;
import api.request.TokenRefreshRequest;
import app.util.AppConstants;
import app.util.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiResponseRunnable implements Runnable {
    public final VideoSubscriberFragment fragment;
    /**
     * The parsed reply; its "api" string names the request that produced it and picks the branch
     * below.
     */
    public final JSONObject response;

    @Override
    public final void run() {
        try {
            // An "api" value that matches none of the five branches leaves the UI untouched; a
            // reply with no "api" key throws JSONException here and is only printed.
            if (response.getString("api").equals("performsubs")) {
                // Start from the content-visible state; the blocks below hide the content again
                // only when another request follows or the view is recorded.
                fragment.binding.progressBar.setVisibility(View.GONE);// not visible
                fragment.binding.titleText.setVisibility(View.VISIBLE); // visible
                fragment.binding.actionButton.setVisibility(View.VISIBLE);// visible
                fragment.binding.contentLayout.setVisibility(View.VISIBLE);// visible
                fragment.binding.noVideoText.setVisibility(View.INVISIBLE);// invisible
                // The error check and the snippet check are independent, so a reply that carries
                // both keys runs both blocks.
                if (response.has("error")) {
                    fragment.binding.progressBar.setVisibility(View.VISIBLE);
                    fragment.binding.titleText.setVisibility(View.GONE);
                    fragment.binding.actionButton.setVisibility(View.GONE);
                    fragment.binding.contentLayout.setVisibility(View.GONE);
                    // If error holds no object with a message string, this throws JSONException
                    // and run() ends with the progress bar already showing.
                    String errorMessage = response.getJSONObject("error").getString("message");
                    // Known failures are matched by a substring of the server message. These two
                    // show a toast, call recordView(false) and return, so the snippet check is
                    // skipped.
                    if (errorMessage.contains("Subscribing to your own channel")) {
                        AppUtils.showToast(fragment.requireContext(),  "You can't subscribe to your channel");
                        fragment.recordView(false);
                        return;
                    } else if (errorMessage.contains("The subscription that you are trying to create")) {
                        AppUtils.showToast(fragment.requireContext(),  "You already subscribed to the channel");
                        fragment.recordView(false);
                        return;
                    } else {
                        // Any other error is passed to AccessTokenChecker. This case does not
                        // return, so the snippet check below still runs.
                        new AccessTokenChecker(fragment.requireContext(), fragment);
                    }
                }
                // A snippet in the reply is taken as success: the content is hidden and the view
                // is recorded with recordView(true).
                if (response.has("snippet")) {
                    fragment.binding.progressBar.setVisibility(View.VISIBLE);
                    fragment.binding.titleText.setVisibility(View.GONE);
                    fragment.binding.actionButton.setVisibility(View.GONE);
                    fragment.binding.contentLayout.setVisibility(View.GONE);
                    fragment.recordView(true);
                }
            } else if (response.getString("api").equals("checkaccessToken")) {
                // The same reset as the subscribe branch, except that noVideoText is not touched.
                fragment.binding.progressBar.setVisibility(View.GONE);// not visible
                fragment.binding.titleText.setVisibility(View.VISIBLE); //visible
                fragment.binding.actionButton.setVisibility(View.VISIBLE); //visible
                fragment.binding.contentLayout.setVisibility(View.VISIBLE); //visible
                // An error from the token check hides the content and starts a
                // TokenRefreshRequest.
                if (response.has("error")) {
                    fragment.binding.progressBar.setVisibility(View.VISIBLE);
                    fragment.binding.titleText.setVisibility(View.GONE);
                    fragment.binding.actionButton.setVisibility(View.GONE);
                    fragment.binding.contentLayout.setVisibility(View.GONE);
                    new TokenRefreshRequest(fragment.requireContext(), fragment);
                }
                // A reply with expires_in hides the content and starts a RevokeTokenRequest; both
                // this block and the error block run if both keys are present.
                if (response.has("expires_in")) {
                    fragment.binding.progressBar.setVisibility(View.VISIBLE);
                    fragment.binding.titleText.setVisibility(View.GONE);
                    fragment.binding.actionButton.setVisibility(View.GONE);
                    fragment.binding.contentLayout.setVisibility(View.GONE);
                    new RevokeTokenRequest(fragment.requireContext(), fragment);
                }
            } else if (response.getString("api").equals("newaccessToken")) {
                fragment.binding.progressBar.setVisibility(View.GONE);// not visible
                fragment.binding.titleText.setVisibility(View.VISIBLE); // visible
                fragment.binding.actionButton.setVisibility(View.VISIBLE); // visible
                fragment.binding.contentLayout.setVisibility(View.VISIBLE); // visible
                if (response.has("access_token")) {
                    // The new token goes into the static field and into preferences under
                    // ACCESS_TOKEN before any request is repeated.
                    AppConstants.accessToken = response.getString("access_token");
                    PrefsHelper.putString(fragment.requireContext(), "ACCESS_TOKEN", AppConstants.accessToken);
                    fragment.binding.progressBar.setVisibility(View.VISIBLE);
                    fragment.binding.titleText.setVisibility(View.GONE);
                    fragment.binding.actionButton.setVisibility(View.GONE);
                    fragment.binding.contentLayout.setVisibility(View.GONE);
                    //again call api
                    if (AppConstants.subscribeType == 0) {
                        // The earlier request is repeated for currentPost's channel: subscribeType
                        // 0 repeats the subscribe call, and any other value repeats the
                        // subscription check.
                        new PerformSubsRequest(fragment.currentPost.getChannelId(), fragment.requireContext(), fragment);
                    } else {
                        new SubsCheckRequest(fragment.currentPost.getChannelId(), fragment.requireContext(), fragment);
                    }
                } else {
                    // With no access_token in the reply, the branch moves on to
                    // RevokeTokenRequest.
                    fragment.binding.progressBar.setVisibility(View.VISIBLE);
                    fragment.binding.titleText.setVisibility(View.GONE);
                    fragment.binding.actionButton.setVisibility(View.GONE);
                    fragment.binding.contentLayout.setVisibility(View.GONE);
                    new RevokeTokenRequest(fragment.requireContext(), fragment);
                }
            } else if (response.getString("api").equals("revokeToken")) {
                // This branch has no conditions. It shows a toast, signs out of Google, clears
                // stored and static user data, and then opens StartActivity.
                AppUtils.showToast(fragment.requireActivity(), "Something went wrong!!");
                //logout method
                GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
                builder.requestIdToken(AppConstants.defaultWebClientId);
                builder.requestServerAuthCode(AppConstants.defaultWebClientId);
                Scope scope = new Scope("https://www.googleapis.com/auth/youtube");
                Scope[] scopes = new Scope[0];
                builder.requestScopes(scope, scopes);
                builder.requestEmail();
                GoogleSignInOptions gso = builder.build();

                // signOut() returns a pending task that nobody waits on, so the clearing below
                // runs straight away.
                GoogleSignIn.getClient(fragment.requireContext(), gso).signOut();

                //clear shared preference
                PrefsHelper.clearPrefs(fragment.appContext);
                // The fields are reset to empty strings rather than null. This lets the equals("")
                // checks in this document, such as the email fallback below and the userId
                // fallback in PlaceOrderClickListener, reload them from preferences.
                AppConstants.userId = "";
                AppConstants.displayName = "";
                AppConstants.photoUrl = "";
                AppConstants.email = "";
                AppConstants.profileId = "";
                AppConstants.accessToken = "";
                AppConstants.refreshToken = "";
                AppConstants.idToken = "";

                // The activity's package-named preferences file is cleared as well; apply() writes
                // the change in the background.
                SharedPreferences preferences = fragment.requireActivity().getSharedPreferences(fragment.requireActivity().getPackageName(), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.clear();
                editor.apply();

                // StartActivity is started with no flags, and the current activity is not
                // finished.
                fragment.startActivity(new Intent(fragment.requireActivity(), StartActivity.class));
            } else if (response.getString("api").equals("checkSubs")) {
                // The same reset as the subscribe branch, and noVideoText is hidden as well.
                fragment.binding.progressBar.setVisibility(View.GONE);// not visible
                fragment.binding.titleText.setVisibility(View.VISIBLE);// visible
                fragment.binding.actionButton.setVisibility(View.VISIBLE);// visible
                fragment.binding.noVideoText.setVisibility(View.INVISIBLE);// invisible
                fragment.binding.contentLayout.setVisibility(View.VISIBLE);// visible
                // An error from the subscription check goes to AccessTokenChecker; the pageInfo
                // check below still runs afterwards.
                if (response.has("error")) {
                    fragment.binding.progressBar.setVisibility(View.VISIBLE);// visible
                    fragment.binding.titleText.setVisibility(View.GONE);// not visible
                    fragment.binding.actionButton.setVisibility(View.GONE);// not visible
                    fragment.binding.contentLayout.setVisibility(View.GONE);// not visible
                    new AccessTokenChecker(fragment.requireContext(), fragment);
                }
                if (response.has("pageInfo")) {
                    // A total of 0 shows a toast and reloads the video list. Any other value, for
                    // example 1, hides the content and calls recordView(true).
                    int totalResult = response.getJSONObject("pageInfo").getInt("totalResults");
                    if (totalResult == 0) {
                        // An empty static email is refilled from the "email-id" preference before
                        // the message is built. If that preference is missing too, the message
                        // ends with an empty string.
                        if (AppConstants.email.equals("")) {
                            AppConstants.email = PrefsHelper.getString(fragment.requireContext(), "email-id", "");
                        }
                        String message = "We didn't detect any subscription from your account " + AppConstants.email;
                        AppUtils.showToast(fragment.requireContext(), message);
                        fragment.loadVideoList();
                    } else {
                        fragment.binding.progressBar.setVisibility(View.VISIBLE);// visible
                        fragment.binding.titleText.setVisibility(View.GONE);// not visible
                        fragment.binding.actionButton.setVisibility(View.GONE);// not visible
                        fragment.binding.contentLayout.setVisibility(View.GONE);// not visible
                        fragment.recordView(true);
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed reply is only printed, and the views keep whatever visibility was set
            // before the read that failed.
            e.printStackTrace();
        }
    }

    public ApiResponseRunnable(VideoSubscriberFragment fragment, JSONObject response) {
        this.fragment = fragment;
        this.response = response;
    }
}
