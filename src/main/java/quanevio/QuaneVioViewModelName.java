/*
 * Returns the fully qualified class name of the view model as a fixed string.
 */
package quanevio;

public abstract class QuaneVioViewModelName {
    public static String className() {
        return "ru.eltalin.obbevex.presentation.ar.screenshot.QuaneVioVM";
    }
}
