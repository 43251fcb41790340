package productssort;

import ru.eltalin.obbevex.presentation.main.products.products_sort.ProductsSortSheet;

/**
 * Injector that the base bottom sheet uses to inject its {@link ProductsSortSheet} subclass.
 */
public interface SortSheetInjector {
    /**
     * Injects fields into the sort sheet; called once from SortSheetBase.inject().
     */
    void inject(ProductsSortSheet productsSortSheet);
}
