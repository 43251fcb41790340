/*
 * Describes one discount as an optional amount plus four optional strings and makes it Parcelable.
 * The amount goes into the parcel behind an int presence flag, since a nullable Float has no
 * direct Parcel call. The strings follow in declaration order.
 */
package ru.eltalin.obbevex.domain.models.basket

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Discount(
    val amount: Float?,

    @Json(name = "amount_formatted")
    val amountFormatted: String?,

    val code: String?,

    val label: String?,

    val type: String?

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(amount)
        }
        // The four strings must stay in this order, because createFromParcel reads them back by
        // position.
        dest.writeString(amountFormatted)
        dest.writeString(code)
        dest.writeString(label)
        dest.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Discount> = object : Parcelable.Creator<Discount> {
            override fun createFromParcel(source: Parcel): Discount {
                val amount : Float?
                val isNull : Boolean = source.readInt() == 0
                if (!isNull){
                    amount = source.readFloat()
                } else {
                    amount = null
                }
                // Named arguments are evaluated in the order written, so the readString calls run
                // as amountFormatted, code, label, type, matching writeToParcel.
                return Discount(
                    amount = amount,
                    amountFormatted = source.readString(),
                    code = source.readString(),
                    label = source.readString(),
                    type = source.readString()
                )
            }

            override fun newArray(size: Int): Array<Discount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
