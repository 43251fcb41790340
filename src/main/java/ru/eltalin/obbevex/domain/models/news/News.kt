/*
 * Holds one news entry that a Moshi adapter fills from JSON and that is passed between Android
 * components as a Parcelable. writeToParcel writes the eight fields in declaration order, and
 * CREATOR reads them back in that same order, so the two must change together. The two nullable
 * Long fields each carry an extra Int flag.
 */
package ru.eltalin.obbevex.domain.models.news

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class News (
    @Json(name = "id") val id: String?,
    @Json(name = "date") val date: String?,
    @Json(name = "date_from") val dateFrom: Long?,
    @Json(name = "date_str") val dateStr: String?,
    @Json(name = "date_to") val dateTo: Long?,
    @Json(name = "image_link") val imageLink: String?,
    @Json(name = "text") val text: String?,
    @Json(name = "title") val title: String?
) : Parcelable
{
    // Returns 0 because no field is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(date)
        // A flag in front of each nullable long tells whether a value follows
        if (dateFrom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dateFrom)
        }
        parcel.writeString(dateStr)
        // Same flag scheme as dateFrom: null writes only 0, while 1700 writes 1 then 1700, so the
        // reader takes either one value or two.
        if (dateTo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dateTo)
        }
        parcel.writeString(imageLink)
        parcel.writeString(text)
        parcel.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<News> = object : Parcelable.Creator<News> {
            // Reads in write order. A flag of 0 yields null without reading a long, which keeps
            // the later string reads aligned with what was written.
            override fun createFromParcel(parcel: Parcel) = News(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<News?>(size)
        }
    }
}
