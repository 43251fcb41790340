/*
 * Returns IxriNexVmName's class name, throwing if it is null, as Dagger requires of values it
 * provides.
 */
package app.ixriNex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class IxriNexVmResolver implements Factory<String> {
  public static String resolveViewModel() {
    return Preconditions.checkNotNullFromProvides(IxriNexVmName.getViewModelClassName());
  }
}
