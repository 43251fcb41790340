/*
 * Notification holds a notification's body, code, parameters, target and title, all nullable, and
 * is read from JSON by a Moshi adapter and passed between Android components as a Parcelable. The
 * parcel constructor reads fields in exactly the order writeToParcel writes them, so the two must
 * change together.
 */
package ru.eltalin.obbevex.domain.models.notification

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Notification(
    val body: String?,
    val code: String?,
    val parameters: NotificationParameters?,
    val target: String?,
    val title: String?
) : Parcelable {
    /**
     * The parameters are read only after an int flag: 0 gives null, and any other value means
     * NotificationParameters' own parcel layout follows inline.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else NotificationParameters.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeString(code)
        // A leading 0/1 flag marks whether the parameters follow
        if (parameters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parameters.writeToParcel(parcel, flags)
        }
        parcel.writeString(target)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            return Notification(parcel)
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }

}
