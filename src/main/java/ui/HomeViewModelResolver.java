package ui;

import injection.Casts;

import providers.ViewModelKeyHolder;

/**
 * Exposes the HomeVM class name as the view model lookup key.
 */
public abstract class HomeViewModelResolver implements ViewModelKeyHolder {
    public static String getViewModelKey() {
        return (String) Casts.cast(HomeViewModelNames.getViewModelClassName());
    }
}
