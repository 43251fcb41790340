/*
 * Returns the module-system view-model name through a provides-style null check, which the literal
 * always passes.
 */
package app.modulesystem;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ModuleSystemVmResolver implements Factory {
    public static String viewModelName() {
        return (String) Preconditions.checkNotNullFromProvides(ModuleSystemVmKeys.viewModelName());
    }
}
