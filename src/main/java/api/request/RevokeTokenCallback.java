/*
 * Receives the parsed JSON reply of RevokeTokenRequest, tags it api=revokeToken and passes it to
 * the request's callback. A network error is passed on as the library's error message.
 */
package api.request;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class RevokeTokenCallback implements JSONObjectRequestListener {
    public final RevokeTokenRequest request;

    public RevokeTokenCallback(RevokeTokenRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        try {
            jsonObject.put("api","revokeToken");
            request.callback.onJsonReceived(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onError(ANError anError) {
        request.callback.onMessageReceived(anError.getMessage());
    }
}
