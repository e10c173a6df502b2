/*
 * Sends a high-priority GET to the caller-given URL as soon as the object is built.
 * ChannelCallback reads callback from this object to deliver the result, so callback is assigned
 * before the request starts.
 */
package api.request;

import android.content.Context;

import app.callbacks.JsonResultCallback;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

public class ChannelRequest {

    public JsonResultCallback callback;

    public ChannelRequest(String url, Context context, JsonResultCallback callback) {
        this.callback=callback;

        ANRequest.GetRequestBuilder request = new ANRequest.GetRequestBuilder<>(url);
        request.setPriority(Priority.HIGH);
        ANRequest anRequest = request.build();
        ChannelCallback listener = new ChannelCallback(this);
        // the listener receives the parsed JSON object

        anRequest.getAsJSONObject(listener);
    }
}
