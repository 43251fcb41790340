/*
 * Holds one story and its list of pages, so it can be read from JSON through Moshi and passed
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and createFromParcel reads them back in that same order. Each page goes through StoriesPage's
 * own parcel methods, so a change to either class's field order must be made in both methods at
 * once.
 */
package ru.eltalin.obbevex.domain.models.stories

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Stories(
    val id: String?,
    val code: String?,
    val date: String?,
    val dateFormatted: String?,
    val pages: List<StoriesPage>?,
    val picture: String?,
    var title: String?
) : Parcelable {
    /**
     * Returns 0 because the parcel holds only strings and ints.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(code)
        writeString(date)
        writeString(dateFormatted)
        // A presence flag precedes the pages so that null survives the round trip
        if (pages == null) writeInt(0)
        else {
            writeInt(1)
            // The size is written so the reader can size the list and knows how many page records
            // follow.
            dest.writeInt(pages.size)
            pages.forEach { it.writeToParcel(dest, flags) }
        }
        writeString(picture)
        writeString(title)
    }

    /**
     * Kept as the CREATOR so Android's Parcelable lookup finds it. It must read in exactly the
     * order that writeToParcel writes.
     */
    companion object CREATOR : Parcelable.Creator<Stories> {

        override fun createFromParcel(parcel: Parcel): Stories = with(parcel) {
            Stories(
                readString(),
                readString(),
                readString(),
                readString(),
                if (readInt() != 0) {
                    val count = readInt()
                    ArrayList<StoriesPage>(count).also {
                        // Each page uses up exactly five strings from the parcel, matching
                        // StoriesPage.writeToParcel.
                        repeat(count) { _ -> it.add(StoriesPage.CREATOR.createFromParcel(parcel)) }
                    }
                } else null,
                readString(),
                readString()

            )
        }

        override fun newArray(size: Int): Array<Stories?> {
            return arrayOfNulls(size)
        }
    }


}
