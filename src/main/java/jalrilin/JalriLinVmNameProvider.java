package jalrilin;

import dagger.internal.Factory;

public abstract class JalriLinVmNameProvider implements Factory {
    /**
     * Passes the name through Preconditions.checkNotNullFromProvides and casts the result to String.
     */
    public static String resolveViewModelName() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(JalriLinVmName.getViewModelName());
    }
}
