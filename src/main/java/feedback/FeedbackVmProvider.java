package feedback;

import dagger.internal.Preconditions;

import combine.ViewModelKeyHolder;

public abstract class FeedbackVmProvider implements ViewModelKeyHolder {
    /**
     * Returns the view model class name, rejected by checkNotNullFromProvides if null.
     */
    public static String resolveVm() {
        return (String) Preconditions.checkNotNullFromProvides(FeedbackVmName.getClassName());
    }
}
