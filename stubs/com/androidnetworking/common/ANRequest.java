/*
 * Stand-in for Fast Android Networking (com.androidnetworking), which no registry serves: only the
 * members this app calls, doing real HTTP through OkHttp.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.OkHttpResponseListener;
import com.androidnetworking.internal.ANRequestQueue;
import com.androidnetworking.internal.InternalNetworking;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request; getAsJSONObject or getAsOkHttpResponse queues it, and the listener hears on the
 * main thread. A JSON listener gets error statuses as an ANError, an OkHttp listener gets every
 * response.
 */
public class ANRequest<T extends ANRequest> {
    public final String url;
    public final String method;
    public final Map<String, List<String>> headers;
    public final JSONObject body;
    /**
     * The queue here ignores this and starts each request at once on a cached thread pool, unlike
     * Fast Android Networking, which uses the priority to order requests that are waiting to run.
     */
    public final Priority priority;
    public JSONObjectRequestListener jsonListener;
    public OkHttpResponseListener okHttpListener;

    public ANRequest(Builder<?> builder) {
        url = builder.url;
        method = builder.method;
        headers = builder.headers;
        body = builder.body;
        priority = builder.priority;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        jsonListener = listener;
        ANRequestQueue.getInstance().addRequest(this);
    }

    public void getAsOkHttpResponse(OkHttpResponseListener listener) {
        okHttpListener = listener;
        ANRequestQueue.getInstance().addRequest(this);
    }

    /**
     * Runs on the queue's thread.
     */
    public void execute() {
        Request.Builder request = new Request.Builder().url(url);
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            for (String value : header.getValue()) {
                request.addHeader(header.getKey(), value);
            }
        }
        if (method.equals("POST")) {
            String content = body == null ? "" : body.toString();
            request.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content));
        }
        Handler main = new Handler(Looper.getMainLooper());
        try {
            Response response = InternalNetworking.client.newCall(request.build()).execute();
            if (okHttpListener != null) {
                main.post(() -> okHttpListener.onResponse(response));
                return;
            }
            String text = response.body() == null ? "" : response.body().string();
            if (response.code() >= 400) {
                main.post(() -> jsonListener.onError(new ANError("responseFromServerError")));
                return;
            }
            try {
                JSONObject json = new JSONObject(text);
                main.post(() -> jsonListener.onResponse(json));
            } catch (JSONException e) {
                main.post(() -> jsonListener.onError(new ANError("parseError")));
            }
        } catch (IOException e) {
            ANError error = new ANError(e.toString());
            main.post(() -> {
                if (okHttpListener != null) {
                    okHttpListener.onError(error);
                } else {
                    jsonListener.onError(error);
                }
            });
        }
    }

    public static class Builder<B extends Builder> {
        public final String url;
        public final String method;
        public final Map<String, List<String>> headers = new HashMap<>();
        public JSONObject body;
        public Priority priority = Priority.MEDIUM;

        public Builder(String url, String method) {
            this.url = url;
            this.method = method;
        }

        /**
         * A value already given for the name is not added twice.
         */
        public B addHeaders(String name, String value) {
            List<String> values = headers.computeIfAbsent(name, key -> new ArrayList<>());
            if (!values.contains(value)) {
                values.add(value);
            }
            return (B) this;
        }

        public B setPriority(Priority priority) {
            this.priority = priority;
            return (B) this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }

    public static class GetRequestBuilder<B extends GetRequestBuilder> extends Builder<B> {
        public GetRequestBuilder(String url) {
            super(url, "GET");
        }
    }

    public static class PostRequestBuilder<B extends PostRequestBuilder> extends Builder<B> {
        public PostRequestBuilder(String url) {
            super(url, "POST");
        }

        public B addJSONObjectBody(JSONObject jsonObject) {
            body = jsonObject;
            return (B) this;
        }
    }
}
