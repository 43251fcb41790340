/*
 * Returns the key from WebVmKey after Dagger's provides null check, which throws on null.
 */
package presentation.web;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class WebVmLookup implements Factory {
   public static String resolveVmKey() {
      return (String) Preconditions.checkNotNullFromProvides(WebVmKey.vmClassName());
   }
}
