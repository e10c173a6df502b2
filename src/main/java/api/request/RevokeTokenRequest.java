/*
 * Asks for the current access token to be revoked. The constructor appends the token to the revoke
 * URL and at once sends a high-priority POST with no body, and RevokeTokenCallback reports back
 * through callback.
 */
package api.request;

import android.content.Context;

import app.callbacks.JsonResultCallback;
import app.util.AppConstants;
import app.util.PrefsHelper;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

public class RevokeTokenRequest {
    public Context context;
    public JsonResultCallback callback;

    public RevokeTokenRequest(Context context, JsonResultCallback callback) {
        this.context=context;
        this.callback=callback;

        // An empty cached token is first reloaded from preferences key ACCESS_TOKEN, so the URL
        // carries the stored token.
        if (AppConstants.accessToken.equals("")) {
            AppConstants.accessToken = PrefsHelper.getString(context, "ACCESS_TOKEN", "");
        }
        String url = AppConstants.revokeTokenUrl+AppConstants.accessToken;
        ANRequest.PostRequestBuilder request = new ANRequest.PostRequestBuilder<>(url);
        request.setPriority(Priority.HIGH);
        ANRequest anRequest = request.build();
        RevokeTokenCallback listener = new RevokeTokenCallback(this);
        // the listener receives the parsed JSON object

        anRequest.getAsJSONObject(listener);
    }
}
