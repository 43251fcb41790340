package go;

import ge.Casts;

import re.ViewModelKeyHolder;

/**
 * Returns the view model class name, with a checked cast so a null result fails here.
 */
public abstract class StoriesViewModelResolver implements ViewModelKeyHolder {
    public static String resolveViewModelName() {
        return (String) Casts.checkNotNull(StoriesViewModelName.getViewModelClassName());
    }
}
