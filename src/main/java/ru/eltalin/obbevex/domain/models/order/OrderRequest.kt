/*
 * Holds an order submission as mutable nullable properties that all start as null.
 * OrderRequestJsonAdapter builds it through the no-argument constructor and sets only the keys it
 * finds in the JSON.
 */
package ru.eltalin.obbevex.domain.models.order

import com.squareup.moshi.JsonClass
import ru.eltalin.obbevex.domain.models.basket.BasketItem
import ru.eltalin.obbevex.domain.models.profile.UserAddress

@JsonClass(generateAdapter = true)
class OrderRequest {
    var assemble: Boolean? = null
    var delivery: UserAddress? = null
    var email: String? = null
    var items: List<BasketItem>? = null
    var lift: String? = null
    var name: String? = null
    var oneClick: Boolean? = null
    var payment: String? = null
    var phone: String? = null
    var promotionType: String? = null
    var promotionValue: String? = null
    var regionId: Long? = null
    var subscription: Boolean? = null
}
