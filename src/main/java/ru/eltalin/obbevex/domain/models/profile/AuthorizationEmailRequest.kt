/*
 * Carries an email login request made of email, password and a numeric region. It can be passed as
 * a Parcelable or serialised to JSON, and all three fields are non-null.
 */
package ru.eltalin.obbevex.domain.models.profile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorizationEmailRequest(
    val email: String,
    val password: String,
    val region: Long
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order is email, password, region, and createFromParcel reads in this same order.
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeLong(region)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthorizationEmailRequest> {
        override fun createFromParcel(parcel: Parcel): AuthorizationEmailRequest {
            // The !! assertions rely on writeToParcel having written non-null strings. A parcel
            // holding null in either position throws NullPointerException here.
            return AuthorizationEmailRequest(parcel.readString()!!, parcel.readString()!!, parcel.readLong())
        }

        override fun newArray(size: Int): Array<AuthorizationEmailRequest?> {
            return arrayOfNulls(size)
        }
    }
}
