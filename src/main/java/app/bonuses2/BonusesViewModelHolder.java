/*
 * Supplies the bonuses ViewModel class name from BonusesViewModelName after Dagger's non-null
 * check for provided values.
 */
package app.bonuses2;

import dagger.internal.Factory;

public abstract class BonusesViewModelHolder implements Factory {

    public static String resolveClassName() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(
            BonusesViewModelName.getViewModelClassName()
        );
    }
}
