/*
 * Adds a plain-text message callback to the JSON success and error callbacks.
 */
package app.webcallback;

public interface TextCallback extends JsonCallback {

    void onMessage(String text);
}
