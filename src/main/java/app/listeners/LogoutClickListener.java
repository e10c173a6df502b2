package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.alrovia.videoview.activity.StartActivity;
import com.alrovia.videoview.fragment.MenuFragment;

import java.util.Arrays;

import app.util.AppConstants;
import app.util.PrefsHelper;

public final class LogoutClickListener implements View.OnClickListener {
    public final MenuFragment fragment;

    @Override
    public final void onClick(View view) {
        MenuFragment fragment = this.fragment;
        // The options carry the server client id and the YouTube scope; the empty array adds no
        // further scopes.
        GoogleSignInOptions.a builder = new GoogleSignInOptions.a(GoogleSignInOptions.t);
        builder.c(AppConstants.serverClientId);
        builder.e(AppConstants.serverClientId);
        Scope scope = new Scope("https://www.googleapis.com/auth/youtube");
        Scope[] scopes = new Scope[0];
        builder.a_4.add(scope);
        builder.a_4.addAll(Arrays.asList(scopes));
        builder.b();
        fragment.signInOptions = builder.a();

        // The client is stored on the fragment and signs out before any local state is wiped.
        fragment.googleClient = h.s.v.c_2.j(fragment.t0(), fragment.signInOptions);
        fragment.googleClient.d();

        //clear shared preference
        PrefsHelper.clearPrefs(fragment.context);
        // Session fields are reset to empty strings, the value other code tests before reloading
        // from prefs.
        AppConstants.userId = "";
        AppConstants.displayName = "";
        AppConstants.photoUrl = "";
        AppConstants.email = "";
        AppConstants.profileId = "";
        AppConstants.accessToken = "";
        AppConstants.refreshToken = "";
        AppConstants.idToken = "";

        // The package-named preferences file is cleared as well as the helper's store; apply()
        // writes in the background.
        SharedPreferences preferences = fragment.r0().getSharedPreferences(fragment.r0().getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();

        // Opens the start screen; nothing here finishes the current activity.
        fragment.C0(new Intent(fragment.context, StartActivity.class));
    }

    public LogoutClickListener(MenuFragment fragment) {
        this.fragment = fragment;
    }
}
