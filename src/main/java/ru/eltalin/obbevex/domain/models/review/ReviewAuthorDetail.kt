/*
 * A Parcelable review author entry made of four nullable strings, with a Moshi-generated JSON
 * adapter requested through @JsonClass.
 */
package ru.eltalin.obbevex.domain.models.review

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewAuthorDetail(
    val id: String?,
    val label: String?,
    val name: String?,
    val value: String?
) : Parcelable {

    /**
     * The fields are written in the order id, label, name, value. createFromParcel reads them back
     * in that same order, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires this CREATOR; it rebuilds the entry from the four strings in order.
     */
    companion object CREATOR : Parcelable.Creator<ReviewAuthorDetail> {
        override fun createFromParcel(parcel: Parcel): ReviewAuthorDetail {
            return ReviewAuthorDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReviewAuthorDetail?> {
            return arrayOfNulls(size)
        }
    }
}
