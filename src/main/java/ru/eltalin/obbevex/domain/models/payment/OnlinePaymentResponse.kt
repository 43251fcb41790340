/*
 * Holds the optional message and status text of a payment reply. Moshi reads it from JSON through
 * a generated adapter, and it moves between Android components as a Parcelable that writes and
 * reads back its two strings in the same order.
 */
package ru.eltalin.obbevex.domain.models.payment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnlinePaymentResponse(
    val message: String?,
    val status: String?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(status)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<OnlinePaymentResponse> {
        /**
         * Reads message before status, matching the order in which writeToParcel writes them.
         */
        override fun createFromParcel(parcel: Parcel): OnlinePaymentResponse {
            return OnlinePaymentResponse(
                message = parcel.readString(),
                status = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OnlinePaymentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
