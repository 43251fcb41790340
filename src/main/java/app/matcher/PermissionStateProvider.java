/*
 * Single-method contract that reports whether a given state string matches.
 */
package app.matcher;

public interface PermissionStateProvider {

    boolean matches(String state);
}
