package currentregion;

public abstract class CurrentRegionVMName {
  /**
   * Returns the fully qualified view model class name used as its key.
   */
  public static String className() {
    // Must match the view model's class name exactly, since it serves as the key.
    return "ru.eltalin.obbevex.presentation.main.home.current_region.CurrentRegionRequestVM";
  }
}
