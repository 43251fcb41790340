/*
 * One page of a story, made of five nullable strings, readable from JSON and passable as a
 * Parcelable. writeToParcel writes the five strings in declaration order, and createFromParcel
 * reads five back in the same order. Stories calls these methods once for each page, so the two
 * methods must stay in step with each other.
 */
package ru.eltalin.obbevex.domain.models.stories

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoriesPage(
    val code: String?,
    val link: String?,
    val linkType: String?,
    val picture: String?,
    val title: String?
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(link)
        writeString(linkType)
        writeString(picture)
        writeString(title)
    }

    /**
     * Reads exactly five strings, in the order writeToParcel wrote them, so that the next page or
     * field in the parcel starts in the right place.
     */
    companion object CREATOR : Parcelable.Creator<StoriesPage> {

        override fun createFromParcel(parcel: Parcel): StoriesPage = with(parcel) {
            StoriesPage(
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
            )
        }

        override fun newArray(size: Int): Array<StoriesPage?> {
            return arrayOfNulls(size)
        }
    }
}
