/*
 * Supplies the IxriNex view model's fully qualified class name as a fixed string.
 */
package app.ixriNex;

public abstract class IxriNexVmName {
  public static String getViewModelClassName() {
    return "ru.eltalin.obbevex.presentation.ar.main.IxriNexVM";
  }
}
