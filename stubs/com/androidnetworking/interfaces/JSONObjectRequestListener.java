/*
 * Stand-in for Fast Android Networking (com.androidnetworking), which no registry serves: only the
 * members this app calls, doing real HTTP through OkHttp.
 */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface JSONObjectRequestListener {

    void onResponse(JSONObject response);

    void onError(ANError anError);
}
