/*
 * Returns the fully qualified view model class name as a constant string.
 */
package sellario;

public abstract class SellaRioVmNames {
  public static String viewModelClassName() {
    return "ru.eltalin.obbevex.presentation.main.profile.shops.shops_map.SellaRioVM";
  }
}
