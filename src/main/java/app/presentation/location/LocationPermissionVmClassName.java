/*
 * Returns the fully qualified LocationPermissionRequestVM class name as a constant string.
 */
package app.presentation.location;

public abstract class LocationPermissionVmClassName {
    public static String getClassName() {
        return "ru.eltalin.obbevex.presentation.main.home.location_permission.LocationPermissionRequestVM";
    }
}
