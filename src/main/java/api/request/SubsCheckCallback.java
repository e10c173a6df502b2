/*
 * Receives the raw response to the subscription check made by SubsCheckRequest, reads the body
 * once as a string, parses it into a JSONObject, tags it api=checkSubs and hands it to the
 * request's callback. Read or parse failures report "Something went wrong!!", and network errors
 * report the library's message.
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

public class SubsCheckCallback implements OkHttpResponseListener {

    public final SubsCheckRequest checker;

    public SubsCheckCallback(SubsCheckRequest checker) {
        this.checker = checker;
    }

    @Override
    public void onResponse(Response response) {
        try {
            ResponseBody body = response.body();
            Objects.requireNonNull(body);
            String stringResponse = body.string();
            JSONObject jsonResponse = new JSONObject(stringResponse);
            jsonResponse.put("api","checkSubs");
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
