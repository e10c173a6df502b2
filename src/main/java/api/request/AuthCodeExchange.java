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

import org.json.JSONException;
import org.json.JSONObject;

public class AuthCodeExchange {
    public JsonResultCallback callback;
    public Context context;

    /**
     * Builds the authorization-code grant and posts it to the token URL. The reply reaches
     * callback through AuthCodeCallback.
     */
    public AuthCodeExchange(Context context, JsonResultCallback callback) {
        this.context = context;
        this.callback = callback;

        try {
            // The stored code is read only while the in-memory one is empty; an empty code is
            // still sent.
            if (AppConstants.authCode.equals("")) {
                AppConstants.authCode = PrefsHelper.getString(context, "SERVER_AUTH_CODE", "");
            }

            JSONObject params = new JSONObject();
            params.put("grant_type", "authorization_code");
            params.put("client_id", AppConstants.clientId);
            params.put("client_secret", AppConstants.clientSecret);
            params.put("redirect_uri", AppConstants.redirectUri);
            params.put("code", AppConstants.authCode);
            params.put("access_type", "offline");
            params.put("prompt", "consent");
            params.put("include_granted_scopes", "true");

            String url = AppConstants.tokenUrl;

            d request = new d<>(url);
            request.a(params);
            request.a = e_2.HIGH;
            a like = new a<>(request);
            AuthCodeCallback listener = new AuthCodeCallback(this);
            // the listener receives the parsed JSON object
            like.e = f.JSON_OBJECT;
            like.p = listener;

            b.b().a(like);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
