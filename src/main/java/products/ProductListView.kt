/*
 * Single-method contract that receives a whole product list on each call.
 */
package products

import ru.eltalin.obbevex.domain.models.product.Product

/**
 * A view that shows a list of products, replacing what it showed before.
 */
interface ProductListView {
    fun setProducts(products: List<Product>)
}
