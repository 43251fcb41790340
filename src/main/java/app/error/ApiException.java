/*
 * A checked exception that carries only a message, so any caller of code that throws it must catch
 * it or declare it.
 */
package app.error;

/**
 * Raised when a response body carries the server's error flag; the message is the server's text.
 * Not an IOException, so handlers for connection failures don't catch it.
 */
public final class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
