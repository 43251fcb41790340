package ru.eltalin.obbevex.domain.models.profile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import ru.eltalin.obbevex.domain.models.BaseResponse

@JsonClass(generateAdapter = true)
data class Set2(
    val appIdAndroid: List<AppIdAndroid>?,
    val firstName: String?,
    val sessionID: String?,
    val userID: String?,
    var email: String? = null,
    val login: String?,
    val password: String?

):BaseResponse() {

    /**
     * Field order here must match the argument order in createFromParcel, which reads each value
     * positionally.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list is written as a presence flag, then its size and items
        if (appIdAndroid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(appIdAndroid.size)
            appIdAndroid.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(firstName)
        parcel.writeString(sessionID)
        parcel.writeString(userID)
        parcel.writeString(email)
        parcel.writeString(login)
        parcel.writeString(password)
    }

    companion object CREATOR : Parcelable.Creator<Set2> {
        override fun createFromParcel(parcel: Parcel): Set2 {
            // The email argument is read here like any other field, so a parcelled email survives
            // even though the constructor defaults it to null.
            return Set2(
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { AppIdAndroid.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Set2?> {
            return arrayOfNulls(size)
        }
    }
}
