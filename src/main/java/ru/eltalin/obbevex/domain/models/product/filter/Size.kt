/*
 * Describes a size filter with an optional numeric range, a name and a unit. Instances move
 * between components as a Parcelable and are read from JSON by the generated Moshi adapter.
 */
package ru.eltalin.obbevex.domain.models.product.filter

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Size(
    val min: Float?,
    val max: Float?,
    val name: String?,
    val unit: String?
) : Parcelable {
    // Nullable floats are written as a presence flag followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (min == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(min)
        }
        if (max == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(max)
        }
        // writeString accepts null directly, so the two strings need no presence flag.
        parcel.writeString(name)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Size> {
        override fun createFromParcel(parcel: Parcel): Size {
            // The reads must follow the write order exactly: flag and float for min, flag and
            // float for max, then name and unit. The ==0 and !=0 tests are equivalent ways of
            // checking the same flag.
            return Size(
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Size?> {
            return arrayOfNulls(size)
        }
    }
}
