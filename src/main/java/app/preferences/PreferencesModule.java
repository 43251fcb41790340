/*
 * Opens each of the app's SharedPreferences files by name. A single SharedPreferencesProvider
 * instance, exposed as the interface constant providers, has one getter per file. Each getter
 * checks the application argument, asks it for the named file in private mode and returns it.
 * Separate names keep each area's keys apart, and the platform keeps one instance per name, so
 * repeated calls share state.
 */
package app.preferences;

import android.app.Application;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public interface PreferencesModule {

    /**
     * Interface fields are implicitly public static final, so every caller reaches the same
     * provider through PreferencesModule.providers.
     */
    SharedPreferencesProvider providers = SharedPreferencesProvider.instance;

    public static final class SharedPreferencesProvider {

        /**
         * The provider keeps no fields, so this one instance serves every caller.
         */
        public static final SharedPreferencesProvider instance = new SharedPreferencesProvider();

        public final SharedPreferences getAuthPreferences(Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            // Mode 0 is Context.MODE_PRIVATE. Renaming a file string here makes the getter open a
            // different, empty file, and data stored under the old name goes unread.
            SharedPreferences prefs = application.getSharedPreferences("auth_preferences", 0);
            // Throws NullPointerException if the platform returned null; the message names the
            // call being checked.
            Intrinsics.checkNotNullExpressionValue(prefs, "application.getSharedPre\u2026s\", Context.MODE_PRIVATE)");
            return prefs;
        }

        public final SharedPreferences getSettingPreferences(Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            SharedPreferences prefs = application.getSharedPreferences("setting_preferences", 0);
            Intrinsics.checkNotNullExpressionValue(prefs, "application.getSharedPre\u2026s\", Context.MODE_PRIVATE)");
            return prefs;
        }

        public final SharedPreferences getRegionPreferences(Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            SharedPreferences prefs = application.getSharedPreferences("region_preferences", 0);
            Intrinsics.checkNotNullExpressionValue(prefs, "application.getSharedPre\u2026s\", Context.MODE_PRIVATE)");
            return prefs;
        }

        public final SharedPreferences getBasketPreferences(Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            SharedPreferences prefs = application.getSharedPreferences("basket_preferences", 0);
            Intrinsics.checkNotNullExpressionValue(prefs, "application.getSharedPre\u2026s\", Context.MODE_PRIVATE)");
            return prefs;
        }

        public final SharedPreferences getSearchRecentlyPreferences(Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            // search_recently and search_history are separate files, so entries written through
            // one getter never appear in the other.
            SharedPreferences prefs = application.getSharedPreferences("search_recently_preferences", 0);
            Intrinsics.checkNotNullExpressionValue(prefs, "application.getSharedPre\u2026s\", Context.MODE_PRIVATE)");
            return prefs;
        }

        public final SharedPreferences getSearchHistoryPreferences(Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            SharedPreferences prefs = application.getSharedPreferences("search_history_preferences", 0);
            Intrinsics.checkNotNullExpressionValue(prefs, "application.getSharedPre\u2026s\", Context.MODE_PRIVATE)");
            return prefs;
        }

        public final SharedPreferences getFavoritesPreferences(Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            SharedPreferences prefs = application.getSharedPreferences("favorites_preferences", 0);
            Intrinsics.checkNotNullExpressionValue(prefs, "application.getSharedPre\u2026s\", Context.MODE_PRIVATE)");
            return prefs;
        }

        public final SharedPreferences getPushSettingsPreferences(Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            SharedPreferences prefs = application.getSharedPreferences("push_settings_preferences", 0);
            Intrinsics.checkNotNullExpressionValue(prefs, "application.getSharedPre\u2026s\", Context.MODE_PRIVATE)");
            return prefs;
        }

        public final SharedPreferences getInstallationInfoPreferences(Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            SharedPreferences prefs = application.getSharedPreferences("installation_info_preferences", 0);
            Intrinsics.checkNotNullExpressionValue(prefs, "application.getSharedPre\u2026s\", Context.MODE_PRIVATE)");
            return prefs;
        }

        public final SharedPreferences getStoriesPreferences(Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            SharedPreferences prefs = application.getSharedPreferences("stories_preferences", 0);
            Intrinsics.checkNotNullExpressionValue(prefs, "application.getSharedPre\u2026s\", Context.MODE_PRIVATE)");
            return prefs;
        }
    }
}
