/*
 * Handles the parsed JSON reply of a ChannelRequest. A non-null object is tagged api=getC and
 * passed to the request's callback, while a null object or a network error is reported as a text
 * message.
 */
package api.request;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelCallback implements JSONObjectRequestListener {
    public final ChannelRequest request;

    public ChannelCallback(ChannelRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (jsonObject!=null){
            try {
                // Overwrites any "api" field in the server's reply.
                jsonObject.put("api","getC");
                request.callback.onJsonReceived(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
         }else
            request.callback.onMessageReceived("Something went wrong!!");
    }
    @Override
    public void onError(ANError anError) {
        request.callback.onMessageReceived(anError.getMessage());
    }
}
