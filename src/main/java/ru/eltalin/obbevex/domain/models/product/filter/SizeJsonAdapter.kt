/*
 * Moshi adapter that turns a JSON object into a Size and back. It matches known keys by index and
 * skips unknown ones. Each field takes the last value seen for its key. Two child adapters are
 * each shared by a pair of fields.
 */
package ru.eltalin.obbevex.domain.models.product.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SizeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Size>() {
    /**
     * The index of each name here is the branch number matched in fromJson, so reordering this
     * list means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max", "name", "unit")

    /**
     * This adapter uses the boxed Float type so that JSON null gives null. It reads and writes
     * both min and max.
     */
    private val minAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "min")

    /**
     * Shared by name and unit, both nullable strings.
     */
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * The capacity 26 is the exact length of "GeneratedJsonAdapter(Size)": 21 + 4 + 1.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Size").append(')')
    }

    override fun fromJson(reader: JsonReader): Size {
        var min: Float? = null
        var max: Float? = null
        var name: String? = null
        var unit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> min = minAdapter.fromJson(reader)
                1 -> max = minAdapter.fromJson(reader)
                2 -> name = nameAdapter.fromJson(reader)
                3 -> unit = nameAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appears leaves its field null, so {} yields Size(null, null, null,
        // null). A repeated key keeps its last value.
        return Size(
            min = min,
            max = max,
            name = name,
            unit = unit
        )
    }

    /**
     * Always writes all four names in a fixed order. Whether null values appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Size?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        minAdapter.toJson(writer, value_.min)
        writer.name("max")
        minAdapter.toJson(writer, value_.max)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("unit")
        nameAdapter.toJson(writer, value_.unit)
        writer.endObject()
    }
}
