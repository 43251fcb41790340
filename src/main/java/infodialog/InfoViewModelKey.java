package infodialog;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Returns the InfoVM key, failing through checkNotNullFromProvides if the name is ever null.
 */
public abstract class InfoViewModelKey implements Factory {
  /**
   * @return the binding key of InfoVM.
   */
  public static String resolve() {
    return (String) Preconditions.checkNotNullFromProvides(InfoViewModelName.getName());
  }
}
