/*
 * Holds review paging metadata, seven optional counters and page numbers parsed from JSON through
 * the generated adapter, and lets the object travel between Android components as a Parcelable.
 * writeToParcel and CREATOR form a matched pair: each field is written as an Int presence flag (0
 * for null, 1 otherwise) followed by a Long only when present, and createFromParcel reads them
 * back in the same field order.
 */
package ru.eltalin.obbevex.domain.models.review

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewMeta(
    @Json(name = "count_negative_reviews") val countNegativeReviews: Long?,
    @Json(name = "count_positive_reviews") val countPositiveReviews: Long?,
    @Json(name = "current_page") val currentPage: Long?,
    @Json(name = "next_page") val nextPage: Long?,
    @Json(name = "prev_page") val prevPage: Long?,
    @Json(name = "total_count") val totalCount: Long?,
    @Json(name = "total_pages") val totalPages: Long?
) : Parcelable {

    // Each nullable value is written as a presence flag followed by the value itself.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The field order here must match the argument order in createFromParcel; reordering
        // either side shifts every later value.
        if (countNegativeReviews == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(countNegativeReviews)
        }
        if (countPositiveReviews == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(countPositiveReviews)
        }
        if (currentPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(currentPage)
        }
        if (nextPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(nextPage)
        }
        if (prevPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(prevPage)
        }
        if (totalCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(totalCount)
        }
        if (totalPages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(totalPages)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewMeta> {
        override fun createFromParcel(parcel: Parcel): ReviewMeta {
            // Each argument consumes one flag and, if that flag is non-zero, one Long, so a null
            // currentPage takes 4 bytes and a present one takes 12.
            return ReviewMeta(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ReviewMeta?> {
            return arrayOfNulls(size)
        }
    }


}
