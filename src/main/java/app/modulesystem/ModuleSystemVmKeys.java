/*
 * Supplies the fully qualified class name of the module-system view model.
 */
package app.modulesystem;

public abstract class ModuleSystemVmKeys {
    public static String viewModelName() {
        return "ru.eltalin.obbevex.presentation.main.module_system.ModuleSystemVM";
    }
}
