/*
 * Holds two nullable delivery texts, parsed by a Moshi-generated adapter and parcelled as two
 * strings, detail then preview, which createFromParcel reads back in that same order.
 */
package ru.eltalin.obbevex.domain.models.product

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDelivery(
    val detail: String?,
    val preview: String?
): Parcelable {
    class ProductDeliveryCreator : Parcelable.Creator<ProductDelivery> {
        override fun createFromParcel(source: Parcel): ProductDelivery {
            return ProductDelivery(
                detail = source.readString(),
                preview = source.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductDelivery?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(detail)
        out.writeString(preview)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDelivery> = ProductDeliveryCreator()
    }
}
