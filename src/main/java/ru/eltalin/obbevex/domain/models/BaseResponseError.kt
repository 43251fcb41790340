/*
 * Error entry with an optional message and code, read from JSON by a generated adapter and stored
 * in a Parcel as two strings in a fixed order.
 */
package ru.eltalin.obbevex.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResponseError(
    val message: String?,
    val code: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads message and then code, so this write order must stay the same.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
        out.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseResponseError> = object : Parcelable.Creator<BaseResponseError> {
            override fun createFromParcel(out: Parcel): BaseResponseError {
                return BaseResponseError(
                    message = out.readString(),
                    code = out.readString()
                )
            }

            override fun newArray(size: Int): Array<BaseResponseError?> {
                return arrayOfNulls(size)
            }
        }
    }
}
