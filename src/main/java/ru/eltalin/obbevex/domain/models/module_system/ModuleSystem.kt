/*
 * Holds a title and a list of picture strings, which are read from JSON by the Moshi adapter and
 * carried between components as a Parcel. writeToParcel writes the list first and then the title.
 * createFromParcel reads them back in that same order.
 */
package ru.eltalin.obbevex.domain.models.module_system

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModuleSystem(
    val pictures: List<String>,
    val title: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ModuleSystem> {
        override fun createFromParcel(parcel: Parcel): ModuleSystem {
            return ModuleSystem(
                parcel.createStringArrayList() as List<String>,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ModuleSystem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because only strings are written, so the contents need no special flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(pictures)
        out.writeString(title)
    }
}
