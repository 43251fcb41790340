/*
 * Supplies the view model key: the class name from SplashViewModelName, rejected with an error if
 * null.
 */
package splash;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SplashViewModelKey implements Factory {
    public static String getKey() {
        return (String) Preconditions.checkNotNullFromProvides(SplashViewModelName.getClassName());
    }
}
