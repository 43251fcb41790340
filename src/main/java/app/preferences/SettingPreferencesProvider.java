package app.preferences;

import android.app.Application;
import android.content.SharedPreferences;

import ge.d_2;

import re.a_2;

public abstract class SettingPreferencesProvider implements a_2 {

    /**
     * Static factory for the settings preferences file, routed through d_2.d before being
     * returned.
     */
    public static SharedPreferences getSettingPreferences(Application application) {
        return (SharedPreferences) d_2.d(PreferencesModule.providers.getSettingPreferences(application));
    }
}
