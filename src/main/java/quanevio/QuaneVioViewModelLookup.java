/*
 * Supplies the view model's class name as a provided value and throws if the name source returns
 * null.
 */
package quanevio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class QuaneVioViewModelLookup implements Factory {

    public static String resolveViewModel() {
        return Preconditions.checkNotNullFromProvides(QuaneVioViewModelName.className());
    }
}
