package api.request;

import android.content.Context;

import app.callbacks.JsonResultCallback;
import app.util.AppConstants;
import app.util.PrefsHelper;

import c.c.b.a;
import c.c.b.a.c_2;
import c.c.b.e_2;
import c.c.b.f;
import c.c.h.b;

import java.util.ArrayList;
import java.util.List;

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
        String url = AppConstants.subsCheckUrl+channelId+"&key="+AppConstants.apiKey;
        c_2 request = new c_2<>(url);
        // add the bearer token to the request's header map
        List list = (List) request.c_4.get("Authorization");
        if (list == null) {
            list = new ArrayList<>();
            request.c_4.put("Authorization", list);
        }
        // The token is added only once, so an Authorization list that already holds it is left
        // unchanged.
        if (!list.contains(authToken)) {
            list.add(authToken);
        }
        request.a = e_2.HIGH;
        a ll = new a<>(request);
        SubsCheckCallback listener = new SubsCheckCallback(this);
        // the listener receives the raw OkHttp response
        ll.e = f.OK_HTTP_RESPONSE;
        ll.q = listener;
        b.b().a(ll);
    }

}
