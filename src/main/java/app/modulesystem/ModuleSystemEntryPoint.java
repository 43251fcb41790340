/*
 * Declares the single method through which the component injects a ModuleSystemFragment.
 */
package app.modulesystem;

import ru.eltalin.obbevex.presentation.main.module_system.ModuleSystemFragment;

public interface ModuleSystemEntryPoint {
    void injectModuleSystemFragment(ModuleSystemFragment fragment);
}
