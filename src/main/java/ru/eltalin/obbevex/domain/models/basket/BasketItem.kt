/*
 * BasketItem is one cart line, parsed from snake_case JSON keys through Moshi's generated adapter
 * and carried between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must list fields in the same order with the same encoding. Each
 * nullable number, boolean or list gets a 0/1 presence flag first, nullable strings use plain
 * writeString, and quantity is a bare int. Basket writes these items with writeParcelable, so this
 * creator is what rebuilds them there.
 */
package ru.eltalin.obbevex.domain.models.basket

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasketItem(
    @Json(name = "availability")
    val availability: Boolean?,
    @Json(name = "price_base")
    val basePrice: Float?,
    @Json(name = "discounts")
    val discounts: List<Discount>?,
    @Json(name = "earned_bonus")
    val earnedBonus: List<EarnedBonus>?,
    @Json(name = "image")
    val image: String?,
    @Json(name = "model_id")
    val modelId: String?,
    @Json(name = "old_price")
    val oldPrice: Float?,
    @Json(name = "price")
    val price: Float?,
    @Json(name = "prodId")
    val prodId: String?,
    @Json(name = "quantity")
    var quantity: Int = 0,
    @Json(name = "rating_shoppilot")
    var ratingShoppilot: Float? = null,
    @Json(name = "section_name")
    val sectionName: String?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "supplier")
    val supplier: String?,
    @Json(name = "supplier_title")
    val supplierTitle: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "uri")
    val uri: String?,
    @Json(name = "volume")
    val volume: Float?,
    @Json(name = "weight")
    val weight: Float?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * For availability the flag means two ints: true writes 1 then 1, false writes 1 then 0, and
     * null writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (availability == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(availability.toInt())
            }
            if (basePrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(basePrice)
            }
            // Discounts are written inline through their own writeToParcel with no class name, so
            // no element may be null, and createFromParcel rebuilds each one with
            // Discount.CREATOR. The count comes first, so three discounts write 1, then 3, then
            // three records.
            if (discounts == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(discounts.size)
                discounts.forEach { it.writeToParcel(this, flags) }
            }
            // This uses the same layout as discounts and is read back through EarnedBonus.CREATOR.
            if (earnedBonus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(earnedBonus.size)
                earnedBonus.forEach { it.writeToParcel(this, flags) }
            }
            // writeString stores null itself and readString returns it, so strings need no flag.
            writeString(image)
            writeString(modelId)
            if (oldPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(oldPrice)
            }
            if (price == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(price)
            }
            writeString(prodId)
            // quantity is non-null and defaults to 0 when the JSON omits it, so it is written
            // without a flag.
            writeInt(quantity)
            if (ratingShoppilot == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(ratingShoppilot!!)
            }
            writeString(sectionName)
            writeString(status)
            writeString(supplier)
            writeString(supplierTitle)
            writeString(title)
            writeString(uri)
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

    companion object CREATOR : Parcelable.Creator<BasketItem> {
        /**
         * Each positional argument consumes the next values in the parcel, because Kotlin
         * evaluates arguments left to right. Reordering any argument would misread every field
         * after it.
         */
        override fun createFromParcel(parcel: Parcel): BasketItem {
            return BasketItem(
                if (parcel.readInt() == 0) null else parcel.readInt().toBoolean(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else arrayListOf<Discount>().apply {
                    repeat(parcel.readInt()) { add(Discount.CREATOR.createFromParcel(parcel)) }
                },
                if (parcel.readInt() == 0) null else arrayListOf<EarnedBonus>().apply {
                    repeat(parcel.readInt()) { add(EarnedBonus.CREATOR.createFromParcel(parcel)) }
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() != 0) parcel.readFloat() else null,
            )
        }

        override fun newArray(size: Int): Array<BasketItem?> {
            return arrayOfNulls(size)
        }

        /**
         * A nonzero int reads as true, which is the inverse of toInt.
         */
        private fun Int.toBoolean() = this != 0
    }

    private fun Boolean.toInt() = if (this) 1 else 0
}
