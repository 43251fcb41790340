/*
 * Moshi adapter that reads and writes ProductServiceParam as a JSON object with "title" and
 * "value" keys. Unknown keys are skipped, and missing keys leave the fields null.
 */
package ru.eltalin.obbevex.domain.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductServiceParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductServiceParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "value")
    /**
     * A single nullable String adapter serves both keys; the "title" argument only labels errors.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ProductServiceParam").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductServiceParam {
        reader.beginObject()
        var title: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            // Index 0 is "title" and index 1 is "value", following the order in options.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> value = stringAdapter.fromJson(reader)
                -1 -> {
                    // Drops an unrecognised key and its value so the loop can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No key is required: an empty object gives a param with both fields null.
        return ProductServiceParam(
                title = title,
                value = value
                )
    }

    /**
     * Throws on null instead of writing a JSON null, and always writes both keys in a fixed order.
     */
    override fun toJson(writer: JsonWriter, value: ProductServiceParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
