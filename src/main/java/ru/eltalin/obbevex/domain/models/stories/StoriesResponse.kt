/*
 * Response body carrying a list of stories plus pagination data, built on BaseResponse. Its parcel
 * format puts a presence flag before each of the two values. The list is followed by a count and
 * then each Stories record, while pagination writes itself. createFromParcel reads them back in
 * the same order. Only items and pagination are written and read by these two methods.
 */
package ru.eltalin.obbevex.domain.models.stories

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.eltalin.obbevex.domain.models.BaseResponse
import ru.eltalin.obbevex.domain.models.Pagination
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoriesResponse(
    val items: List<Stories>?,
    val pagination: Pagination?
) : BaseResponse(){

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Each nullable value is preceded by a presence flag
        if (items == null) writeInt(0)
        else {
            writeInt(1)
            // The count tells createFromParcel how many Stories records to read back.
            dest.writeInt(items.size)
            items.forEach { it.writeToParcel(dest, flags) }
        }

        if (pagination == null) writeInt(0)
        else {
            writeInt(1)
            // Pagination serializes itself right after its flag. Its record is read back through
            // its own creator.
            pagination.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<StoriesResponse> {
        override fun createFromParcel(parcel: Parcel): StoriesResponse = with(parcel) {
            StoriesResponse(
                if (readInt() != 0) {
                    val count = readInt()
                    ArrayList<Stories>(count).also {
                        repeat(count) { _ -> it.add(Stories.CREATOR.createFromParcel(parcel)) }
                    }
                } else null,
                if (readInt() != 0)
                    parcelableCreator<Pagination>().createFromParcel(parcel)
                else null
            )
        }

        override fun newArray(size: Int): Array<StoriesResponse?> = arrayOfNulls(size)
    }

}
