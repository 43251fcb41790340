/*
 * Pairs two nullable strings, key and value, for JSON mapping through Moshi and for passing
 * through a Parcel as Parcelable.
 */
package ru.eltalin.obbevex.domain.models.basket

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentVariant(
    val key: String?,
    val value: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel order is key then value; createFromParcel reads them back in that order through
        // its named arguments, so both sides must change together.
        dest.writeString(key)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentVariant> = object : Parcelable.Creator<PaymentVariant> {
            override fun createFromParcel(source: Parcel): PaymentVariant {
                return PaymentVariant(
                    key = source.readString(),
                    value = source.readString()
                )
            }

            override fun newArray(size: Int): Array<PaymentVariant?> {
                return arrayOfNulls(size)
            }
        }
    }
}
