/*
 * A sort option with text fields and an optional numeric sort value, readable from JSON and passed
 * as a Parcelable. The three strings are written in constructor order, followed by sort, which is
 * stored as a presence flag and then the value.
 */
package ru.eltalin.obbevex.domain.models.product

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductSort(
    val by: String?,
    val order: String?,
    val title: String?,
    val sort: Int?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // A zero flag marks a null value, otherwise the value follows
        if (parcel.readInt() == 0) null else parcel.readInt())

    /**
     * For example, sort = 3 is written as 1 followed by 3, while a null sort is written as a
     * single 0. The constructor above reads in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(by)
            writeString(order)
            writeString(title)
            val sortValue = sort
            if (sortValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sortValue)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductSort> {
        override fun createFromParcel(parcel: Parcel): ProductSort {
            return ProductSort(parcel)
        }

        override fun newArray(size: Int): Array<ProductSort?> {
            return arrayOfNulls(size)
        }
    }
}
