package app.paytypes;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class PayTypesViewModelClassProvider implements Factory {

    /**
     * Returns the view model class name, routed through Preconditions.checkNotNullFromProvides.
     */
    public static String resolveViewModelClassName() {
        return (String) Preconditions.checkNotNullFromProvides(PayTypesViewModelName.getViewModelClassName());
    }
}
