/*
 * Stand-in for Fast Android Networking (com.androidnetworking), which no registry serves: only the
 * members this app calls, doing real HTTP through OkHttp.
 */
package com.androidnetworking.internal;

import com.androidnetworking.common.ANRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each request on a background thread; the request hands its answer to the main thread.
 */
public final class ANRequestQueue {
    public static ANRequestQueue instance;
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized void initialize() {
        if (instance == null) {
            instance = new ANRequestQueue();
        }
    }

    public static ANRequestQueue getInstance() {
        initialize();
        return instance;
    }

    public void addRequest(ANRequest request) {
        // Priority is ignored here; the library queues requests by it.
        executor.execute(request::execute);
    }
}
