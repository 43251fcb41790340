package search;

public abstract class SearchVmKeys {

  /**
   * Fully qualified class name of the search view model, used as its key.
   */
  public static String viewModelClassName() {
    String className = "ru.eltalin.obbevex.presentation.main.search.SearchVM";
    
    return className;
  }
}
