/*
 * Returns the fully qualified class name of the categories main ViewModel.
 */
package app.categories;

public abstract class CategoriesMainViewModelName {
    public static String getViewModelClassName() {
        return "ru.eltalin.obbevex.presentation.main.categories_main.CategoriesMainVM";
    }
}
