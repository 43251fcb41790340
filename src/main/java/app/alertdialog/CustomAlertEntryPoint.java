/*
 * Declares the single method through which the component injects a CustomAlertDialog instance.
 */
package app.alertdialog;

import ru.eltalin.obbevex.presentation.main.alert_dialog.CustomAlertDialog;

public interface CustomAlertEntryPoint {
    void injectCustomAlertDialog(CustomAlertDialog fragment);
}
