/*
 * Checks the stored access token as soon as it is constructed, by sending a high-priority GET with
 * the token appended to the check URL. AccessCheckCallback reads callback from this object to
 * report the result.
 */
package api.request;

import android.content.Context;

import app.callbacks.JsonResultCallback;
import app.util.PrefsHelper;
import app.util.AppConstants;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

public class AccessTokenChecker {
    public Context context;

    public JsonResultCallback callback;

    public AccessTokenChecker(Context context, JsonResultCallback callback) {
        this.context=context;
        this.callback=callback;

        // The token lives in a static field that the other requests share; it is loaded from
        // preferences key ACCESS_TOKEN only while that field is empty.
        if (AppConstants.accessToken.equals("")) {
            AppConstants.accessToken = PrefsHelper.getString(context, "ACCESS_TOKEN", "");
        }
        String url = AppConstants.checkAccessTokenUrl+AppConstants.accessToken;

        ANRequest.GetRequestBuilder request = new ANRequest.GetRequestBuilder<>(url);
        request.setPriority(Priority.HIGH);
        ANRequest anRequest = request.build();
        AccessCheckCallback listener = new AccessCheckCallback(this);
        // the listener receives the raw OkHttp response
        anRequest.getAsOkHttpResponse(listener);
    }
}
