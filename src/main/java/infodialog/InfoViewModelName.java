package infodialog;

/**
 * Holds the binding key string for InfoVM as a fully qualified class name.
 */
public abstract class InfoViewModelName {
  /**
   * @return the binding key of InfoVM.
   */
  public static String getName() {
    return "ru.eltalin.obbevex.presentation.main.info_dialog.InfoVM";
  }
}
