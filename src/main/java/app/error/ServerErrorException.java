package app.error;

import java.io.IOException;

/**
 * A server-side failure (HTTP 5xx). As an IOException it is caught by any handler for I/O failures.
 */
public final class ServerErrorException extends IOException {}
