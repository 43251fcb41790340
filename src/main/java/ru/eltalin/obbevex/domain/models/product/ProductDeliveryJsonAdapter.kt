/*
 * Converts ProductDelivery to and from a JSON object with two string keys, "detail" and "preview".
 * It uses one string adapter, obtained from the Moshi instance given to the constructor. Reading
 * collects values in local variables as keys arrive and builds the object at the end, while
 * writing emits both keys in a fixed order.
 */
package ru.eltalin.obbevex.domain.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Сгенерированный JSON-адаптер для ProductDelivery. */
class ProductDeliveryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductDelivery>() {
    /**
     * Positions in this list are the numbers selectName returns, so the branches in fromJson
     * depend on this order: "detail" is 0 and "preview" is 1.
     */
    private val options = JsonReader.Options.of("detail", "preview")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "detail")

    /**
     * Capacity 37 is the exact length: 21 for "GeneratedJsonAdapter(", 15 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ProductDelivery").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductDelivery {
        var detail: String? = null
        var preview: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> detail = stringAdapter.fromJson(reader)
                1 -> preview = stringAdapter.fromJson(reader)
                -1 -> {
                    // A key not in options gives -1, and both its name and its value are consumed
                    // so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ProductDelivery(
            detail = detail,
            preview = preview,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductDelivery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detail")
        stringAdapter.toJson(writer, value_.detail)
        writer.name("preview")
        stringAdapter.toJson(writer, value_.preview)
        writer.endObject()
    }
}
