package search;

import providercasts.Casts;

import viewmodelkeys.ViewModelKeyHolder;

public abstract class SearchVmKeyProvider implements ViewModelKeyHolder {
  /**
   * Exposes the search view model key, failing if the name is null.
   */
  public static String viewModelClassName() {  

    return (String) Casts.checkNotNull(SearchVmKeys.viewModelClassName());
  }
}
