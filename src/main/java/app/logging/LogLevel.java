/*
 * Logging levels from most to least verbose; Logger compares them by declaration order.
 */
package app.logging;

public enum LogLevel {
    DEBUG, INFO, ERROR, NONE
}
