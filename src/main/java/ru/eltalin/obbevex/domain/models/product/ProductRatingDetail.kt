/*
 * Holds three optional rating scores for a product and lets them travel through Android Parcels as
 * well as JSON. Parcel writing and reading are done by hand, in matching order.
 */
package ru.eltalin.obbevex.domain.models.product

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductRatingDetail(
    val quality: Float?,

    val appearance: Float?,

    val convenience: Float?,
):Parcelable{
    override fun describeContents(): Int = 0
    /**
     * For quality 4.5, a null appearance and convenience 3.0, the Parcel receives int 1, float
     * 4.5, int 0, int 1, float 3.0. createFromParcel must read them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each value is preceded by a presence flag: 0 for null, 1 otherwise
        with(parcel){
            if (quality == null) writeInt(0) else {
                writeInt(1)
                writeFloat(quality)
            }
            if (appearance == null) writeInt(0) else {
                writeInt(1)
                writeFloat(appearance)
            }
            if (convenience == null) writeInt(0) else {
                writeInt(1)
                writeFloat(convenience)
            }
        }
    }

    companion object{
        class ParcelCreator:Parcelable.Creator<ProductRatingDetail>{
            override fun createFromParcel(parcel: Parcel): ProductRatingDetail {
                val quality = if (parcel.readInt()==0) null else parcel.readFloat()
                val appearance = if (parcel.readInt()==0) null else parcel.readFloat()
                val convenience = if (parcel.readInt()==0) null else parcel.readFloat()

                return ProductRatingDetail(
                    quality,
                    appearance,
                    convenience
                )
            }

            override fun newArray(size: Int): Array<ProductRatingDetail?> = arrayOfNulls(size)
        }
        @JvmField
        val CREATOR:Parcelable.Creator<ProductRatingDetail> = ParcelCreator()
    }
}
