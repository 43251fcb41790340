/*
 * Returns the view model's class-name key, failing if className yields null.
 */
package obvovo;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ObvoVoVMLookup implements Factory {
  public static String getViewModel() {
    return (String) Preconditions.checkNotNullFromProvides(ObvoVoVMName.className());
  }
}
