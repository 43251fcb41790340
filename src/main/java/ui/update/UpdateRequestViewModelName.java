/*
 * Returns the view model's fully qualified class name, which UpdateRequestViewModelKey returns as
 * its key.
 */
package ui.update;

public abstract class UpdateRequestViewModelName  {

    public static String getViewModelName() {
        return "ru.eltalin.obbevex.presentation.main.update.UpdateRequestVM";
    }
}
