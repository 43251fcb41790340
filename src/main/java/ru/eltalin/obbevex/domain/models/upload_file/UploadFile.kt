/*
 * Carries one uploaded item as four nullable fields and converts it to and from an Android Parcel,
 * while UploadFileJsonAdapter handles the JSON side.
 */
package ru.eltalin.obbevex.domain.models.upload_file

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadFile (
        val name: String?,
        val url: String?,
        val id: String?,
        val messages: List<String>?
): Parcelable {

    /**
     * Field order here must match createFromParcel exactly, because a Parcel stores no field
     * names; a null messages list is written with a null marker and comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(id)
        parcel.writeStringList(messages)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadFile> {
        override fun createFromParcel(parcel: Parcel): UploadFile {
            return UploadFile(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<UploadFile?> {
            return arrayOfNulls(size)
        }
    }
}
