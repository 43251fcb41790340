package app.preferences;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class FavoritesPreferencesProvider implements Factory {

    /**
     * Static factory for the favorites preferences file, routed through Preconditions.checkNotNullFromProvides before being
     * returned.
     */
    public static SharedPreferences getFavoritesPreferences(Application application) {
        return (SharedPreferences) Preconditions.checkNotNullFromProvides(PreferencesModule.providers.getFavoritesPreferences(application));
    }
}
