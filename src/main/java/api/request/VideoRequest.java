package api.request;

import android.content.Context;

import app.callbacks.JsonResultCallback;
import app.listeners.OrderResultRunnable;

import c.c.b.a;
import c.c.b.a.c_2;
import c.c.b.e_2;
import c.c.b.f;
import c.c.h.b;
import c.i.z3;

import com.alrovia.videoview.fragment.OrderFragment;

public class VideoRequest {

    public JsonResultCallback callback;

    public VideoRequest(String url, int type, Context context, JsonResultCallback callback) {
        this.callback=callback;

            // The request is sent only when z3.v(context) returns true; otherwise "No internet" is
            // reported on the UI thread.
            if (z3.v(context)) {
        c_2 request = new c_2<>(url);
        request.a = e_2.HIGH;
        a like = new a<>(request);
        VideoCallback listener = new VideoCallback(this,type);
        // the listener receives the parsed JSON object
        like.e = f.JSON_OBJECT;
        like.p = listener;

        b.b().a(like);
            }
            else {
                z3.a(context);
                // This branch requires callback to be an OrderFragment; any other callback type
                // throws a ClassCastException here.
                OrderFragment fragment=(OrderFragment) callback;
                fragment.r0().runOnUiThread(new OrderResultRunnable(fragment,"No internet"));
            }


    }

}
