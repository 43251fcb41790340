/*
 * Returns the fixed fully qualified class name of the home update view model.
 */
package homeupdate;

public abstract class HomeUpdateVmName {
    public static String viewModelClassName() {
        return "ru.eltalin.obbevex.presentation.main.home.update_dialog.HomeUpdateVM";
    }
}
