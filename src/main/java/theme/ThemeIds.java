/*
 * Groups four theme resource ids as int constants, reached by name.
 */
package theme;

public abstract class ThemeIds {

    public static final int themeDefault = 2132017185;

    public static final int themeFullscreen = 2132017598;

    public static final int themeTranslucent = 2132017610;

    public static final int themeDialog = 2132017611;
}
