/*
 * Packages the click handling for one product row as a Runnable. The constructor captures the
 * context, the products adapter, the row binding, the product and its item, and run passes exactly
 * those to a static handler on ProductsAdapter.
 */
package app.products;

import android.content.Context;

import app.ui.binding.ProductListItemBinding;

import ru.eltalin.obbevex.domain.models.product.Product;
import ru.eltalin.obbevex.domain.models.product.ProductItem;
import ru.eltalin.obbevex.presentation.main.products.ProductsAdapter;

public final class ProductClickTask implements Runnable {
    public final Context context;
    /**
     * Holds the adapter whose static handler run calls.
     */
    public final ProductsAdapter productsFragment;
    public final ProductListItemBinding itemBinding;
    public final Product product;
    public final ProductItem productItem;

    public ProductClickTask(Context context, ProductsAdapter productsFragment, ProductListItemBinding itemBinding, Product product, ProductItem productItem) {
        this.context = context;
        this.productsFragment = productsFragment;
        this.itemBinding = itemBinding;
        this.product = product;
        this.productItem = productItem;
    }

    @Override
    public final void run() {
        ProductsAdapter.bindListProductItem$lambda$6$lambda$5(this.context, this.productsFragment, this.itemBinding, this.product, this.productItem);
    }
}
