/*
 * Handles the parsed reply of TokenRefreshRequest. A non-null object is tagged api=newaccessToken
 * and given to the request's callback; a null object yields "Something went wrong!!", and a
 * network error yields the library's message.
 */
package api.request;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRefreshCallback implements JSONObjectRequestListener {
    public final TokenRefreshRequest refresher;

    public TokenRefreshCallback(TokenRefreshRequest refresher) {
        this.refresher = refresher;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (jsonObject!=null){
            try {
                jsonObject.put("api","newaccessToken");
                refresher.callback.onJsonReceived(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
         }else
            refresher.callback.onMessageReceived("Something went wrong!!");
    }
    @Override
    public void onError(ANError anError) {
        refresher.callback.onMessageReceived(anError.getMessage());
    }
}
