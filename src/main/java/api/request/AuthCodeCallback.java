/*
 * Forwards the parsed token-endpoint reply of AuthCodeExchange to that exchange's callback
 * unchanged, with no "api" tag added. A null object or a network error becomes a text message
 * instead.
 */
package api.request;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

public class AuthCodeCallback implements JSONObjectRequestListener {
    public final AuthCodeExchange exchange;

    public AuthCodeCallback(AuthCodeExchange exchange) {
        this.exchange = exchange;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        if (jsonObject!=null){
            exchange.callback.onJsonReceived(jsonObject);
         }else
         exchange.callback.onMessageReceived("Something went wrong!!");
    }
    @Override
    public void onError(ANError anError) {
        exchange.callback.onMessageReceived(anError.getMessage());
    }
}
