/*
 * Returns the view-model key from OrderBonusMessageVmKey, passed through Dagger's provides null
 * check, which throws on null.
 */
package presentation.orderbonus;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class OrderBonusMessageVmLookup implements Factory {
   public static String resolveVmKey() {
      return (String) Preconditions.checkNotNullFromProvides(OrderBonusMessageVmKey.vmClassName());
   }
}
