/*
 * Returns RegionsVmName's class name as the key, passed through Dagger's not-null check for
 * provided values.
 */
package regionselect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The region-choice view model's key for Hilt's view-model factory.
 */
public abstract class RegionsVmKey implements Factory {
    public static String viewModelKey() {
        return (String) Preconditions.checkNotNullFromProvides(RegionsVmName.className());
    }
}
