package app.preferences;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class BasketPreferencesProvider implements Factory {

    /**
     * Static factory for the basket preferences file, routed through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static SharedPreferences getBasketPreferences(Application application) {
        return (SharedPreferences) Preconditions.checkNotNullFromProvides(PreferencesModule.providers.getBasketPreferences(application));
    }
}
