/*
 * Component-side entry point that injects dependencies into a NewsListFragment.
 */
package newslist;

import ru.eltalin.obbevex.presentation.main.profile.news_list.NewsListFragment;

public interface FragmentInjector {
    void inject(NewsListFragment fragment);
}
