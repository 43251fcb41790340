/*
 * Open response model with a code, an error flag, messages and a timestamp, mapped by a generated
 * Moshi adapter and stored in an Android Parcel. writeToParcel and CREATOR must agree field by
 * field. Each nullable number and the list are preceded by an int flag, 0 for null and 1 for
 * present, and the reader consumes the same ints in the same order.
 */
package ru.eltalin.obbevex.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BaseResponse(
        var code: Int? = null,
        var error: Boolean = false,
        var message: String? = null,
        var messages: List<BaseResponseMessage>? = null,
        var responseCode: Long? = null,
        var timeStamp: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val code = code
        if (code == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(code)
        }
        // The boolean travels as an int and is read back as true for any non-zero value.
        out.writeInt(if (error) 1 else 0)
        out.writeString(message)
        val messages = messages
        if (messages == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The list size precedes its items so that the creator knows how many
            // BaseResponseMessage records to read.
            out.writeInt(messages.size)
            for (messagesItem in messages) {
                messagesItem.writeToParcel(out, flags)
            }
        }
        val responseCode = responseCode
        if (responseCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(responseCode)
        }
        val timeStamp = timeStamp
        if (timeStamp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(timeStamp)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseResponse> = object : Parcelable.Creator<BaseResponse> {
            override fun createFromParcel(out: Parcel): BaseResponse {
                // Named arguments are evaluated in the order they are written here, which keeps
                // these reads in step with the writes in writeToParcel.
                return BaseResponse(
                        code = if (out.readInt() == 0) null else out.readInt(),
                        error = out.readInt() != 0,
                        message = out.readString(),
                        messages = if (out.readInt() == 0) null else mutableListOf<BaseResponseMessage>().apply {
                            repeat(out.readInt()) {
                                add(BaseResponseMessage.CREATOR.createFromParcel(out))
                            }
                        },
                        responseCode = if (out.readInt() == 0) null else out.readLong(),
                        timeStamp = if (out.readInt() != 0) out.readInt() else null
                )

            }

            override fun newArray(size: Int): Array<BaseResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
