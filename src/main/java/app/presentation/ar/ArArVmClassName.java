/*
 * Returns the fully qualified ArArVM class name as a constant string.
 */
package app.presentation.ar;

public abstract class ArArVmClassName {
    public static String getClassName() {
        return "ru.eltalin.obbevex.presentation.ar.main.ar_ar.ArArVM";
    }
}
