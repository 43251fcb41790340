/*
 * Three-valued option, DISABLED, ENABLED or AUTO, whose meaning is left to the code that reads it.
 */
package state;

public enum Availability {
    DISABLED,
    ENABLED,
    AUTO
}
