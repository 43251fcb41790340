/*
 * Reads and writes a PaymentVariant as a JSON object with two optional string entries, "key" and
 * "value". fromJson collects whichever of the two names appear, skips any other name, and then
 * builds the object. toJson writes both names every time, writing null for a missing value.
 */
package ru.eltalin.obbevex.domain.models.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentVariantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentVariant>() {
    /**
     * selectName returns 0 for "key", 1 for "value" and -1 for any other name, which matches the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "key")

    override fun fromJson(reader: JsonReader): PaymentVariant {
        // A key that is absent stays null, and a name repeated in the input keeps its last value.
        var key: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader)

                1 -> value = stringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentVariant(
            key = key,
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentVariant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length of "GeneratedJsonAdapter(PaymentVariant)".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PaymentVariant").append(')')
    }
}
