/*
 * Declares one Firebase Analytics call per shop or screen event, plus a read and a write of the
 * enabled flag, and below them bodied members that each forward to one of those calls. Screen
 * logging has two forms, one for an Activity and one for a nullable Fragment.
 */
package repository

import android.app.Activity
import androidx.fragment.app.Fragment
import ru.eltalin.obbevex.domain.models.basket.Basket
import ru.eltalin.obbevex.domain.models.basket.BasketItem
import ru.eltalin.obbevex.domain.models.order.OrderRequest
import ru.eltalin.obbevex.domain.models.product.Product
import ru.eltalin.obbevex.domain.models.product.ProductItem

/**
 * Shop events for Firebase Analytics. Implemented by analytics.FirebaseEventTracker. The enabled
 * flag marks a purchase made after an AR view; the purchase events clear it.
 */
interface FirebaseRepository {
    fun logAddToCart(productItem: ProductItem)
    fun logShowAr(product: Product)
    fun logViewItem(product: Product)
    fun logSearch(search: String)
    fun logBeginCheckout(basket: Basket, orderId: String?)
    fun logPurchaseWithAr(orderRequest: OrderRequest)
    fun logViewCategory(nameCategory: String)
    fun logActivityScreen(activity: Activity)
    fun logSignUp()
    fun logFragmentScreen(fragment: Fragment?)
    fun isEnabled(): Boolean
    fun logPurchase(orderRequest: OrderRequest)
    fun logRemoveFromCart(basketItem: BasketItem)
    fun setEnabled(enabled: Boolean)

    // Names the callers use.
    fun logProduct(productItem: ProductItem) = logAddToCart(productItem)
    fun trackProductAdded(product: Product) = logShowAr(product)
    fun trackProductRemoved(product: Product) = logViewItem(product)
    /**
     * This is the only forwarding member that changes its argument: orEmpty turns a null search
     * into an empty string, so logSearch always gets a non-null String.
     */
    fun track(search: String?) = logSearch(search.orEmpty())
    fun trackCategory(nameCategory: String) = logViewCategory(nameCategory)
    fun trackActivity(activity: Activity) = logActivityScreen(activity)
    fun trackFragment(fragment: Fragment?) = logFragmentScreen(fragment)
    fun trackBasketItem(basketItem: BasketItem) = logRemoveFromCart(basketItem)
    fun logRegistration() = logSignUp()
    /**
     * logOrder goes to the AR purchase event and logOrderLegacy to the plain purchase event; both
     * take only the order request, with no order id.
     */
    fun logOrder(orderRequest: OrderRequest) = logPurchaseWithAr(orderRequest)
    fun logOrderLegacy(orderRequest: OrderRequest) = logPurchase(orderRequest)
    fun setNotificationsEnabled(enabled: Boolean) = setEnabled(enabled)
    fun setLoading(enabled: Boolean) = setEnabled(enabled)
}
