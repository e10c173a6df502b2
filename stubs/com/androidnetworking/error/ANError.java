/*
 * Stand-in for Fast Android Networking (com.androidnetworking), which no registry serves: only the
 * members this app calls, doing real HTTP through OkHttp.
 */
package com.androidnetworking.error;

/**
 * A request that failed: no connection, an HTTP error status, or a body that isn't JSON.
 */
public class ANError extends Exception {

    public ANError(String message) {
        super(message);
    }
}
