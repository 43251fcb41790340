package app.preferences;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class SettingPreferencesProvider implements Factory {

    /**
     * Static factory for the settings preferences file, routed through Preconditions.checkNotNullFromProvides before being
     * returned.
     */
    public static SharedPreferences getSettingPreferences(Application application) {
        return (SharedPreferences) Preconditions.checkNotNullFromProvides(PreferencesModule.providers.getSettingPreferences(application));
    }
}
