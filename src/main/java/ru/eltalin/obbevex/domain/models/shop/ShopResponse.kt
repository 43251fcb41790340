/*
 * Wraps the list of shops returned by the server on top of BaseResponse, with equality, hashing
 * and toString based only on that list. Its Parcelable form carries just the list: a presence
 * flag, a count, then each Shop's own parcel data in sequence.
 */
package ru.eltalin.obbevex.domain.models.shop

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import ru.eltalin.obbevex.domain.models.BaseResponse

@JsonClass(generateAdapter = true)
class ShopResponse(
    val shops: List<Shop>?
) : BaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is ShopResponse)
            return false

        if (shops != other.shops)
            return false

        return true
    }

    /**
     * Null shops hash to 0, which keeps it consistent with equals treating two null lists as
     * equal.
     */
    override fun hashCode(): Int = shops?.hashCode() ?: 0

    override fun toString(): String = "ShopResponse(shops=$shops)"

    // PARCELABLE IMPLEMENTATION
    class ShopResponseParcelCreator : Parcelable.Creator<ShopResponse> {
        override fun createFromParcel(parcel: Parcel): ShopResponse {
            var shops: MutableList<Shop>? = null
            if(parcel.readInt() != 0) {
                shops = mutableListOf<Shop>().apply{
                    // parcel.readInt() is evaluated once as the range end. A count of 0 gives the
                    // empty range 0..-1, so no Shop is read.
                    for (i in 0..parcel.readInt() - 1) {
                        add(Shop.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return ShopResponse(shops)
        }

        override fun newArray(size: Int): Array<ShopResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (shops != null){
            out.writeInt(1)
            out.writeInt(shops.size)
            shops.forEach{
                it.writeToParcel(out, flags)
            }
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopResponse> = ShopResponseParcelCreator()
    }
}
