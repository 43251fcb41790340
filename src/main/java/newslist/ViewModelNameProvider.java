package newslist;

import providersupport.Casts;

import factorysupport.ViewModelKeyHolder;

public abstract class ViewModelNameProvider implements ViewModelKeyHolder {

    /**
     * Returns the same key as NewsListVmName, checked for non-null.
     */
    public static String provideViewModelName() {
        return (String) Casts.requireNonNull(NewsListVmName.getViewModelName());
    }
}
