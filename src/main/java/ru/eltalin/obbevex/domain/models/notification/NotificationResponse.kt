/*
 * NotificationResponse wraps one page of notifications from the server: the message list, a
 * Pagination, an error flag, and a message, response code and timestamp. When it is built from
 * JSON, error falls back to false if the key is absent. When it is parcelled, the parcel
 * constructor must read in exactly the order writeToParcel writes. Pagination travels through its
 * own Parcelable implementation and is read back with parcelize's parcelableCreator.
 */
package ru.eltalin.obbevex.domain.models.notification

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import ru.eltalin.obbevex.domain.models.Pagination

@JsonClass(generateAdapter = true)
data class NotificationResponse(

    val messages: List<Notification>?,
    val pagination: Pagination?,
    var error: Boolean = false,
    var message: String?,
    var responseCode: Long?,
    var TimeStamp: Int?

) : Parcelable {
    /**
     * Every read below consumes values in writeToParcel's order. The error flag is a bare int with
     * no presence flag, because that property can never be null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt().let {
            // The capacity is preset to the count read, so adding the elements never triggers a
            // resize.
            val list = ArrayList<Notification>(it)
            repeat(it) {
                list.add(Notification.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else parcelableCreator<Pagination>().createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        if (messages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count must precede the elements so that the reader knows how many Notification
            // records to consume.
            parcel.writeInt(messages.size)
            messages.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (pagination == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pagination.writeToParcel(parcel, flags)
        }
        // Unlike the nullable fields, error is written with no flag, matching the bare readInt in
        // the constructor.
        parcel.writeInt(if (error) 1 else 0)
        parcel.writeString(message)
        // responseCode and TimeStamp are var properties, so they are copied into locals; the null
        // check can then smart-cast the copy to a non-null value.
        val responseCode = this.responseCode
        if (responseCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(responseCode)
        }
        val timeStamp = this.TimeStamp
        if (timeStamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(timeStamp)
        }
    }

    companion object CREATOR : Parcelable.Creator<NotificationResponse> {
        override fun createFromParcel(parcel: Parcel): NotificationResponse {
            return NotificationResponse(parcel)
        }

        override fun newArray(size: Int): Array<NotificationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
