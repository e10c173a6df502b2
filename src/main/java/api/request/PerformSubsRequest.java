/*
 * Asks the subscriptions endpoint to subscribe to a channel. The constructor builds a body naming
 * the channel and POSTs it to the subscribe URL, with the API key appended and a Bearer
 * access-token header. PerformSubsCallback then returns the result through callback.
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

public class PerformSubsRequest {
    public String channelId;
    public Context context;
    public JsonResultCallback callback;

    public PerformSubsRequest(String channelId, Context context, JsonResultCallback callback) {
        this.context=context;
        this.callback=callback;
        this.channelId=channelId;

        try {
            // The access token is a static field shared with the other requests here; an empty
            // value is refilled from preferences key ACCESS_TOKEN before the header is built.
            if (AppConstants.accessToken.equals("")) {
                AppConstants.accessToken = PrefsHelper.getString(context, "ACCESS_TOKEN", "");
            }
            JSONObject jsonObject = new JSONObject();
            JSONObject snippet=new JSONObject();
            // Body shape:
            // {"snippet":{"resourceId":{"kind":"youtube#channel","channelId":<channelId>}}}.
            JSONObject resourceId=new JSONObject();
            resourceId.put("kind","youtube#channel");
            resourceId.put("channelId",channelId);
            snippet.put("resourceId",resourceId);
            jsonObject.put("snippet",snippet);
            String url = AppConstants.performSubscribeUrl+AppConstants.apiKey;
            // With a token abc, the header value is "Bearer abc".
            String authToken = "Bearer " +AppConstants.accessToken ;
            ANRequest.PostRequestBuilder request = new ANRequest.PostRequestBuilder<>(url);
            request.addJSONObjectBody(jsonObject);
            // add the bearer token to the request's header map
            // The token is added only once, so an Authorization list that already holds it is left
            // unchanged.
            request.addHeaders("Authorization", authToken);
            request.setPriority(Priority.HIGH);
            ANRequest anRequest = request.build();
            PerformSubsCallback listener = new PerformSubsCallback(this);
            // the listener receives the raw OkHttp response
            anRequest.getAsOkHttpResponse(listener);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
