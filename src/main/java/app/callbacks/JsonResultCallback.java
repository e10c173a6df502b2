package app.callbacks;

import org.json.JSONObject;

/**
 * Receives the result of a request, either as a message or as JSON.
 */
public interface JsonResultCallback
{
    /**
     * @param message incoming message
     */
    void onMessageReceived(String message);

    /**
     * @param response json response
     */
    void onJsonReceived(JSONObject response);
}
