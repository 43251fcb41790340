/*
 * Holds one product, both as read from JSON and as passed between Android components through a
 * Parcel. Moshi maps the snake_case keys through the @Json names. writeToParcel and
 * ProductItemCreator.createFromParcel must process the fields in exactly the same order and
 * encoding, because a Parcel carries no field names, so a change on one side needs the same change
 * on the other. CREATOR exposes the creator where the Android framework looks for it.
 */
package ru.eltalin.obbevex.domain.models.product

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi looks up ProductItemJsonAdapter in this package and constructs
 * it with the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class ProductItem(

    val id: String?,
    @Json(name = "ar_model") val arModel: String?,
    @Json(name = "arPath") var arPath: String?,
    @Json(name = "id_ones") val idOnes: String?,
    @Json(name="images") val images: List<String>?,

    @Json(name="color_id") val colorId: Long?,
    @Json(name="color_image") val colorImage: String?,
    @Json(name="color_name") val colorName: String?,
    @Json(name="discount_value") val discountValue: Float?,
    @Json(name="model_id") val modelId: String?,
    @Json(name="model_name") val modelName: String?,
    @Json(name="old_price") val oldPrice: Float?,
    @Json(name="packs") val packs: Float?,
    @Json(name="price") val price: Float?,
    @Json(name="rating_shoppilot") val ratingShoppilot: Float?,
    @Json(name="service_params") val serviceParams: Map<String, ProductServiceParam>?,
    @Json(name="url") val url: String?,
    @Json(name="volume") val volume: Float?,
    @Json(name="weight") val weight: Float?
):Parcelable {

    /**
     * Zero means the parcel contents include no file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(arModel)
        out.writeString(arPath)

        out.writeString(idOnes)
        // A null list is written as length -1, which createStringArrayList reads back as null.
        out.writeStringList(images)

        // Nullable numbers are written as a presence flag followed by the value
        fun writeNullableLong(l: Long?) { if (l == null) out.writeInt(0) else { out.writeInt(1); out.writeLong(l) } }
        fun writeNullableFloat(f: Float?) { if (f == null) out.writeInt(0) else { out.writeInt(1); out.writeFloat(f) } }
        fun writeText(s: String?) { out.writeString(s) }

        // For example, colorId 42 writes int 1 then long 42, while null writes only int 0, so the
        // reader must consume the flag before deciding whether a value follows.
        writeNullableLong(colorId)
        writeText(colorImage)
        writeText(colorName)
        writeNullableFloat(discountValue)
        writeText(modelId)
        writeText(modelName)
        writeNullableFloat(oldPrice)
        writeNullableFloat(packs)
        writeNullableFloat(price)
        writeNullableFloat(ratingShoppilot)

        // service_params -> Map<String, ProductServiceParam>
        val map = serviceParams
        // A null map writes only flag 0, which keeps it distinct from an empty map, which writes 1
        // and then size 0.
        if (map == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(map.size)
            // Each entry is the key string followed by the value's own parcel encoding, so
            // ProductServiceParam.CREATOR must read back exactly what its writeToParcel writes
            // here.
            for ((k, v) in map) {
                out.writeString(k)
                v.writeToParcel(out, flags)
            }
        }

        out.writeString(url)
        writeNullableFloat(volume)
        writeNullableFloat(weight)
    }

    /**
     * Reads fields in the order writeToParcel wrote them; for instance, after images it expects
     * the color_id flag, so reordering one side shifts every later read.
     */
    class ProductItemCreator : Parcelable.Creator<ProductItem> {
        override fun createFromParcel(parcel: Parcel): ProductItem {
            val id = parcel.readString()
            val arModel = parcel.readString()
            val arPath = parcel.readString()

            val idOnes = parcel.readString()
            val images = parcel.createStringArrayList()

            // Nullable numbers are read as a presence flag followed by the value
            fun readNullableLong() = if (parcel.readInt() == 0) null else parcel.readLong()
            fun readNullableFloat() = if (parcel.readInt() == 0) null else parcel.readFloat()
            fun readText() = parcel.readString()

            val colorId = readNullableLong()
            val colorImage = readText()
            // colorNameEx is passed below as the colorName property.
            val colorNameEx = readText()
            val discountValue = readNullableFloat()
            val modelId = readText()
            val modelName = readText()
            val oldPrice = readNullableFloat()
            val packs = readNullableFloat()
            val price = readNullableFloat()
            val ratingShoppilot = readNullableFloat()

            // service_params
            val serviceParams: Map<String, ProductServiceParam>? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // LinkedHashMap keeps entries in parcel order, which is the map's iteration
                    // order at write time; the size is only a starting capacity.
                    val size = parcel.readInt()
                    val map = LinkedHashMap<String, ProductServiceParam>(size)
                    repeat(size) {
                        // The writer takes keys from a Map with non-null String keys, and the !!
                        // throws if a null key is read here.
                        val k = parcel.readString()!!
                        val v = ProductServiceParam.CREATOR.createFromParcel(parcel)
                        map[k] = v
                    }
                    map
                }

            val url = parcel.readString()
            val volume = readNullableFloat()
            val weight = readNullableFloat()

            return ProductItem(
                id = id,
                arModel = arModel,
                arPath = arPath,
                idOnes = idOnes,
                images = images,
                colorId = colorId,
                colorImage = colorImage,
                colorName = colorNameEx,
                discountValue = discountValue,
                modelId = modelId,
                modelName = modelName,
                oldPrice = oldPrice,
                packs = packs,
                price = price,
                ratingShoppilot = ratingShoppilot,
                serviceParams = serviceParams,
                url = url,
                volume = volume,
                weight = weight,
            )
        }

        /**
         * Returns a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ProductItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductItem> = ProductItemCreator()
    }

}
