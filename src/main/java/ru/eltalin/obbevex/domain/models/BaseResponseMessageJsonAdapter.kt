/*
 * Converts BaseResponseMessage to and from a JSON object with the keys code, label and target. It
 * reads those keys in any order and always writes them back in that fixed order through one shared
 * String adapter.
 */
package ru.eltalin.obbevex.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BaseResponseMessageJsonAdapter(moshi: Moshi) : JsonAdapter<BaseResponseMessage>() {
    /**
     * The position of each name here is the branch number that selectName returns in fromJson, so
     * reordering these strings without reordering the when branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "label", "target")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): BaseResponseMessage {
        var code: String? = null
        var label: String? = null
        var target: String? = null
        reader.beginObject()
        // A key missing from the input leaves its field null, and a repeated key overwrites the
        // earlier value, so the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader)
                1 -> label = stringAdapter.fromJson(reader)
                2 -> target = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BaseResponseMessage(
                code,
                label,
                target
        )
    }

    override fun toJson(writer: JsonWriter, value: BaseResponseMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("target")
        stringAdapter.toJson(writer, value.target)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 41 is the exact length of the result: 21 characters for the prefix, 19 for the
        // class name and 1 for the closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("BaseResponseMessage").append(')')
        }
    }
}
