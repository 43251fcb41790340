package infodialog;

import checks.Casts;

import keys.ViewModelKeyHolder;

/**
 * Returns the InfoVM key, failing through requireValue if the name is ever null.
 */
public abstract class InfoViewModelKey implements ViewModelKeyHolder {
  /**
   * @return the binding key of InfoVM.
   */
  public static String resolve() {
    return (String) Casts.requireValue(InfoViewModelName.getName());
  }
}
