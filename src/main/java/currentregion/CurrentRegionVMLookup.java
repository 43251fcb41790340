/*
 * Supplies the view model's class-name key, failing if className yields null.
 */
package currentregion;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class CurrentRegionVMLookup implements Factory {
  public static String getViewModel() {
    return (String) Preconditions.checkNotNullFromProvides(CurrentRegionVMName.className());
  }
}
