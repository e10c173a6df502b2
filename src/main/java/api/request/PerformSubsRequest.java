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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PerformSubsRequest {
    public String channelId;
    public Context context;
    public JsonResultCallback callback;

    /**
     * Subscribes to channelId by posting a snippet whose resourceId names the channel, authorised
     * with the stored access token.
     */
    public PerformSubsRequest(String channelId, Context context, JsonResultCallback callback) {
        this.context=context;
        this.callback=callback;
        this.channelId=channelId;

        try {
            if (AppConstants.accessToken.equals("")) {
                AppConstants.accessToken = PrefsHelper.getString(context, "ACCESS_TOKEN", "");
            }
            // Body shape:
            // {"snippet":{"resourceId":{"kind":"youtube#channel","channelId":channelId}}}.
            JSONObject jsonObject = new JSONObject();
            JSONObject snippet=new JSONObject();
            JSONObject resourceId=new JSONObject();
            resourceId.put("kind","youtube#channel");
            resourceId.put("channelId",channelId);
            snippet.put("resourceId",resourceId);
            jsonObject.put("snippet",snippet);
            String url = AppConstants.performSubsUrl+AppConstants.apiKey;
            String authToken = "Bearer " +AppConstants.accessToken ;
            d request = new d<>(url);
            request.a(jsonObject);
            // add the bearer token to the request's header map
            List list = (List) request.e.get("Authorization");
            if (list == null) {
                list = new ArrayList<>();
                request.e.put("Authorization", list);
            }
            // The token is added only once, so an Authorization list that already holds it is left
            // unchanged.
            if (!list.contains(authToken)) {
                list.add(authToken);
            }
            request.a = e_2.HIGH;
            a ll = new a<>(request);
            PerformSubsCallback listener = new PerformSubsCallback(this);
            // the listener receives the raw OkHttp response
            ll.e = f.OK_HTTP_RESPONSE;
            ll.q = listener;
            b.b().a(ll);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
