package app.product3;

import ru.eltalin.obbevex.domain.models.product.ProductItem;

/**
 * Screen-level callbacks and flows for cart, favorites and product items shown in a product list.
 */
public interface ProductActions {

    kotlinx.coroutines.flow.b_2 getCartItems();

    kotlinx.coroutines.flow.b_2 getFavoriteItems();

    kotlinx.coroutines.flow.b_2 getProductItems();

    void onBackClicked();

    void onClearClicked();

    void onProductClicked(ProductItem productItem);

    void onRefreshClicked();

    void onRetryClicked();

    void setLoading(boolean loading);
}
