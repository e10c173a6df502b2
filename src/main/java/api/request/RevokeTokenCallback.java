package api.request;

import c.c.d.a;
import c.c.g.b;

import org.json.JSONException;
import org.json.JSONObject;

public class RevokeTokenCallback implements b {
    public final RevokeTokenRequest request;

    public RevokeTokenCallback(RevokeTokenRequest request) {
        this.request = request;
    }

    @Override
    public void b(JSONObject jsonObject) {
        try {
            // Tags the reply so a callback shared by several requests can tell which one answered.
            jsonObject.put("api","revokeToken");
            request.callback.onJsonReceived(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void a(a anError) {
        request.callback.onMessageReceived(anError.getMessage());
    }
}
