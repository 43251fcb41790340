/*
 * Message entry with an optional code, label and target, mapped from JSON by a generated adapter
 * and written to a Parcel as three strings. BaseResponse writes and reads its messages list
 * through these methods, so the order code, label, target must match on both sides.
 */
package ru.eltalin.obbevex.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResponseMessage(
        val code: String?,
        val label: String?,
        val target: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(label)
        out.writeString(target)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseResponseMessage> = object : Parcelable.Creator<BaseResponseMessage> {
            override fun createFromParcel(out: Parcel): BaseResponseMessage {
                return BaseResponseMessage(
                        code = out.readString(),
                        label = out.readString(),
                        target = out.readString()
                )
            }

            override fun newArray(size: Int): Array<BaseResponseMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
