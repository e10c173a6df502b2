/*
 * Exchanges the server auth code for tokens. The constructor builds an authorization_code grant as
 * a JSON body and POSTs it to the token URL at once, and AuthCodeCallback delivers the reply to
 * callback. The POST sits inside the try, so nothing is sent if building the body throws.
 */
package api.request;

import android.content.Context;

import app.callbacks.JsonResultCallback;
import app.util.AppConstants;
import app.util.PrefsHelper;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthCodeExchange {
    public JsonResultCallback callback;
    public Context context;

    public AuthCodeExchange(Context context, JsonResultCallback callback) {
        this.context = context;
        this.callback = callback;

        try {
            // The auth code is a static field, read from preferences key SERVER_AUTH_CODE only
            // while it is empty, so a value already held in memory takes precedence over storage.
            if (AppConstants.serverAuthCode.equals("")) {
                AppConstants.serverAuthCode = PrefsHelper.getString(context, "SERVER_AUTH_CODE", "");
            }

            // The grant carries the client id, client secret and redirect URI from AppConstants,
            // plus the auth code.
            JSONObject params = new JSONObject();
            params.put("grant_type", "authorization_code");
            params.put("client_id", AppConstants.defaultWebClientId);
            params.put("client_secret", AppConstants.clientSecret);
            params.put("redirect_uri", AppConstants.redirectUri);
            params.put("code", AppConstants.serverAuthCode);
            params.put("access_type", "offline");
            params.put("prompt", "consent");
            params.put("include_granted_scopes", "true");

            String url = AppConstants.tokenUrl;

            ANRequest.PostRequestBuilder request = new ANRequest.PostRequestBuilder<>(url);
            request.addJSONObjectBody(params);
            request.setPriority(Priority.HIGH);
            ANRequest anRequest = request.build();
            AuthCodeCallback listener = new AuthCodeCallback(this);
            // the listener receives the parsed JSON object

            anRequest.getAsJSONObject(listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
