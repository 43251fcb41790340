package app.categories;

import providers.Casts;

import factories.ViewModelKeyHolder;

public abstract class CategoriesMainViewModelProvider implements ViewModelKeyHolder {
    /**
     * Returns the view model class name, failing fast if it is null.
     */
    public static String getViewModel() {
        return (String) Casts.checkNotNull(CategoriesMainViewModelName.getViewModelClassName());
    }
}
