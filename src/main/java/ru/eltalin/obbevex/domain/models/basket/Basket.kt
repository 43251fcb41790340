/*
 * Basket is a cart snapshot that Moshi builds from JSON through a generated adapter and that is
 * flattened into an Android Parcel and rebuilt from it. writeToParcel and CREATOR.createFromParcel
 * share one field order and one null convention. Each nullable number or list is preceded by an
 * int flag: 0 means null, and 1 means the value follows. Any field that is added or moved must
 * change in both methods at the same position.
 */
package ru.eltalin.obbevex.domain.models.basket

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.eltalin.obbevex.domain.models.BaseResponse
import ru.eltalin.obbevex.domain.models.telnevel.Telnevel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Basket(
    val canUseBonuses: Boolean = false,
    val canUseCoupon: Boolean = false,
    val telnevel: Telnevel?,
    val couponMessage: String?,
    val deliveryDates: List<String?>?,
    val deliveryServices: DeliveryServices?,
    var items: List<BasketItem?>?,
    var oldPrice: Float?,
    val payments: List<PaymentVariant?>?,
    var price: Float?,
    val volume: Float?,
    val weight: Float?
) : BaseResponse() {

    /**
     * Booleans become ints through the private toInt below. Telnevel is written inline without a
     * class name, so the reader calls Telnevel's creator directly after the flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(canUseBonuses.toInt())
            writeInt(canUseCoupon.toInt())
            if (telnevel == null) {
                writeInt(0)
            } else {
                writeInt(1)
                telnevel.writeToParcel(this, flags)
            }
            writeString(couponMessage)
            // writeStringList accepts a null list and createStringArrayList returns null for it,
            // so this field needs no extra flag.
            writeStringList(deliveryDates)
            writeParcelable(deliveryServices, flags)
            // For example, two items write 1, then 2, then two parcelables, while a null list
            // writes only 0. writeParcelable also records null elements.
            if (items == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(items!!.size)
                items!!.forEach { writeParcelable(it, flags) }
            }
            if (oldPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(oldPrice!!)
            }
            if (payments == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(payments.size)
                payments.forEach { writeParcelable(it, flags) }
            }
            if (price == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(price!!)
            }
            if (volume == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(volume)
            }
            if (weight == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(weight)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Basket> {
        override fun createFromParcel(parcel: Parcel): Basket {
            // Kotlin evaluates constructor arguments left to right, so the reads follow the write
            // order above. A mismatch would shift every later value.
            return Basket(
                parcel.readInt().toBoolean(),
                parcel.readInt().toBoolean(),
                if (parcel.readInt() == 0) null else parcelableCreator<Telnevel>().createFromParcel(parcel),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readParcelable(Basket::class.java.classLoader),
                if (parcel.readInt() == 0) null else arrayListOf<BasketItem?>().apply {
                    repeat(parcel.readInt()) { add(parcel.readParcelable(Basket::class.java.classLoader)) }
                },
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else arrayListOf<PaymentVariant?>().apply {
                    repeat(parcel.readInt()) { add(parcel.readParcelable(Basket::class.java.classLoader)) }
                },
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
            )
        }

        override fun newArray(size: Int): Array<Basket?> {
            return arrayOfNulls(size)
        }

        /**
         * Any nonzero int reads as true, which matches toInt writing 1 for true and 0 for false.
         */
        private fun Int.toBoolean() = this != 0
    }

    private fun Boolean.toInt() = if (this) 1 else 0
}
