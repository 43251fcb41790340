/*
 * Models a saved address as thirteen optional fields that Moshi reads from snake_case JSON keys
 * and that Android can pass between components as a Parcelable. writeToParcel and
 * UserAddressCreator.createFromParcel must handle the fields in exactly the same order, because a
 * Parcel carries values without names.
 */
package ru.eltalin.obbevex.domain.models.profile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAddress(

    @Json(name = "id")
    val id: String?,

    @Json(name = "str_address")
    val strAddress: String?,

    @Json(name = "city")
    val city: String?,

    @Json(name = "street")
    val street: String?,

    @Json(name = "building")
    val building: String?,

    @Json(name = "korpus")
    val korpus: String?,

    @Json(name = "flat")
    val flat: String?,

    @Json(name = "porch")
    val porch: String?,

    @Json(name = "intercom")
    val intercom: String?,

    @Json(name = "floor")
    val floor: String?,

    @Json(name = "km_mkad")
    val kmMkad: String?,

    @Json(name = "default")
    val _default: Boolean?,

    @Json(name = "region_id")
    val regionId: String?

) : android.os.Parcelable
{
    companion object
    {
        // JvmField exposes CREATOR as a static field, which the Android Parcelable contract looks
        // up by name.
        @JvmField
        val CREATOR: Parcelable.Creator<UserAddress> = UserAddressCreator()
    }

    class UserAddressCreator : android.os.Parcelable.Creator< UserAddress >
    {
        /**
         * Reads strings in the order writeToParcel wrote them. For _default it reads a presence
         * int and reads the value int only when presence is non-zero, so 0 gives null, 1 then 1
         * gives true, and 1 then 0 gives false.
         */
        override fun createFromParcel(source: Parcel) : UserAddress =
            UserAddress(
                id = source.readString(),
                strAddress = source.readString(),
                city = source.readString(),
                street = source.readString(),
                building = source.readString(),
                korpus = source.readString(),
                flat = source.readString(),
                porch = source.readString(),
                intercom = source.readString(),
                floor = source.readString(),
                kmMkad = source.readString(),
                _default = if (source.readInt() == 0) null else source.readInt() != 0,
                regionId = source.readString())

        override fun newArray(size: Int) = arrayOfNulls<UserAddress>(size)
    }

    override fun toString(): String =
        "Address(id=" + id + ", strAddress=" + strAddress + ", city=" + city + ", street=" + street +
            ", building=" + building + ", korpus=" + korpus + ", flat=" + flat + ", porch=" + porch +
            ", intercom=" + intercom + ", floor=" + floor + ", kmMkad=" + kmMkad + ", _default=" + _default +
            ", regionId=" + regionId + ")"

    // Only strings and ints are written, so no content flags are reported.
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeString(id)
        out.writeString(strAddress)
        out.writeString(city)
        out.writeString(street)
        out.writeString(building)
        out.writeString(korpus)
        out.writeString(flat)
        out.writeString(porch)
        out.writeString(intercom)
        out.writeString(floor)
        out.writeString(kmMkad)
        // A nullable Boolean takes one int for presence and, when present, a second for the value:
        // null writes 0, and true writes 1 then 1.
        if (_default == null) out.writeInt(0)
        else
        {
            out.writeInt(1)
            out.writeInt(if (_default) 1 else 0)
        }
        out.writeString(regionId)
    }
}
