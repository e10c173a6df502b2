/*
 * Stand-in for Fast Android Networking (com.androidnetworking), which no registry serves: only the
 * members this app calls, doing real HTTP through OkHttp.
 */
package com.androidnetworking.internal;

import android.content.Context;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class InternalNetworking {
    public static OkHttpClient client = new OkHttpClient();

    /**
     * The client keeps a 10 MB HTTP cache in the app's cache folder.
     */
    public static void setClientWithCache(Context context) {
        client = new OkHttpClient.Builder()
                .cache(new Cache(new File(context.getCacheDir(), "cache_an"), 10 * 1024 * 1024))
                .build();
    }
}
