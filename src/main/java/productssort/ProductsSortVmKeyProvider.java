package productssort;

import providercasts.Casts;

import viewmodelkeys.ViewModelKeyHolder;

public abstract class ProductsSortVmKeyProvider implements ViewModelKeyHolder {
    /**
     * Exposes the sort view model key, failing if the name is null.
     */
    public static String viewModelClassName() {
        return (String) Casts.checkNotNull(ProductsSortVmKeys.viewModelClassName());
    }
}
