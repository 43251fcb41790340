/*
 * Reads and writes BannerImage as a JSON object with height, url and width. Keys are matched by
 * index in an options table, with a nullable Int adapter for both sizes and a String adapter for
 * url.
 */
package ru.eltalin.obbevex.domain.models.banner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BannerImageJsonAdapter(moshi: Moshi) : JsonAdapter<BannerImage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("height", "url", "width")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "height")

    /**
     * Serves only url. Its result lands in a nullable local, so a missing url key leaves the field
     * null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): BannerImage {
        var height: Int? = null
        var url: String? = null
        var width: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0 to 2 follow the options order, not the order of keys in the JSON. -1 skips
            // an unknown key's name and value.
            when (reader.selectName(options)) {
                0 -> height = nullableIntAdapter.fromJson(reader)
                1 -> url = stringAdapter.fromJson(reader)
                2 -> width = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BannerImage(
                height,
                url,
                width
        )
    }

    override fun toJson(writer: JsonWriter, value: BannerImage?) {
        if (value == null) {
            // A null BannerImage cannot be written directly. Wrapping this adapter with nullSafe
            // is required for nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value.width)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 33 is 21 prefix characters, plus 11 for BannerImage, plus 1 for the
        // parenthesis.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("BannerImage").append(')')
        }
    }
}
