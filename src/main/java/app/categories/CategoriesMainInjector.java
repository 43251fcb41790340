/*
 * The injection entry point that the fragment base casts its Hilt component to.
 */
package app.categories;

import ru.eltalin.obbevex.presentation.main.categories_main.CategoriesMainFragment;

public interface CategoriesMainInjector {
    void inject(CategoriesMainFragment categoriesMainFragment);
}
