/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (com.google.firebase:firebase-config):
 * no registry reachable from this build serves Firebase Remote Config. It reaches no back end; the
 * values it returns are the defaults set on it.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        // Merges with defaults from earlier calls; Firebase replaces the whole default set.
        this.defaults.putAll(defaults);
        return Tasks.forResult(null);
    }

    /** Nothing is fetched: the task succeeds with false (no fetched values were activated). */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** The default set for the key; false when none is set. */
    public synchronized boolean getBoolean(String key) {
        Object value = defaults.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // Only the text true, in any case, gives true; Firebase also takes 1, t, yes, y and on.
        return value != null && Boolean.parseBoolean(value.toString());
    }

    /** The default set for the key as a number; 0 when none is set or it is not a number. */
    public synchronized long getLong(String key) {
        Object value = defaults.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value != null ? Long.parseLong(value.toString().trim()) : 0L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
