/*
 * Holds one rating entry (id, label, name and a numeric value) parsed from JSON and made
 * Parcelable by hand. writeToParcel and createFromParcel must keep the same field order: three
 * strings, then a presence flag and an optional Long.
 */
package ru.eltalin.obbevex.domain.models.review

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewRatingDetail(
    val id: String?,
    val label: String?,
    val name: String?,
    val value: Long?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString encodes null itself, so only the Long needs an explicit flag.
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeString(name)
        // Presence flag followed by the value.
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewRatingDetail> {
        override fun createFromParcel(parcel: Parcel): ReviewRatingDetail {
            // Reads in write order; a flag of 0 yields a null value and reads no further bytes for
            // that field.
            return ReviewRatingDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ReviewRatingDetail?> {
            return arrayOfNulls(size)
        }
    }


}
