/*
 * Supplies the products-sort view model's class-name key, throwing if the provided value is null.
 */
package productssort;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ProductsSortVmKeyProvider implements Factory {
    public static String viewModelClassName() {
        return (String) Preconditions.checkNotNullFromProvides(ProductsSortVmKeys.viewModelClassName());
    }
}
