/*
 * Holds a nullable list of basket items; equality, hashing and text form use only that list, so
 * inherited response fields never make two instances unequal.
 */
package ru.eltalin.obbevex.domain.models.basket

import kotlinx.parcelize.Parcelize
import ru.eltalin.obbevex.domain.models.BaseResponse
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
class BasketResponse(val items: List<BasketItem>?) : BaseResponse() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BasketResponse) return false

    if (items != other.items) return false

    return true
  }

  override fun hashCode(): Int = items?.hashCode() ?: 0

  override fun toString(): String = "BasketResponse(items=$items)"
}
