/*
 * Holds the file and image lists of an upload reply on top of the BaseResponse fields, and writes
 * those two lists to an Android Parcel. createFromParcel must consume the parcel in exactly the
 * order that writeToParcel fills it, file list before image list, and each item uses UploadFile's
 * own parcel layout.
 */
package ru.eltalin.obbevex.domain.models.upload_file

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import ru.eltalin.obbevex.domain.models.BaseResponse

@JsonClass(generateAdapter = true)
data class UploadResponse(
        val file: List<UploadFile>?,
        val image: List<UploadFile>?) : BaseResponse() {

    // Each list is written as a null marker (0/1), then its size and items
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copies the property into a local so that the null check smart-casts it for the loop.
        val file = file
        if (file == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(file.size)
            for (item in file) {
                item.writeToParcel(parcel, flags)
            }
        }
        val image = image
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(image.size)
            for (item in image) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<UploadResponse> {
        override fun createFromParcel(parcel: Parcel): UploadResponse {
            // Example: a file list of two items reads 1, then 2, then two UploadFile records; a
            // null list reads just 0 and consumes nothing else.
            val file: ArrayList<UploadFile>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<UploadFile>(size)
                for (i in 0 until size) {
                    list.add(UploadFile.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val image: ArrayList<UploadFile>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<UploadFile>(size)
                for (i in 0 until size) {
                    list.add(UploadFile.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return UploadResponse(file, image)
        }

        override fun newArray(size: Int): Array<UploadResponse?> {
            return arrayOfNulls(size)
        }
    }
}
