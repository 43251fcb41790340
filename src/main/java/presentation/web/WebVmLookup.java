package presentation.web;

import cast.Casts;

import keys.ViewModelKeyHolder;

public abstract class WebVmLookup implements ViewModelKeyHolder {
   public static String resolveVmKey() {
      // Reads the key from WebVmKey, so the two classes change together.
      return (String) Casts.cast(WebVmKey.vmClassName());
   }
}
