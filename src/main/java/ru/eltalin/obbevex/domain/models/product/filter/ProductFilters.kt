/*
 * Groups a product's filter data: a color map, the ProductFilter, and the ProductFilterRange.
 * Moshi builds it from JSON, and it also moves through Android Parcels. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them, each behind a 0/1 presence
 * flag.
 */
package ru.eltalin.obbevex.domain.models.product.filter

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductFilters(
    val colors: Map<String, Color>?,
    var filter: ProductFilter?,
    val range: ProductFilterRange?,
) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag; the map also carries its size.
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.run {
            val count = readInt()
            // Entry count first, then key and Color pairs; each Color is rebuilt by its parcelize
            // creator.
            LinkedHashMap<String?, Color?>(count).apply {
                repeat(count) { put(readString(), parcelableCreator<Color>().createFromParcel(parcel)) }
            } as Map<String, Color>
        },
        if (parcel.readInt() == 0) null else parcelableCreator<ProductFilter>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProductFilterRange.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (colors == null) parcel.writeInt(0)
        else parcel.writeInt(1).run {
            parcel.writeInt(colors.size).apply { colors.forEach { parcel.writeString(it.key); it.value.writeToParcel(parcel, flags) } }
        }
        // filter is a var, so the null check cannot smart-cast it, and !! reads it again.
        if (filter == null) parcel.writeInt(0)
        else parcel.writeInt(1).run { filter!!.writeToParcel(parcel, flags) }
        if (range == null) parcel.writeInt(0)
        else parcel.writeInt(1).run { range.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds the Creator by the name CREATOR. It delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ProductFilters> {
        override fun createFromParcel(parcel: Parcel): ProductFilters = ProductFilters(parcel)
        override fun newArray(size: Int): Array<ProductFilters?> = arrayOfNulls(size)
    }
}
