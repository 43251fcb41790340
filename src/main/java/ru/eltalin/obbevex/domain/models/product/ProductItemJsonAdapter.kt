/*
 * Converts ProductItem to and from JSON with Moshi, using one adapter per value type: string, list
 * of strings, Long, Float, and a map from string to ProductServiceParam. fromJson walks the object
 * key by key and dispatches on the index selectName returns for the options list. It keeps the
 * latest value for each key and constructs ProductItem once the object ends. toJson writes all
 * nineteen keys, in the same order as options and under the same names as the @Json annotations.
 * The adapters are created once in the constructor and shared by every call.
 */
package ru.eltalin.obbevex.domain.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** Сгенерированный JSON-адаптер для ProductItem. */
class ProductItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductItem>() {
    /**
     * Each name's index is the number in the fromJson when branch, so "id" is 0 and "weight" is
     * 18; inserting a name shifts every later branch.
     */
    private val options = JsonReader.Options.of(
        "id",
        "ar_model",
        "arPath",
        "id_ones",
        "images",
        "color_id",
        "color_image",
        "color_name",
        "discount_value",
        "model_id",
        "model_name",
        "old_price",
        "packs",
        "price",
        "rating_shoppilot",
        "service_params",
        "url",
        "volume",
        "weight",
    )

    /**
     * One string adapter serves all nine String fields; the last argument names the field in
     * Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Types.newParameterizedType builds the List<String> type, so Moshi resolves a list adapter
     * whose elements are Strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "images",
        )
    /**
     * java.lang.Long and java.lang.Float request the boxed types, because Long::class.java and
     * Float::class.java in Kotlin denote the primitives.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(java.lang.Long::class.java, emptySet(), "colorId")
    /**
     * This single Float adapter serves all seven Float fields, from discountValue through weight.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(java.lang.Float::class.java, emptySet(), "discountValue")
    /**
     * Map values are decoded by whatever adapter Moshi resolves for ProductServiceParam.
     */
    private val serviceParamsAdapter: JsonAdapter<Map<String, ProductServiceParam>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, ProductServiceParam::class.java),
            emptySet(),
            "serviceParams",
        )

    /**
     * Capacity 33 is the exact length: 21 for "GeneratedJsonAdapter(", 11 for "ProductItem" and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ProductItem").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductItem {
        // Every field starts as null, so a key absent from the JSON leaves that property null in
        // the result.
        var id: String? = null
        var arModel: String? = null
        var arPath: String? = null
        var idOnes: String? = null
        var images: List<String>? = null
        var colorId: Long? = null
        var colorImage: String? = null
        var colorName: String? = null
        var discountValue: Float? = null
        var modelId: String? = null
        var modelName: String? = null
        var oldPrice: Float? = null
        var packs: Float? = null
        var price: Float? = null
        var ratingShoppilot: Float? = null
        var serviceParams: Map<String, ProductServiceParam>? = null
        var url: String? = null
        var volume: Float? = null
        var weight: Float? = null

        reader.beginObject()
        // hasNext reports whether more names remain in the current object, so the loop ends at the
        // closing brace.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key reassigns the same variable, so its last occurrence wins.
                0 -> id = stringAdapter.fromJson(reader)
                1 -> arModel = stringAdapter.fromJson(reader)
                2 -> arPath = stringAdapter.fromJson(reader)
                3 -> idOnes = stringAdapter.fromJson(reader)
                4 -> images = listOfStringAdapter.fromJson(reader)
                5 -> colorId = longAdapter.fromJson(reader)
                6 -> colorImage = stringAdapter.fromJson(reader)
                7 -> colorName = stringAdapter.fromJson(reader)
                8 -> discountValue = floatAdapter.fromJson(reader)
                9 -> modelId = stringAdapter.fromJson(reader)
                10 -> modelName = stringAdapter.fromJson(reader)
                11 -> oldPrice = floatAdapter.fromJson(reader)
                12 -> packs = floatAdapter.fromJson(reader)
                13 -> price = floatAdapter.fromJson(reader)
                14 -> ratingShoppilot = floatAdapter.fromJson(reader)
                15 -> serviceParams = serviceParamsAdapter.fromJson(reader)
                16 -> url = stringAdapter.fromJson(reader)
                17 -> volume = floatAdapter.fromJson(reader)
                18 -> weight = floatAdapter.fromJson(reader)
                -1 -> {
                    // skipName and skipValue discard an unknown key together with its whole value,
                    // nested objects included, so extra fields do not stop the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes the object opened by beginObject; the reader must be at its end here.
        reader.endObject()

        // The item is built only after the whole object has been read, so an adapter that throws
        // partway leaves no partly built ProductItem.
        return ProductItem(
            id = id,
            arModel = arModel,
            arPath = arPath,
            idOnes = idOnes,
            images = images,
            colorId = colorId,
            colorImage = colorImage,
            colorName = colorName,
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

    override fun toJson(writer: JsonWriter, value_: ProductItem?) {
        // A null value is rejected here; wrapping this adapter with nullSafe() writes a JSON null
        // instead of calling this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // These names must match the options list so that output from toJson can be read back by
        // fromJson, with "arPath" kept verbatim next to the snake_case keys.
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("ar_model")
        stringAdapter.toJson(writer, value_.arModel)
        writer.name("arPath")
        stringAdapter.toJson(writer, value_.arPath)
        writer.name("id_ones")
        stringAdapter.toJson(writer, value_.idOnes)
        writer.name("images")
        listOfStringAdapter.toJson(writer, value_.images)
        writer.name("color_id")
        longAdapter.toJson(writer, value_.colorId)
        writer.name("color_image")
        stringAdapter.toJson(writer, value_.colorImage)
        writer.name("color_name")
        stringAdapter.toJson(writer, value_.colorName)
        writer.name("discount_value")
        floatAdapter.toJson(writer, value_.discountValue)
        writer.name("model_id")
        stringAdapter.toJson(writer, value_.modelId)
        writer.name("model_name")
        stringAdapter.toJson(writer, value_.modelName)
        writer.name("old_price")
        floatAdapter.toJson(writer, value_.oldPrice)
        writer.name("packs")
        floatAdapter.toJson(writer, value_.packs)
        writer.name("price")
        floatAdapter.toJson(writer, value_.price)
        writer.name("rating_shoppilot")
        floatAdapter.toJson(writer, value_.ratingShoppilot)
        writer.name("service_params")
        serviceParamsAdapter.toJson(writer, value_.serviceParams)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("volume")
        floatAdapter.toJson(writer, value_.volume)
        writer.name("weight")
        floatAdapter.toJson(writer, value_.weight)
        // Closes the object opened by beginObject at the start of the write.
        writer.endObject()
    }
}
