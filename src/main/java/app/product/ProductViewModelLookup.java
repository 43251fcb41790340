/*
 * Supplies the product view model key and throws if the name source returns null.
 */
package app.product;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProductViewModelLookup implements Factory {

    public static String getViewModelKey() {
        return (String) Preconditions.checkNotNullFromProvides(ProductViewModelName.getViewModelName());
    }
}
