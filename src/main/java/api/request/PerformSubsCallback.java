package api.request;

import c.c.d.a;
import c.c.g.c_2;

import java.io.IOException;
import java.util.Objects;

import m.i0;
import m.k0;

import org.json.JSONException;
import org.json.JSONObject;

public class PerformSubsCallback implements c_2 {
    public final PerformSubsRequest request;

    public PerformSubsCallback(PerformSubsRequest request) {
        this.request = request;
    }

    @Override
    public void b(i0 response) {
        try {
            k0 body = response.k;
            Objects.requireNonNull(body);
            String stringResponse = body.i();
            JSONObject referenceResponse = new JSONObject(stringResponse);
            // Tags the reply so a callback shared by several requests can tell which one answered.
            referenceResponse.put("api","performsubs");
            request.callback.onJsonReceived(referenceResponse);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(a anError) {
        request.callback.onMessageReceived(anError.getMessage());
    }
}
