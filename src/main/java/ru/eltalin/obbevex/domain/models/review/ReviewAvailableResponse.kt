/*
 * A review-availability response that adds a success flag, false by default, to BaseResponse and
 * can be parcelled through its CREATOR.
 */
package ru.eltalin.obbevex.domain.models.review

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import ru.eltalin.obbevex.domain.models.BaseResponse

@JsonClass(generateAdapter = true)
data class ReviewAvailableResponse(
    var success: Boolean = false
) : BaseResponse() {

    /**
     * Only success is parcelled, stored as 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ReviewAvailableResponse> {
        override fun createFromParcel(parcel: Parcel): ReviewAvailableResponse {
            // Any nonzero int reads back as true.
            return ReviewAvailableResponse(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ReviewAvailableResponse?> {
            return arrayOfNulls(size)
        }
    }
}
