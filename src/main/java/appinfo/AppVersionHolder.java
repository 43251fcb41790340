package appinfo;

import dagger.internal.Preconditions;

public abstract class AppVersionHolder implements dagger.internal.Factory {
    public static String version() {
        // Passes the version string from AppInfo through Preconditions.checkNotNullFromProvides before returning it.
        return (String) Preconditions.checkNotNullFromProvides(AppInfo.instance.versionName());
    }
}
