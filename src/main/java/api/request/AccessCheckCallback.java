/*
 * Receives the raw HTTP response of the access-token check started by AccessTokenChecker, parses
 * its body as JSON, tags it with api=checkaccessToken and hands it to the checker's
 * JsonResultCallback. Read or parse failures and network errors are reported as text messages
 * instead of JSON.
 */
package api.request;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.OkHttpResponseListener;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessCheckCallback implements OkHttpResponseListener {
    public final AccessTokenChecker checker;

    public AccessCheckCallback(AccessTokenChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onResponse(Response response) {
        try {
            ResponseBody body = response.body();
            Objects.requireNonNull(body);
            String stringResponse = body.string();
            JSONObject jsonResponse = new JSONObject(stringResponse);
            // put replaces any "api" key the server already sent, so this tag is what the receiver
            // sees.
            jsonResponse.put("api","checkaccessToken");
            checker.callback.onJsonReceived(jsonResponse);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            checker.callback.onMessageReceived("Something went wrong!!");
        }

    }

    @Override
    public void onError(ANError anError) {
        checker.callback.onMessageReceived(anError.getMessage());
    }
}
