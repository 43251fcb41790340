/*
 * Holds one order's status, filled from JSON by Moshi and carried between Android components in a
 * Parcel. writeToParcel writes the fields in constructor order and
 * OrderStatusCreator.createFromParcel reads them back in that same order, so the two methods
 * define one binary layout and must change together. Strings are written directly, while each
 * nullable number or boolean is preceded by an int flag. The item list hands each element to
 * OrderStatusItem's own parcel code.
 */
package ru.eltalin.obbevex.domain.models.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.eltalin.obbevex.domain.models.BaseResponse

/**
 * Moshi builds the adapter from the constructor parameters; every parameter is nullable and has no
 * default, so a missing key gives null rather than an error.
 */
@JsonClass(generateAdapter = true)
data class OrderStatus(

    var id: String?,
    val date: String?,
    val price: Float?,
    val itemsPrice: Float?,
    val servicePrice: Float?,
    val discountPrice: Float?,
    val delivery: String?,
    val pickupPoint: String?,
    val pickupDate: String?,
    val service: String?,
    val items: List<OrderStatusItem>?,
    val weight: Float?,
    val volume: Float?,
    val status: String?,
    @Json(name = "status_id")
    val statusId: String?,
    val paySystem: String?,
    val color: String?,
    val finished: Boolean?,
    val canCancel: Boolean?


) : BaseResponse() {

    /**
     * Reads the parcel in exactly the order writeToParcel wrote it; reading one field out of turn
     * shifts every later read onto the wrong bytes.
     */
    class OrderStatusCreator : Parcelable.Creator<OrderStatus> {
        override fun createFromParcel(source: Parcel): OrderStatus {
            val id = source.readString()
            val date = source.readString()
            // A leading int 0 means null and nothing more was written; any other int means a float
            // follows. For example, price 12.5 is stored as 1 then 12.5, and null is stored as a
            // lone 0.
            val price = if (source.readInt() == 0) null else source.readFloat()
            val itemsPrice = if (source.readInt() == 0) null else source.readFloat()
            val servicePrice = if (source.readInt() == 0) null else source.readFloat()
            val discountPrice = if (source.readInt() == 0) null else source.readFloat()
            val delivery = source.readString()
            val pickupPoint = source.readString()
            val pickupDate = source.readString()
            val service = source.readString()
            // The layout is the flag, then the count, then that many items. An empty list
            // therefore comes back as an empty ArrayList, not null.
            val items = if (source.readInt() == 0) null else {
                val size = source.readInt()
                val tmpList = ArrayList<OrderStatusItem>(size)
                repeat(size) {
                    tmpList.add(OrderStatusItem.CREATOR.createFromParcel(source))
                }
                tmpList
            }
            val weight = if (source.readInt() == 0) null else source.readFloat()
            val volume = if (source.readInt() == 0) null else source.readFloat()
            val status = source.readString()
            val statusId = source.readString()
            val paySystem = source.readString()
            val color = source.readString()
            // A boolean takes two ints: the null flag, then 1 for true or 0 for false. So finished
            // = false is stored as 1, 0.
            val finished = if (source.readInt() == 0) null else source.readInt() != 0
            val canCancel = if (source.readInt() == 0) null else source.readInt() != 0
            return OrderStatus(
                id,
                date,
                price,
                itemsPrice,
                servicePrice,
                discountPrice,
                delivery,
                pickupPoint,
                pickupDate,
                service,
                items,
                weight,
                volume,
                status,
                statusId,
                paySystem,
                color,
                finished,
                canCancel
            )
        }

        override fun newArray(size: Int): Array<OrderStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderStatus> = OrderStatusCreator()
    }

    /**
     * The null checks smart-cast these vals, which lets the non-null branches pass the properties
     * straight to writeFloat and writeInt.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.date)
        if (this.price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(this.price)
        }
        if (this.itemsPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(this.itemsPrice)
        }
        if (this.servicePrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(this.servicePrice)
        }
        if (this.discountPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(this.discountPrice)
        }
        dest.writeString(this.delivery)
        dest.writeString(this.pickupPoint)
        dest.writeString(this.pickupDate)
        dest.writeString(this.service)
        if (this.items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count is written before the items so the reader can size its list and knows when
            // to stop.
            dest.writeInt(this.items.size)
            for (item in this.items) {
                item.writeToParcel(dest, flags)
            }
        }
        if (this.weight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(this.weight)
        }
        if (this.volume == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(this.volume)
        }
        dest.writeString(this.status)
        dest.writeString(this.statusId)
        dest.writeString(this.paySystem)
        dest.writeString(this.color)
        if (this.finished == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.finished) 1 else 0)
        }
        if (this.canCancel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.canCancel) 1 else 0)
        }
    }
}
