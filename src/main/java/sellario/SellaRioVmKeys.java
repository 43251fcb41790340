package sellario;

import dagger.internal.Preconditions;

/**
 * Derives the view model key from the class name through Preconditions.checkNotNullFromProvides.
 */
public abstract class SellaRioVmKeys implements dagger.internal.Factory {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(SellaRioVmNames.viewModelClassName());
  }
}
