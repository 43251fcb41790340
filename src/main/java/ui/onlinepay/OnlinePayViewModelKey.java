package ui.onlinepay;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class OnlinePayViewModelKey implements Factory {
    public static String getViewModelKey() {
        // The key is the view model name passed through Preconditions.checkNotNullFromProvides.
        return (String) Preconditions.checkNotNullFromProvides(OnlinePayViewModelName.getViewModelName());
    }
}
