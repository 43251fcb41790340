/*
 * Holds the id and success flag returned for a transaction and extends BaseResponse, whose other
 * fields the JSON adapter fills. Only id and success go into a parcel: success is written as a
 * presence flag followed by 1 or 0, and the creator reads them back in that order.
 */
package ru.eltalin.obbevex.domain.models.transaction

import android.os.Parcel
import android.os.Parcelable

import ru.eltalin.obbevex.domain.models.BaseResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionResponse(
    @Json(name = "id")
    val id: String?,
    @Json(name = "success")
    val success: Boolean?
) : BaseResponse() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // A leading flag marks whether the success value is present
        if (success == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The boolean is stored as an int, and the reader treats any non-zero value as true.
            dest.writeInt(if (success) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionResponse> = TransactionResponseCreator()
    }

    class TransactionResponseCreator : Parcelable.Creator<TransactionResponse> {
        override fun createFromParcel(dest: Parcel) = TransactionResponse(
            dest.readString(),
            if (dest.readInt() == 0) null else dest.readInt() != 0
        )
        override fun newArray(size: Int) = arrayOfNulls<TransactionResponse?>(size)
    }
}
