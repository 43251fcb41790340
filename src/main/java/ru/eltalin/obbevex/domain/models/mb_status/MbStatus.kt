/*
 * Holds two flags, global and user, that are read from JSON by the Moshi adapter and sent between
 * Android components as a Parcel. writeToParcel stores each flag as an int, and CREATOR reads the
 * ints back in the same order.
 */
package ru.eltalin.obbevex.domain.models.mb_status

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import ru.eltalin.obbevex.domain.models.BaseResponse

@JsonClass(generateAdapter = true)
data class MbStatus(
    val global: Boolean,
    val user: Boolean
) : BaseResponse() {
    companion object CREATOR : Parcelable.Creator<MbStatus> {
        /**
         * Reads the ints in the order writeToParcel wrote them. Any nonzero int counts as true.
         */
        override fun createFromParcel(parcel: Parcel): MbStatus {
            return MbStatus(
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MbStatus?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (global) 1 else 0)
        out.writeInt(if (user) 1 else 0)
    }
}
