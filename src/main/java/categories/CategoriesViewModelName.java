/*
 * Gives the fully qualified CategoriesVM class name as a string key.
 */
package categories;

public abstract class CategoriesViewModelName {
    public static String viewModelName() {
        return "ru.eltalin.obbevex.presentation.main.categories_main.categories.CategoriesVM";
    }
}
