/*
 * Receives either a parsed JSON object on success or an error message.
 */
package app.webcallback;

import org.json.JSONObject;

public interface JsonCallback {

    void onSuccess(JSONObject result);

    void onError(String errorMessage);
}
