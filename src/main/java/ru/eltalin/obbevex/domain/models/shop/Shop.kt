/*
 * Holds one shop record, mapped from JSON keys by the @Json names and passed between Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order, and
 * ShopParcelCreator reads them back in exactly that order, so both sides must change together.
 * Nullable doubles travel as an int presence flag followed by the value. Strings and string lists
 * rely on Parcel's own null encoding.
 */
package ru.eltalin.obbevex.domain.models.shop

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Shop(
    @Json(name = "id")
    val id: String?,
    @Json(name = "address")
    val address: String?,
    @Json(name = "hours")
    val hours: String?,
    @Json(name = "lat")
    val lat: Double?,
    @Json(name = "lon")
    val lon: Double?,
    @Json(name = "metro")
    val metro: String?,
    @Json(name = "metro_color")
    val metroColor: String?,
    @Json(name = "okrugId")
    val okrugId: String?,
    @Json(name = "phone")
    val phone: List<String>?,
    @Json(name = "pictures")
    val pictures: List<String>?,
    @Json(name = "regionId")
    val regionId: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "type")
    val type: String?
) : Parcelable {

    // PARCELABLE IMPLEMENTATION
    class ShopParcelCreator : Parcelable.Creator<Shop> {
        /**
         * Reads fields in the same order writeToParcel wrote them; any mismatch shifts every later
         * read and yields wrong values or an exception.
         */
        override fun createFromParcel(parcel: Parcel): Shop {
            val shopId = parcel.readString()
            val address = parcel.readString()
            val hours = parcel.readString()
            // A 0 flag means the coordinate was null and no double follows; otherwise the double
            // comes next.
            val latitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            val longitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            val metro = parcel.readString()
            val metroColor = parcel.readString()
            val okrugId = parcel.readString()
            // Returns null when writeStringList was given a null list, so a null phone or pictures
            // list survives the round trip.
            val phones = parcel.createStringArrayList()
            val pictures = parcel.createStringArrayList()
            val regionId = parcel.readString()
            val title = parcel.readString()
            val type = parcel.readString()

            return Shop(
                shopId,
                address,
                hours,
                latitude,
                longitude,
                metro,
                metroColor,
                okrugId,
                phones,
                pictures,
                regionId,
                title,
                type
            )
        }

        override fun newArray(size: Int): Array<Shop?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Shop> = ShopParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(address)
        out.writeString(hours)
        // For example, lat = 55.75 writes 1 then 55.75, while a null lat writes only 0, matching
        // the flag check in createFromParcel.
        if (lat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lat)
        }
        if (lon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lon)
        }
        out.writeString(metro)
        out.writeString(metroColor)
        out.writeString(okrugId)
        out.writeStringList(phone)
        out.writeStringList(pictures)
        out.writeString(regionId)
        out.writeString(title)
        out.writeString(type)
    }
}
