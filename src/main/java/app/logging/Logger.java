/*
 * Base logger that filters messages against a mutable minimum level and passes the ones that get
 * through to the subclass's write. debug, info and error all go through log, and logLazy builds
 * its message only when the level would pass.
 */
package app.logging;

import kotlin.jvm.functions.Function0;

public abstract class Logger {
    public LogLevel minLevel;

    public Logger(LogLevel level) {
        minLevel = level;
    }

    public abstract void write(LogLevel level, String msg);

    public final boolean isEnabled(LogLevel level) {
        // Compares enum order. With minLevel INFO, DEBUG (ordinal 0 against 1) is dropped while
        // INFO and ERROR pass; with NONE, only a message tagged NONE would pass.
        return minLevel.compareTo(level) <= 0;
    }

    public final void debug(String msg) {
        log(LogLevel.DEBUG, msg);
    }

    public final void info(String msg) {
        log(LogLevel.INFO, msg);
    }

    public final void error(String msg) {
        log(LogLevel.ERROR, msg);
    }

    public final void log(LogLevel level, String msg) {
        if (isEnabled(level)) {
            write(level, msg);
        }
    }

    /** Базовый метод проверки уровня */
    public final boolean isLoggable(LogLevel lvl) {
        return minLevel.compareTo(lvl) <= 0;
    }

    /** Универсальный ленивый вызов: обёртка для log(...) */
    public final void logLazy(LogLevel lvl, Function0<String> msg) {
        if (isLoggable(lvl)) {
            // The supplier runs only after the level check, and log repeats that check before
            // writing.
            log(lvl, msg.invoke());
        }
    }
}
