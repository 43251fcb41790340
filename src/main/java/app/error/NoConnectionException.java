/*
 * Checked IOException subtype with no state of its own; only its type carries meaning.
 */
package app.error;

import java.io.IOException;

public final class NoConnectionException extends IOException {}
