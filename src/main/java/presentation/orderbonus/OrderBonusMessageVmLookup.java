package presentation.orderbonus;

import cast.Casts;

import keys.ViewModelKeyHolder;

public abstract class OrderBonusMessageVmLookup implements ViewModelKeyHolder {
   public static String resolveVmKey() {
      // Reads the key from OrderBonusMessageVmKey, so the two classes change together.
      return (String) Casts.cast(OrderBonusMessageVmKey.vmClassName());
   }
}
