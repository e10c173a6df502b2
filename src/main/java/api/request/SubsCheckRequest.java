package api.request;

import android.content.Context;

import app.callbacks.JsonResultCallback;
import app.util.AppConstants;
import app.util.PrefsHelper;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;


public class SubsCheckRequest {
    public Context context;
    public JsonResultCallback callback;

    /**
     * Checks the channel given by channelId and sends the stored access token as a bearer header.
     */
    public SubsCheckRequest(String channelId, Context context, JsonResultCallback callback) {
        this.context=context;
        this.callback=callback;

        // Preferences are read only while the in-memory token is empty.
        if (AppConstants.accessToken.equals("")) {
            AppConstants.accessToken = PrefsHelper.getString(context, "ACCESS_TOKEN", "");
        }
        String authToken = "Bearer " +AppConstants.accessToken ;
        // channelId goes into the URL unencoded, before the key parameter.
        String url = AppConstants.checkSubscriptionUrl+channelId+"&key="+AppConstants.apiKey;
        ANRequest.GetRequestBuilder request = new ANRequest.GetRequestBuilder<>(url);
        // add the bearer token to the request's header map
        // The token is added only once, so an Authorization list that already holds it is left
        // unchanged.
        request.addHeaders("Authorization", authToken);
        request.setPriority(Priority.HIGH);
        ANRequest anRequest = request.build();
        SubsCheckCallback listener = new SubsCheckCallback(this);
        // the listener receives the raw OkHttp response
        anRequest.getAsOkHttpResponse(listener);
    }

}
