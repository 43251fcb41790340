/*
 * Maps between JSON and Discount using Moshi. fromJson scans the object's keys and dispatches each
 * known key by its index in options. The amount goes to the nullable Float adapter and the other
 * four go to a single shared String adapter. The five collected values are then passed to the
 * Discount constructor. toJson writes the same five keys in the same order, using amount_formatted
 * as the JSON name of the amountFormatted property.
 */
package ru.eltalin.obbevex.domain.models.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DiscountJsonAdapter(moshi: Moshi) : JsonAdapter<Discount>() {
    /**
     * Indexes 0 to 4 here are the branch values in fromJson; reordering the names without the
     * branches would send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "amount_formatted",
            "code", "label", "type")

    private val amountAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "amount")

    /**
     * Shared by amount_formatted, code, label and type, which are all nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "amountFormatted")

    /**
     * Capacity 30 covers the 21-character prefix, the 8-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Discount").append(')')
    }

    override fun fromJson(reader: JsonReader): Discount {
        var amount: Float? = null
        var amountFormatted: String? = null
        var code: String? = null
        var label: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = amountAdapter.fromJson(reader)
                1 -> amountFormatted = stringAdapter.fromJson(reader)
                2 -> code = stringAdapter.fromJson(reader)
                3 -> label = stringAdapter.fromJson(reader)
                4 -> type = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Discount(
                amount = amount,
                amountFormatted = amountFormatted,
                code = code,
                label = label,
                type = type
        )
    }

    override fun toJson(writer: JsonWriter, value_: Discount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.name("amount_formatted")
        stringAdapter.toJson(writer, value_.amountFormatted)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
