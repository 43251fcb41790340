/*
 * Describes an app identifier pair that can be passed as a Parcelable and read from JSON with
 * snake_case keys.
 */
package ru.eltalin.obbevex.domain.models.profile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppIdAndroid(
    @Json(name = "app_id") val appId: String?,
    @Json(name = "app_type_id") val appTypeId: String?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appId)
        parcel.writeString(appTypeId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AppIdAndroid> {
        /**
         * Reads appId and then appTypeId, the same order writeToParcel uses.
         */
        override fun createFromParcel(parcel: Parcel) = AppIdAndroid(parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<AppIdAndroid>(size)
    }
}
