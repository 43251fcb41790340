/*
 * Converts EarnedBonus to and from a JSON object with an amount key holding a nullable number and
 * a label key holding a nullable string. Each key has its own adapter, built once from Moshi. Keys
 * not in options are skipped, and absent keys leave their value null.
 */
package ru.eltalin.obbevex.domain.models.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EarnedBonusJsonAdapter(moshi: Moshi) : JsonAdapter<EarnedBonus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "label")

    private val amountAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "amount")

    private val labelAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "label")

    /**
     * Sized to the 33 characters of the result: 21 of prefix, 11 of type name and one parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("EarnedBonus").append(')')
    }

    override fun fromJson(reader: JsonReader): EarnedBonus {
        var amount: Float? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = amountAdapter.fromJson(reader)
                1 -> label = labelAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EarnedBonus(
                amount = amount,
                label = label
        )
    }

    /**
     * Both names are passed to the writer, amount then label; a null value_ is refused with
     * NullPointerException rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: EarnedBonus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.name("label")
        labelAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
