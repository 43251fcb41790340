/*
 * Hands out the FeedbackVM class name string through the Dagger factory path, failing if it is
 * null.
 */
package feedback;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class FeedbackVmProvider implements Factory {
    public static String resolveVm() {
        return (String) Preconditions.checkNotNullFromProvides(FeedbackVmName.getClassName());
    }
}
