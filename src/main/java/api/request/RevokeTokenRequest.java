package api.request;

import android.content.Context;

import app.callbacks.JsonResultCallback;
import app.util.AppConstants;
import app.util.PrefsHelper;

import c.c.b.a;
import c.c.b.a.d;
import c.c.b.e_2;
import c.c.b.f;
import c.c.h.b;

public class RevokeTokenRequest {
    public Context context;
    public JsonResultCallback callback;

    public RevokeTokenRequest(Context context, JsonResultCallback callback) {
        this.context=context;
        this.callback=callback;

        // Preferences are read only while the in-memory token is empty.
        if (AppConstants.accessToken.equals("")) {
            AppConstants.accessToken = PrefsHelper.getString(context, "ACCESS_TOKEN", "");
        }
        // The token travels in the URL itself; this request sets no body and no header.
        String url = AppConstants.revokeUrl+AppConstants.accessToken;
        d request = new d<>(url);
        request.a = e_2.HIGH;
        a like = new a<>(request);
        RevokeTokenCallback listener = new RevokeTokenCallback(this);
        // the listener receives the parsed JSON object
        like.e = f.JSON_OBJECT;
        like.p = listener;

        b.b().a(like);
    }
}
