package api.request;

import android.content.Context;

import app.callbacks.JsonResultCallback;
import app.listeners.OrderResultRunnable;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import app.common.AppUtils;

import com.alrovia.videoview.fragment.OrderFragment;

public class VideoRequest {

    public JsonResultCallback callback;

    public VideoRequest(String url, int type, Context context, JsonResultCallback callback) {
        this.callback=callback;

            // The request is sent only when the network is available; otherwise "No internet" is
            // reported on the UI thread.
            if (AppUtils.isNetworkAvailable(context)) {
        ANRequest.GetRequestBuilder request = new ANRequest.GetRequestBuilder<>(url);
        request.setPriority(Priority.HIGH);
        ANRequest anRequest = request.build();
        VideoCallback listener = new VideoCallback(this,type);
        // the listener receives the parsed JSON object

        anRequest.getAsJSONObject(listener);
            }
            else {
                AppUtils.showNoNetworkDialog(context);
                // This branch requires callback to be an OrderFragment; any other callback type
                // throws a ClassCastException here.
                OrderFragment fragment=(OrderFragment) callback;
                fragment.requireActivity().runOnUiThread(new OrderResultRunnable(fragment,"No internet"));
            }


    }

}
