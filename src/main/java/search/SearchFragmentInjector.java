package search;

import ru.eltalin.obbevex.presentation.main.search.SearchFragment;

/**
 * Injector that the base fragment uses to inject its {@link SearchFragment} subclass.
 */
public interface SearchFragmentInjector {
    /**
     * Injects fields into the search fragment; called once from SearchFragmentBase.inject().
     */
    void inject(SearchFragment searchFragment);
}
