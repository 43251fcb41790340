package app.product3;

import ru.eltalin.obbevex.domain.models.product.ProductItem;

/**
 * Screen-level callbacks and flows for cart, favorites and product items shown in a product list.
 */
public interface ProductActions {

    kotlinx.coroutines.flow.Flow<?> getCartItems();

    kotlinx.coroutines.flow.Flow<?> getFavoriteItems();

    kotlinx.coroutines.flow.Flow<?> getProductItems();

    void onBackClicked();

    void onClearClicked();

    void onProductClicked(ProductItem productItem);

    void onRefreshClicked();

    void onRetryClicked();

    void setLoading(boolean loading);
}
