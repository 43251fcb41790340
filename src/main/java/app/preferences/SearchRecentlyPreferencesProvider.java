package app.preferences;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class SearchRecentlyPreferencesProvider implements Factory {

    /**
     * Static factory for the recent search preferences file, routed through Preconditions.checkNotNullFromProvides before being
     * returned.
     */
    public static SharedPreferences getSearchRecentlyPreferences(Application application) {
        return (SharedPreferences) Preconditions.checkNotNullFromProvides(PreferencesModule.providers.getSearchRecentlyPreferences(application));
    }
}
