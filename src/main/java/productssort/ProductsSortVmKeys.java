/*
 * Returns the fully qualified class name used as the products-sort view model key.
 */
package productssort;

public abstract class ProductsSortVmKeys {

    public static String viewModelClassName() {
        String className = "ru.eltalin.obbevex.presentation.main.products.products_sort.ProductsSortVM";

        return className;
    }
}
