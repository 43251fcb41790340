/*
 * Holds two optional string-to-string maps, assemble and lift, and flattens them into an Android
 * Parcel and back. Each map is written as a presence flag, then its size and its key-value pairs.
 * CREATOR reads the same sequence in the same order, so writeToParcel and createFromParcel must
 * change together.
 */
package ru.eltalin.obbevex.domain.models.basket

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.LinkedHashMap

@JsonClass(generateAdapter = true)
data class DeliveryServices(
    val assemble: Map<String, String>?,

    val lift: Map<String, String>?

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Layout per map: int 0 for null, or int 1, the entry count and alternating key and value
        // strings; assemble = {"a":"1"} with lift = null gives 1, 1, "a", "1", 0.
        if (assemble == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(assemble.size)
            for (entry in assemble.entries) {
                dest.writeString(entry.key)
                dest.writeString(entry.value)
            }
        }
        if (lift == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lift.size)
            for (entry in lift.entries) {
                dest.writeString(entry.key)
                dest.writeString(entry.value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryServices> = object : Parcelable.Creator<DeliveryServices> {
            // Keys and values are read as-is; null strings are kept rather than rejected.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): DeliveryServices {
                // Any flag other than 0 counts as present.
                val assembleIsNull : Boolean = source.readInt() == 0
                var assemble : MutableMap<String?, String?>? = null
                if (!assembleIsNull){
                    val assembleSize = source.readInt()
                    // LinkedHashMap keeps entries in parcel order; a size of 0 yields an empty map
                    // rather than null, and a repeated key keeps its last value.
                    assemble = LinkedHashMap(assembleSize)
                    for (i in 0 until assembleSize) {
                        assemble[source.readString()] = source.readString()
                    }
                }
                val liftIsNull : Boolean = source.readInt() == 0
                var lift : MutableMap<String?, String?>? = null
                if (!liftIsNull){
                    val liftSize = source.readInt()
                    lift = LinkedHashMap(liftSize)
                    for (i in 0 until liftSize) {
                        lift[source.readString()] = source.readString()
                    }
                }

                return DeliveryServices(assemble as Map<String, String>?, lift as Map<String, String>?)
            }

            override fun newArray(size: Int): Array<DeliveryServices?> {
                return arrayOfNulls(size)
            }
        }
    }
}
