/*
 * Reads and writes ServiceInfo as a JSON object whose three keys all go through one shared String
 * adapter. fromJson fills locals and passes them to the constructor, so a key that is absent or
 * null leaves its property null. Unknown keys are skipped, and toJson writes all three keys in a
 * fixed order.
 */
package ru.eltalin.obbevex.domain.models.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE
 */
class ServiceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceInfo>() {
    /**
     * selectName returns indices 0 to 2, which match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "title", "url")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "content")

    /**
     * The capacity of 33 is 21 + 11 + 1, the exact length of the built string.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ServiceInfo").append(')') }

    override fun fromJson(reader: JsonReader): ServiceInfo {
        var content: String? = null
        var title: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There are no set flags here, because the constructor takes every value directly.
                // If a key repeats, its last occurrence wins.
                0 -> content = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ServiceInfo(
            content = content,
            title = title,
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, value: ServiceInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
