package api.request;

import android.content.Context;

import app.callbacks.JsonResultCallback;

import c.c.b.a;
import c.c.b.a.c_2;
import c.c.b.e_2;
import c.c.b.f;
import c.c.h.b;

public class ChannelRequest {

    public JsonResultCallback callback;

    /**
     * Fetches url as JSON; context is not used here. Replies and errors reach callback through
     * ChannelCallback.
     */
    public ChannelRequest(String url, Context context, JsonResultCallback callback) {
        this.callback=callback;

        c_2 request = new c_2<>(url);
        request.a = e_2.HIGH;
        a like = new a<>(request);
        ChannelCallback listener = new ChannelCallback(this);
        // the listener receives the parsed JSON object
        like.e = f.JSON_OBJECT;
        like.p = listener;

        b.b().a(like);
    }
}
