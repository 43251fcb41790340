/*
 * NotificationParameters carries a notification's message id, creation date, type and unread flag.
 * @Json maps the snake_case JSON keys to these properties. The class also supports Parcel
 * transport: the nullable Int and Boolean are written as a presence flag followed by the value,
 * and the strings are written directly.
 */
package ru.eltalin.obbevex.domain.models.notification

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationParameters(
    @Json(name = "message_id") val messageId: Int?,
    @Json(name = "message_date_create") val messageDateCreate: String?,
    @Json(name = "message_type") val messageType: String?,
    @Json(name = "unread") val unread: Boolean?
) : Parcelable {
    /**
     * The Int and the Boolean each take a flag int and then, only when the flag is nonzero, a
     * value int. For example, unread = false is written as 1, 0 and read back as false. A flag of
     * 0 gives null without reading a further int.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        if (messageId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(messageId)
        }
        parcel.writeString(messageDateCreate)
        parcel.writeString(messageType)
        if (unread == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean has no direct parcel slot here, so it travels as 1 for true and 0 for
            // false.
            parcel.writeInt(if (unread) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationParameters> {
        override fun createFromParcel(parcel: Parcel): NotificationParameters {
            return NotificationParameters(parcel)
        }

        override fun newArray(size: Int): Array<NotificationParameters?> {
            return arrayOfNulls(size)
        }
    }
}
