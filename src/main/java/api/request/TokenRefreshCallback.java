package api.request;

import c.c.d.a;
import c.c.g.b;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRefreshCallback implements b {
    public final TokenRefreshRequest refresher;

    public TokenRefreshCallback(TokenRefreshRequest refresher) {
        this.refresher = refresher;
    }

    @Override
    public void b(JSONObject jsonObject) {
        if (jsonObject!=null){
            try {
                // Tags the reply so a callback shared by several requests can tell which one
                // answered.
                jsonObject.put("api","newaccessToken");
                refresher.callback.onJsonReceived(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
         }else
            refresher.callback.onMessageReceived("Something went wrong!!");
    }
    @Override
    public void a(a anError) {
        refresher.callback.onMessageReceived(anError.getMessage());
    }
}
