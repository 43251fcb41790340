/*
 * Holds an optional amount and label for an earned bonus and writes them to a Parcel: an int flag,
 * the float when the flag is 1, then the label.
 */
package ru.eltalin.obbevex.domain.models.basket

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EarnedBonus(
    val amount: Float?,

    val label: String?

) : Parcelable {

    /**
     * The flag is needed because Parcel has no call for a nullable Float.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(amount)
        }
        dest.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EarnedBonus> = object : Parcelable.Creator<EarnedBonus> {
            override fun createFromParcel(source: Parcel): EarnedBonus {
                val amount : Float?
                val isNull : Boolean = source.readInt() == 0
                if (!isNull){
                    amount = source.readFloat()
                } else {
                    amount = null
                }
                return EarnedBonus(
                    amount = amount,
                    label = source.readString()
                )

            }

            override fun newArray(size: Int): Array<EarnedBonus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
