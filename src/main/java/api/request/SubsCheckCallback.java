package api.request;

import c.c.d.a;
import c.c.g.c_2;

import java.io.IOException;
import java.util.Objects;

import m.i0;
import m.k0;

import org.json.JSONException;
import org.json.JSONObject;

public class SubsCheckCallback implements c_2 {

    public final SubsCheckRequest checker;

    public SubsCheckCallback(SubsCheckRequest checker) {
        this.checker = checker;
    }

    @Override
    public void b(i0 response) {
        try {
            k0 body = response.k;
            Objects.requireNonNull(body);
            String stringResponse = body.i();
            JSONObject referenceResponse = new JSONObject(stringResponse);
            // Tags the reply so a callback shared by several requests can tell which one answered.
            referenceResponse.put("api","checkSubs");
            checker.callback.onJsonReceived(referenceResponse);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(a anError) {
        checker.callback.onMessageReceived(anError.getMessage());
    }
}
