/*
 * Wraps a page of reviews together with its ReviewMeta as a BaseResponse subtype. It is decoded
 * from JSON by the generated adapter and parcelled by hand.
 */
package ru.eltalin.obbevex.domain.models.review

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import ru.eltalin.obbevex.domain.models.BaseResponse

@JsonClass(generateAdapter = true)
data class ReviewResponse(
    val data: List<Review>?,
    val meta: ReviewMeta?
) : BaseResponse() {

    // Nullable parts are written as a presence flag followed by their content.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Layout: a flag, then, for a present list, its size followed by each Review's own parcel
        // data. An empty list writes flag 1 and size 0 and reads back as an empty list, not null.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (review in data) {
                review.writeToParcel(parcel, flags)
            }
        }
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReviewResponse> {
        override fun createFromParcel(parcel: Parcel): ReviewResponse {
            val list: ArrayList<Review>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(Review.CREATOR.createFromParcel(parcel))
                }
            }
            val meta = if (parcel.readInt() != 0) ReviewMeta.CREATOR.createFromParcel(parcel) else null
            return ReviewResponse(list, meta)
        }

        override fun newArray(size: Int): Array<ReviewResponse?> {
            return arrayOfNulls(size)
        }
    }


}
