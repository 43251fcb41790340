package appinfo;

import ge.d_2;

public abstract class AppVersionHolder implements re.a_2 {
    public static String version() {
        // Passes the version string from AppInfo through d_2.d before returning it.
        return (String) d_2.d(AppInfo.instance.versionName());
    }
}
