/*
 * Exposes one shared instance that reports a fixed non-debug mode and a fixed version string.
 */
package appinfo;

public final class AppInfo {
    public static final AppInfo instance = new AppInfo();
    public final boolean isDebug() {
        return false;
    }
    public final String versionName() {
        return "3.2.4";
    }
}
