/*
 * Holds one region's settings as decoded from JSON by a Moshi-generated adapter, with lat and lon
 * defaulting to 0.0 when absent. Its hand-written Parcelable support writes every field in
 * declaration order, and RegionCreator reads them back in that exact order. Adding, removing or
 * reordering a field means changing both sides together.
 */
package ru.eltalin.obbevex.domain.models.region

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Region(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "cash")
    val cash: String?,
    @Json(name = "ishop_hours")
    val ishopHours: String?,
    @Json(name = "ishop_phone")
    val ishopPhone: String?,
    @Json(name = "key")
    val key: String?,
    @Json(name = "lat")
    val lat: Double = 0.0,
    @Json(name = "lon")
    val lon: Double = 0.0,
    @Json(name = "mindbox_area")
    val mindboxArea: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "okrugId")
    val okrugId: String?,
    @Json(name = "phone_general")
    val phoneGeneral: String?,
    @Json(name = "scale")
    val scale: String?,
    @Json(name = "service_phone")
    val servicePhone: String?,
    @Json(name = "service_hours")
    val serviceHours: String?,
    @Json(name = "subscription")
    val subscription: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Parcel has no nullable long write, so a 0/1 flag marks whether id follows. A null id
        // writes only 0, and the reader then skips readLong.
        parcel.writeInt(if (id == null) 0 else 1)
        id?.let {
            parcel.writeLong(it)
        }
        parcel.writeString(cash)
        parcel.writeString(ishopHours)
        parcel.writeString(ishopPhone)
        parcel.writeString(key)
        // lat and lon are non-null, so they are written directly with no presence flag.
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
        parcel.writeString(mindboxArea)
        parcel.writeString(name)
        parcel.writeString(okrugId)
        parcel.writeString(phoneGeneral)
        parcel.writeString(scale)
        parcel.writeString(servicePhone)
        parcel.writeString(serviceHours)
        parcel.writeString(subscription)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Region> = RegionCreator()
    }

    class RegionCreator: Parcelable.Creator<Region> {
        /**
         * Each read must line up with the matching write in writeToParcel. Reading one field out
         * of place shifts every later value, for example swapping lat and lon or misreading the
         * strings after them.
         */
        override fun createFromParcel(parcel: Parcel) = with (parcel) {
            Region(
                id = if (parcel.readInt() == 0) {
                    null
                } else parcel.readLong(),
                cash = parcel.readString(),
                ishopHours = parcel.readString(),
                ishopPhone = parcel.readString(),
                key = parcel.readString(),
                lat = parcel.readDouble(),
                lon = parcel.readDouble(),
                mindboxArea = parcel.readString(),
                name = parcel.readString(),
                okrugId = parcel.readString(),
                phoneGeneral = parcel.readString(),
                scale = parcel.readString(),
                servicePhone = parcel.readString(),
                serviceHours = parcel.readString(),
                subscription = parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for unparcelling Region
         * arrays.
         */
        override fun newArray(size: Int): Array<Region?> = arrayOfNulls(size)
    }
}
