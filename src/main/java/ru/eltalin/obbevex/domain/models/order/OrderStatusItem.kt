/*
 * Describes one line of an order. Moshi reads it from JSON, and it travels in a Parcel inside
 * OrderStatus. writeToParcel and OrderStatusItemCreator.createFromParcel share one field order,
 * with an int null flag before price and quantity, so the two must change together.
 */
package ru.eltalin.obbevex.domain.models.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderStatusItem(
    val id: String?,
    val name: String?,
    val price: Float?,
    val quantity: Long?,
    @Json(name = "small_img")
    val smallImg: String?,
    @Json(name = "small_image")
    val smallImage: String?
) : Parcelable {

    class OrderStatusItemCreator : Parcelable.Creator<OrderStatusItem> {
        override fun createFromParcel(source: Parcel): OrderStatusItem {
            // Kotlin evaluates arguments left to right, so this reads id, name, price, quantity
            // and the two image strings in the order writeToParcel wrote them.
            return OrderStatusItem(
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readFloat(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderStatusItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderStatusItem> = OrderStatusItemCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.name)
        if (this.price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(this.price)
        }
        if (this.quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.quantity)
        }
        dest.writeString(this.smallImg)
        dest.writeString(this.smallImage)
    }
}
