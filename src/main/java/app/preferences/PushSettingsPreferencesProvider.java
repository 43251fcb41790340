package app.preferences;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class PushSettingsPreferencesProvider implements Factory {

    /**
     * Static factory for the push settings preferences file, routed through Preconditions.checkNotNullFromProvides before being
     * returned.
     */
    public static SharedPreferences getPushSettingsPreferences(Application application) {
        return (SharedPreferences) Preconditions.checkNotNullFromProvides(PreferencesModule.providers.getPushSettingsPreferences(application));
    }
}
