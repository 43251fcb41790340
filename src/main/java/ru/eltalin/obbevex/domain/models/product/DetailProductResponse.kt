/*
 * Holds a product detail record made of nullable strings, Long and Float values and two
 * string-keyed maps, one of strings and one of ProductItem. Moshi reads it from JSON, with
 * snake_case names mapped by @Json, while writeToParcel and the CREATOR flatten it into a Parcel
 * and rebuild it. The two sides form one positional stream with no field names, so each field must
 * be written and read at the same position and in the same form. Any added or reordered field has
 * to change both methods together.
 */
package ru.eltalin.obbevex.domain.models.product

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.LinkedHashMap
import ru.eltalin.obbevex.domain.models.BaseResponse

@JsonClass(generateAdapter = true)
data class DetailProductResponse(
    val id: String?,
    val article: String?,
    val bars: Map<String, String>?,
    val basicUnit: String?,
    @Json(name = "default_id") val defaultId: Long?,
    val depth: Float?,
    @Json(name = "description_full") val descriptionFull: String?,
    @Json(name = "discount_value") val discountValue: Float?,
    val height: Float?,
    @Json(name = "height_above_floor") val heightAboveFloor: Float?,
    val items: Map<String, ProductItem>?,
    val length: Float?,
    val name: String?,
    val rating: Long?,
    @Json(name = "rating_shoppilot") val ratingShoppilot: Float?,
    @Json(name = "section_name") val sectionName: String?,
    val supplier: Long?,
    @Json(name = "supplier_title") val supplierTitle: String?,
    val url: String?,
    val weight: Float?
): BaseResponse() {
    // Nullable values and maps are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag because writeString records null itself and readString
        // returns it.
        parcel.writeString(id)
        parcel.writeString(article)

        // Example: bars {"a":"1","b":"2"} is written as 1, 2, "a", "1", "b", "2", while null bars
        // is written as the single int 0 with no size or entries.
        if (bars == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(bars.size)

            // Entries are written in the map's iteration order, and the reader inserts them into a
            // LinkedHashMap in that same order.
            for ((key, value) in bars) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }

        parcel.writeString(basicUnit)

        if (defaultId == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeLong(defaultId)
        }

        // A null value writes only the flag, so the reader must not read a float after a 0.
        // Skipping or adding a read here would shift every later field.
        if (depth == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeFloat(depth)
        }

        parcel.writeString(descriptionFull)

        if (discountValue == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeFloat(discountValue)
        }

        if (height == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeFloat(height)
        }

        if (heightAboveFloor == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeFloat(heightAboveFloor)
        }

        if (items == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)

            // Each ProductItem writes itself straight after its key, so ProductItem.CREATOR must
            // consume exactly what its writeToParcel emits, or the fields after items are read
            // from the wrong offsets.
            for ((key, value) in items) {
                parcel.writeString(key)
                value.writeToParcel(parcel, flags)
            }
        }

        if (length == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeFloat(length)
        }

        parcel.writeString(name)

        if (rating == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeLong(rating)
        }

        if (ratingShoppilot == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeFloat(ratingShoppilot)
        }

        parcel.writeString(sectionName)

        if (supplier == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeLong(supplier)
        }

        parcel.writeString(supplierTitle)

        parcel.writeString(url)

        if (weight == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeFloat(weight)
        }
    }

    companion object CREATOR: Parcelable.Creator<DetailProductResponse> {
        override fun createFromParcel(parcel: Parcel): DetailProductResponse {
            // Kotlin evaluates named arguments in the order they are written at the call site, so
            // this argument list, not the constructor's parameter order, fixes the read sequence,
            // which matches writeToParcel.
            return DetailProductResponse(
                id = parcel.readString(),
                article = parcel.readString(),
                bars = parcel.run {
                    // Only 0 means null; any other flag value is treated as present and followed
                    // by the size.
                    when (readInt()) {
                        0 -> null
                        else -> {
                            val size = readInt()
                            // The size read from the parcel presizes the map, and each key is read
                            // as a nullable string before the map is cast to the declared type.
                            val barMap = LinkedHashMap<String?, String?>(size)

                            for (i in 0 until size) {
                                val key = readString()
                                val value = readString()
                                barMap[key] = value
                            }

                            barMap as Map<String, String>
                        }
                    }
                },
                basicUnit = parcel.readString(),
                defaultId = parcel.run {
                    // Example: a defaultId of 42 arrives as 1 then 42 and is read back, while a
                    // leading 0 yields null with nothing further consumed.
                    when (readInt()) {
                        0 -> null
                        else -> readLong()
                    }
                },
                depth = parcel.run {
                    when (readInt()) {
                        0 -> null
                        else -> readFloat()
                    }
                },
                descriptionFull = parcel.readString(),
                discountValue = parcel.run {
                    when (readInt()) {
                        0 -> null
                        else -> readFloat()
                    }
                },
                height = parcel.run {
                    when (readInt()) {
                        0 -> null
                        else -> readFloat()
                    }
                },
                heightAboveFloor = parcel.run {
                    when (readInt()) {
                        0 -> null
                        else -> readFloat()
                    }
                },
                items = parcel.run {
                    when (readInt()) {
                        0 -> null
                        else -> {
                            val size = readInt()
                            val itemMap = LinkedHashMap<String?, ProductItem>(size)

                            for (i in 0 until size) {
                                val key = readString()
                                // Reads the item in place from the same parcel, moving its
                                // position past the item's fields.
                                val value = ProductItem.CREATOR.createFromParcel(parcel)
                                itemMap[key] = value
                            }

                            itemMap as Map<String, ProductItem>
                        }
                    }
                },
                length = parcel.run {
                    when (readInt()) {
                        0 -> null
                        else -> readFloat()
                    }
                },
                name = parcel.readString(),
                rating = parcel.run {
                    when (readInt()) {
                        0 -> null
                        else -> readLong()
                    }
                },
                ratingShoppilot = parcel.run {
                    when (readInt()) {
                        0 -> null
                        else -> readFloat()
                    }
                },
                sectionName = parcel.readString(),
                supplier = parcel.run {
                    when (readInt()) {
                        0 -> null
                        else -> readLong()
                    }
                },
                supplierTitle = parcel.readString(),
                url = parcel.readString(),
                weight = parcel.run {
                    // Weight is the last value written, so after this read the parcel position
                    // sits just past this object's data.
                    when (readInt()) {
                        0 -> null
                        else -> readFloat()
                    }
                }
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator needs
         * for typed arrays.
         */
        override fun newArray(size: Int): Array<DetailProductResponse?> {
            return arrayOfNulls(size)
        }
    }
}
