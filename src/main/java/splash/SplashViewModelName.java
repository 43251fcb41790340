/*
 * Returns the fully qualified class name string that serves as the SplashVM key.
 */
package splash;

public abstract class SplashViewModelName {
    public static String getClassName() {
        return "ru.eltalin.obbevex.presentation.splash.SplashVM";
    }
}
