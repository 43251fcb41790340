package search;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class SearchVmKeyProvider implements Factory {
  /**
   * Exposes the search view model key, failing if the name is null.
   */
  public static String viewModelClassName() {  

    return (String) Preconditions.checkNotNullFromProvides(SearchVmKeys.viewModelClassName());
  }
}
