/*
 * Response model carrying an installation id, hub name and connection string, which Moshi reads
 * from JSON and which can be written to and read from an Android Parcel.
 */
package ru.eltalin.obbevex.domain.models.installation_info

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import ru.eltalin.obbevex.domain.models.BaseResponse

@JsonClass(generateAdapter = true)
data class InstallationInfo(
    val installationId: String?,
    val hubName: String?,
    val connectionString: String?
) : BaseResponse() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallationInfo> = ParcelCreator()
    }

    /**
     * Writes only the three constructor fields, in the order createFromParcel reads them back;
     * inherited response fields are not stored in the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(installationId)
        parcel.writeString(hubName)
        parcel.writeString(connectionString)
    }

    class ParcelCreator : Parcelable.Creator<InstallationInfo> {
        override fun createFromParcel(parcel: Parcel): InstallationInfo {
            return InstallationInfo(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<InstallationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
