/*
 * Holds one constant string, the class name that RegionsVmKey returns as the view-model key.
 */
package regionselect;

/**
 * The fully qualified class name of the region-choice view model, from which its key is made.
 */
public abstract class RegionsVmName {
    public static String className() {
        return "ru.eltalin.obbevex.presentation.main.regions.RegionsVM";
    }
}
