/*
 * Logs the user out from the menu: it signs out of Google, wipes stored and static user data, and
 * opens StartActivity. The sign-in options and client it builds are kept in MenuFragment's fields.
 * The steps match the revoke branch of ApiResponseRunnable, except that no toast is shown.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.alrovia.videoview.activity.StartActivity;
import com.alrovia.videoview.fragment.MenuFragment;

import app.util.AppConstants;
import app.util.PrefsHelper;

public final class LogoutClickListener implements View.OnClickListener {
    public final MenuFragment fragment;

    @Override
    public final void onClick(View view) {
        // The options ask for an ID token and a server auth code for the web client ID, the
        // YouTube scope and email. The empty array adds no further scopes.
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestIdToken(AppConstants.defaultWebClientId);
        builder.requestServerAuthCode(AppConstants.defaultWebClientId);
        Scope scope = new Scope("https://www.googleapis.com/auth/youtube");
        Scope[] scopes = new Scope[0];
        builder.requestScopes(scope, scopes);
        builder.requestEmail();
        fragment.signInOptions = builder.build();

        // signOut() returns at once, and the clearing below does not wait for it.
        fragment.googleClient = GoogleSignIn.getClient(fragment.requireContext(), fragment.signInOptions);
        fragment.googleClient.signOut();

        //clear shared preference
        PrefsHelper.clearPrefs(fragment.context);
        // These are reset to empty strings rather than null, because PlaceOrderClickListener calls
        // userId.equals("") to decide whether to reload the ID from preferences, and that call
        // would throw on null.
        AppConstants.userId = "";
        AppConstants.displayName = "";
        AppConstants.photoUrl = "";
        AppConstants.email = "";
        AppConstants.profileId = "";
        AppConstants.accessToken = "";
        AppConstants.refreshToken = "";
        AppConstants.idToken = "";

        // Clears the package-named preferences file as well, written in the background through
        // apply().
        SharedPreferences preferences = fragment.requireActivity().getSharedPreferences(fragment.requireActivity().getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();

        // StartActivity is started from the menu's context with no flags, so the current activity
        // stays on the back stack.
        fragment.startActivity(new Intent(fragment.context, StartActivity.class));
    }

    public LogoutClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }
}
