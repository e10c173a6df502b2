/*
 * Receives the parsed JSON reply of a VideoRequest and logs it. It then adds the request type
 * given at construction under "type" and sets api=getVideo before handing the object to the
 * request's callback. Network errors pass on the library's message.
 */
package api.request;

import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoCallback implements JSONObjectRequestListener {
    public final VideoRequest request;
    public final int type;

    public VideoCallback(VideoRequest request, int type) {
        this.request = request;
        this.type = type;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        Log.e("data", jsonObject.toString());
        try {
            // A type of 2 given at construction appears in the reply as "type":2.
            jsonObject.put("type", type);
            jsonObject.put("api","getVideo");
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
