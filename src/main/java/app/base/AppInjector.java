/*
 * Defines the single method a component offers to inject an App.
 */
package app.base;

import ru.eltalin.obbevex.presentation.App;

public interface AppInjector {

    public abstract void inject(App app);
}
