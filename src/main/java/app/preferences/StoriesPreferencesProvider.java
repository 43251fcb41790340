package app.preferences;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class StoriesPreferencesProvider implements Factory {

    /**
     * Static factory for the stories preferences file, routed through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static SharedPreferences getStoriesPreferences(Application application) {
        return (SharedPreferences) Preconditions.checkNotNullFromProvides(PreferencesModule.providers.getStoriesPreferences(application));
    }
}
