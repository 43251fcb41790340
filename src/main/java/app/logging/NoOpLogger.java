/*
 * Logger that discards everything: its threshold is NONE and write does nothing.
 */
package app.logging;

public final class NoOpLogger extends Logger {
    public NoOpLogger() {
        super(LogLevel.NONE);
    }

    @Override
    public void write(LogLevel level, String msg) {
    }
}
