package obvovo;

public abstract class ObvoVoVMName {
  /**
   * Returns the fully qualified view model class name used as its key.
   */
  public static String className() {
    // Must match the view model's class name exactly, since it serves as the key.
    return "ru.eltalin.obbevex.presentation.ar.main.ar_add.ObvoVoVM";
  }
}
