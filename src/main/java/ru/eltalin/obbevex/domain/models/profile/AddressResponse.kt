/*
 * A response that holds an optional list of user addresses on top of the BaseResponse fields. Its
 * Parcelable form writes a presence flag, then a count, then each address in order. The creator
 * reads them back in that same order.
 */
package ru.eltalin.obbevex.domain.models.profile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import ru.eltalin.obbevex.domain.models.BaseResponse

@JsonClass(generateAdapter = true)
data class AddressResponse(
    val address: List<UserAddress>?,
) : BaseResponse() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only the flag 0. A list of 2 addresses writes 1, 2, and then both
        // addresses.
        if (address == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(address.size)
            address.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<AddressResponse> {
        /**
         * Only the address list goes through the parcel. Fields inherited from BaseResponse are
         * not part of this format.
         */
        override fun createFromParcel(parcel: Parcel): AddressResponse {
            val address = if (parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                val list = ArrayList<UserAddress>(size)
                // Each element is read with UserAddress.CREATOR, which must consume exactly what
                // UserAddress.writeToParcel wrote.
                for (i in 0 until size) list.add(UserAddress.CREATOR.createFromParcel(parcel))
                list
            }
            return AddressResponse(address)
        }

        override fun newArray(size: Int): Array<AddressResponse?> {
            return arrayOfNulls(size)
        }
    }
}
