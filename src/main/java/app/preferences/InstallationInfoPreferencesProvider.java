package app.preferences;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class InstallationInfoPreferencesProvider implements Factory {

    /**
     * Static factory for the installation info preferences file, routed through Preconditions.checkNotNullFromProvides before being
     * returned.
     */
    public static SharedPreferences getInstallationInfoPreferences(Application application) {
        return (SharedPreferences) Preconditions.checkNotNullFromProvides(PreferencesModule.providers.getInstallationInfoPreferences(application));
    }
}
