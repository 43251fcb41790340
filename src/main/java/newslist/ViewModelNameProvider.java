/*
 * Dagger provision of the news list view model name, checked non-null before it is handed to the
 * graph.
 */
package newslist;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ViewModelNameProvider implements Factory {

    public static String provideViewModelName() {
        return (String) Preconditions.checkNotNullFromProvides(NewsListVmName.getViewModelName());
    }
}
