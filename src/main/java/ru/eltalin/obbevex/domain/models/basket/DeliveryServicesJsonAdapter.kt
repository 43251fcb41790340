/*
 * Reads and writes DeliveryServices as a JSON object with the keys assemble and lift, each a
 * string-to-string map. One Map<String, String> adapter, built once from the given Moshi instance,
 * handles both keys because their types match.
 */
package ru.eltalin.obbevex.domain.models.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DeliveryServicesJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryServices>() {
    private val options: JsonReader.Options = JsonReader.Options.of("assemble", "lift")

    private val assembleAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
            String::class.java, String::class.java), emptySet(), "assemble")

    /**
     * The capacity 38 is the exact length of the returned text: 21 characters of prefix, 16 of the
     * type name and one closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DeliveryServices").append(')')
    }

    /**
     * Either key may be missing, which leaves that map null; a repeated key keeps its last value,
     * and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): DeliveryServices {
        var assemble: Map<String, String>? = null
        var lift: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> assemble = assembleAdapter.fromJson(reader)
                1 -> lift = assembleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeliveryServices(
            assemble = assemble,
            lift = lift
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryServices?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assemble")
        assembleAdapter.toJson(writer, value_.assemble)
        writer.name("lift")
        assembleAdapter.toJson(writer, value_.lift)
        writer.endObject()
    }
}
