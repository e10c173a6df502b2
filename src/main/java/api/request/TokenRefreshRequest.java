/*
 * Requests a new access token with the stored refresh token. The constructor builds a
 * refresh_token grant and POSTs it as JSON to the same token URL that AuthCodeExchange uses, and
 * TokenRefreshCallback reports the reply through callback.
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

public class TokenRefreshRequest {
    public Context context;
    public JsonResultCallback callback;

    public TokenRefreshRequest(Context context, JsonResultCallback callback) {
        this.context=context;
        this.callback=callback;

        try {
            // The refresh token is a static field loaded from preferences key REFRESH_TOKEN only
            // while it is empty, so a value already in memory is reused without a storage read.
            if (AppConstants.refreshToken.equals("")) {
                AppConstants.refreshToken = PrefsHelper.getString(context, "REFRESH_TOKEN", "");
            }
            JSONObject params = new JSONObject();
            params.put("grant_type", "refresh_token");
            params.put("client_id", AppConstants.defaultWebClientId);
            params.put("client_secret", AppConstants.clientSecret);
            params.put("redirect_uri", AppConstants.redirectUri);
            params.put("refresh_token", AppConstants.refreshToken);

            String url = AppConstants.tokenUrl;

            ANRequest.PostRequestBuilder request = new ANRequest.PostRequestBuilder<>(url);
            request.addJSONObjectBody(params);
            request.setPriority(Priority.HIGH);
            ANRequest anRequest = request.build();
            TokenRefreshCallback listener = new TokenRefreshCallback(this);
            // the listener receives the parsed JSON object

            anRequest.getAsJSONObject(listener);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
