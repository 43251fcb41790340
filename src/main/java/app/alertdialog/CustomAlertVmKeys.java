/*
 * Supplies the fully qualified class name of the alert dialog view model.
 */
package app.alertdialog;

public abstract class CustomAlertVmKeys {
    public static String viewModelName() {
        return "ru.eltalin.obbevex.presentation.main.alert_dialog.CustomAlertVM";
    }
}
