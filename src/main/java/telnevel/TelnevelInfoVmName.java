/*
 * Returns the fully qualified ViewModel class name as a fixed string.
 */
package telnevel;

public abstract class TelnevelInfoVmName {
    public static String getViewModelName() {
        return "ru.eltalin.obbevex.presentation.main.telnevel_info_dialog.TelnevelInfoVM";
    }
}
