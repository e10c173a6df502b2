package com.alrovia.videoview.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * The part of the device that isn't here: Google's account picker, answering the sign-in intent
 * StartActivity started with a made-up account that grants every scope the app asked for.
 */
final class SignInHost {
    /**
     * Only static helpers; never instantiated.
     */
    private SignInHost() {
    }

    /** The pending sign-in request, or null when the app started none. */
    static ShadowActivity.IntentForResult pendingRequest(StartActivity activity) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        if (request != null) {
            // the picker takes the intent, so it is no longer waiting among the started ones
            shadowOf(activity).getNextStartedActivity();
        }
        return request;
    }

    static void answer(StartActivity activity, ShadowActivity.IntentForResult request, String id, String email,
            String displayName, String serverAuthCode) {
        // The default photo URL is built from the id, so each account has its own.
        answer(activity, request, id, email, displayName, serverAuthCode, "https://lh3.googleusercontent.com/a/" + id);
    }

    /** The same, for an account whose photo URL is the given one; null for an account without a photo. */
    static void answer(StartActivity activity, ShadowActivity.IntentForResult request, String id, String email,
            String displayName, String serverAuthCode, String photoUrl) {
        try {
            JSONArray granted = new JSONArray();
            // The granted scopes are copied from the activity's own sign-in options.
            for (Scope scope : activity.googleSignInOptions.getScopeArray()) {
                granted.put(scope.getScopeUri());
            }
            JSONObject json = new JSONObject()
                    .put("id", id)
                    .put("email", email)
                    .put("displayName", displayName)
                    .putOpt("photoUrl", photoUrl)
                    .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                    .put("obfuscatedIdentifier", "obfuscated-" + id)
                    .put("grantedScopes", granted)
                    .put("serverAuthCode", serverAuthCode);
            GoogleSignInAccount account = GoogleSignInAccount.zab(json.toString());
            Intent data = new Intent()
                    .putExtra("googleSignInAccount", account)
                    .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
            // The result goes back against the request's own intent, so the activity sees it under
            // that request's code.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        } catch (JSONException e) {
            // JSON errors surface as test failures rather than as a checked exception.
            throw new AssertionError(e);
        }
    }
}
