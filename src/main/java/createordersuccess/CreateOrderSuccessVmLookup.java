package createordersuccess;

import re.a_2;

/**
 * Resolves the view model class name through d_2 before returning it.
 */
public abstract class CreateOrderSuccessVmLookup implements a_2 {
  public static String resolveViewModelClassName() {
    return (String) ge.d_2.d(CreateOrderSuccessVmKey.getViewModelClassName());
  }
}
