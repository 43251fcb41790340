/*
 * Supplies the fully qualified class name of the news list view model.
 */
package newslist;

public abstract class NewsListVmName {

    public static String getViewModelName() {
        return "ru.eltalin.obbevex.presentation.main.profile.news_list.NewsListVM";
    }
}
