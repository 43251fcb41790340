/*
 * Holds the range part of a product filter: string maps for bar and supplier, a map of ExtraProps,
 * and Size values for depth, height, length and price. Moshi builds it from JSON, and the @Json
 * annotation maps the key extra_props to extraProps. It also travels through Android Parcels.
 * writeToParcel and the Parcel constructor must visit the fields in the same order with the same
 * flag and count layout, because a Parcel carries no field names.
 */
package ru.eltalin.obbevex.domain.models.product.filter

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductFilterRange(
    val bar: Map<String, String>?,
    val depth: Size?,
    @Json(name = "extra_props")
    val extraProps: Map<String, ExtraProps>?,
    val height: Size?,
    val length: Size?,
    val price: Size?,
    val supplier: Map<String, String>?,
) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag; maps also carry their size.
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.run {
            // The count comes before the entries, so it both sizes the map and bounds the loop.
            // LinkedHashMap keeps the entries in the order they were written.
            val count = readInt()
            LinkedHashMap<String?, String?>(count).apply { repeat(count) { put(readString(), readString()) } }
                    as Map<String, String>
        },
        if (parcel.readInt() == 0) null else Size.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.run {
            val count = readInt()
            // Each entry is a key string followed by a nested ExtraProps. The parcelize creator
            // must consume exactly what ExtraProps.writeToParcel wrote, or every later field
            // shifts.
            LinkedHashMap<String?, ExtraProps?>(count)
                    .apply { repeat(count) { put(readString(), parcelableCreator<ExtraProps>().createFromParcel(parcel)) } }
                    as Map<String, ExtraProps>
        },
        if (parcel.readInt() == 0) null else Size.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Size.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Size.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.run {
            val count = readInt()
            LinkedHashMap<String?, String?>(count).apply { repeat(count) { put(readString(), readString()) } }
                    as Map<String, String>
        }
    )

    /**
     * Example: with bar set to a→x and depth null, this writes 1, 1, "a", "x", then 0 for depth,
     * and continues in constructor order down to supplier.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bar == null) parcel.writeInt(0)
        else parcel.writeInt(1).run {
            parcel.writeInt(bar.size).apply { bar.forEach { parcel.writeString(it.key); parcel.writeString(it.value) } }
        }
        if (depth == null) parcel.writeInt(0)
        else parcel.writeInt(1).run { depth.writeToParcel(parcel, flags) }
        if (extraProps == null) parcel.writeInt(0)
        else parcel.writeInt(1).run {
            // Keys are written as strings, and each value writes itself in place, right after its
            // key.
            parcel.writeInt(extraProps.size).apply { extraProps.forEach { parcel.writeString(it.key); it.value.writeToParcel(parcel, flags) } }
        }
        if (height == null) parcel.writeInt(0)
        else parcel.writeInt(1).run { height.writeToParcel(parcel, flags) }
        if (length == null) parcel.writeInt(0)
        else parcel.writeInt(1).run { length.writeToParcel(parcel, flags) }
        if (price == null) parcel.writeInt(0)
        else parcel.writeInt(1).run { price.writeToParcel(parcel, flags) }
        if (supplier == null) parcel.writeInt(0)
        else parcel.writeInt(1).run {
            parcel.writeInt(supplier.size).apply { supplier.forEach { parcel.writeString(it.key); parcel.writeString(it.value) } }
        }
    }

    /**
     * Returns 0, so no special contents such as file descriptors are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Android looks up the Creator under the name CREATOR. createFromParcel hands the Parcel to
     * the secondary constructor, and newArray supplies typed arrays of nulls.
     */
    companion object CREATOR : Parcelable.Creator<ProductFilterRange> {
        override fun createFromParcel(parcel: Parcel): ProductFilterRange = ProductFilterRange(parcel)
        override fun newArray(size: Int): Array<ProductFilterRange?> = arrayOfNulls(size)
    }
}
