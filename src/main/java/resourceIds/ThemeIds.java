/*
 * Holds a single theme resource id constant, assigned in a static initializer.
 */
package resourceIds;

public abstract class ThemeIds {
    public static final int themeId;

    static {
        themeId = 2130968905;
    }
}
