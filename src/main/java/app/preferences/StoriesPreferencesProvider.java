package app.preferences;

import android.app.Application;
import android.content.SharedPreferences;

import ge.d_2;

import re.a_2;

public abstract class StoriesPreferencesProvider implements a_2 {

    /**
     * Static factory for the stories preferences file, routed through d_2.d before being returned.
     */
    public static SharedPreferences getStoriesPreferences(Application application) {
        return (SharedPreferences) d_2.d(PreferencesModule.providers.getStoriesPreferences(application));
    }
}
