package app.preferences;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class AuthPreferencesProvider implements Factory {

    /**
     * Static factory for the auth preferences file, routed through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static SharedPreferences getAuthPreferences(Application application) {
        return (SharedPreferences) Preconditions.checkNotNullFromProvides(PreferencesModule.providers.getAuthPreferences(application));
    }
}
