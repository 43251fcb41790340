/*
 * A title and value pair that can be read from JSON and sent as a Parcelable; the parcel holds the
 * two strings in constructor order.
 */
package ru.eltalin.obbevex.domain.models.product

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductServiceParam(
    val title: String?,
    val value: String?
) : Parcelable {
    /**
     * Reads title and then value, mirroring writeToParcel. A null written by writeString is read
     * back as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(value)
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductServiceParam> {
        override fun createFromParcel(parcel: Parcel): ProductServiceParam {
            return ProductServiceParam(parcel)
        }

        override fun newArray(size: Int): Array<ProductServiceParam?> {
            return arrayOfNulls(size)
        }
    }
}
