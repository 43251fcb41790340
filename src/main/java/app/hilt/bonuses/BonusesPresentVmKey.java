package app.hilt.bonuses;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class BonusesPresentVmKey implements Factory {

    public static String className() {
        // Passes the view model class name through Preconditions.checkNotNullFromProvides before returning it as the key.
        return (String) Preconditions.checkNotNullFromProvides(BonusesPresentVmNames.className());
    }

}
