package sellario;

import ge.d_2;

/**
 * Derives the view model key from the class name through d_2.d.
 */
public abstract class SellaRioVmKeys implements re.a_2 {
  public static String viewModelKey() {
    return d_2.d(SellaRioVmNames.viewModelClassName());
  }
}
