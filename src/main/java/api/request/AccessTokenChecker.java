package api.request;

import android.content.Context;

import app.callbacks.JsonResultCallback;
import app.util.PrefsHelper;
import app.util.AppConstants;

import c.c.b.a;
import c.c.b.a.c_2;
import c.c.b.e_2;
import c.c.b.f;
import c.c.h.b;

public class AccessTokenChecker {
    public Context context;

    public JsonResultCallback callback;

    public AccessTokenChecker(Context context, JsonResultCallback callback) {
        this.context=context;
        this.callback=callback;

        // Preferences are read only while the static token is empty, so a token already set in
        // memory wins over the stored one.
        if (AppConstants.accessToken.equals("")) {
            AppConstants.accessToken = PrefsHelper.getString(context, "ACCESS_TOKEN", "");
        }
        // The token is appended to the URL as it stands; an empty token still sends the request.
        String url = AppConstants.tokenCheckUrl+AppConstants.accessToken;

        c_2 request = new c_2<>(url);
        request.a = e_2.HIGH;
        a ll = new a<>(request);
        AccessCheckCallback listener = new AccessCheckCallback(this);
        // the listener receives the raw OkHttp response
        ll.e = f.OK_HTTP_RESPONSE;
        ll.q = listener;
        b.b().a(ll);
    }
}
