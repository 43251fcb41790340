package app.preferences;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class RegionPreferencesProvider implements Factory {

    /**
     * Static factory for the region preferences file, routed through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static SharedPreferences getRegionPreferences(Application application) {
        return (SharedPreferences) Preconditions.checkNotNullFromProvides(PreferencesModule.providers.getRegionPreferences(application));
    }
}
