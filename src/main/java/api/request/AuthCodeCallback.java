package api.request;

import c.c.d.a;
import c.c.g.b;

import org.json.JSONObject;

public class AuthCodeCallback implements b {
    public final AuthCodeExchange exchange;

    public AuthCodeCallback(AuthCodeExchange exchange) {
        this.exchange = exchange;
    }

    @Override
    public void b(JSONObject jsonObject) {
        // A null body is reported as a generic message rather than passed on as JSON.
        if (jsonObject!=null){
            exchange.callback.onJsonReceived(jsonObject);
         }else
         exchange.callback.onMessageReceived("Something went wrong!!");
    }
    @Override
    public void a(a anError) {
        exchange.callback.onMessageReceived(anError.getMessage());
    }
}
