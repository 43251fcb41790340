package infodialog;

import ru.eltalin.obbevex.presentation.main.info_dialog.InfoDialog;

/**
 * Entry point for Hilt members injection.
 */
public interface InfoDialogInjector {
  /**
   * Calls Hilt members injection for the given target.
   */
  void inject(InfoDialog target);

}
