/*
 * Lets the generated component inject a CategoriesFragment; Hilt_CategoriesFragment calls it once
 * on attach.
 */
package categories;

import ru.eltalin.obbevex.presentation.main.categories_main.categories.CategoriesFragment;

public interface CategoriesFragmentInjector {
    void inject(CategoriesFragment categoriesFragment);
}
