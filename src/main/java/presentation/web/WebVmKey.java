/*
 * Returns the fixed class-name string that keys the WebVM view model.
 */
package presentation.web;

public abstract class WebVmKey {
   public static String vmClassName() {
      return "ru.eltalin.obbevex.presentation.main.web.WebVM";
   }
}
