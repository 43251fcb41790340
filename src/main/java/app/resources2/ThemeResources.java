/*
 * Holds a single int constant, THEME, for other code to reference.
 */
package app.resources2;

public abstract class ThemeResources {
    public static final int THEME = 2131951857;
}
