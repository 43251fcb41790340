/*
 * Converts StoriesPage to and from a JSON object with Moshi. fromJson walks the object's keys,
 * maps each known key through the options index to one of five local variables, and builds the
 * page once the object closes. Every property is a nullable string, so a single String adapter
 * decodes and encodes them all. Unknown keys are skipped and missing keys come out as null. toJson
 * writes all five keys in options order.
 */
package ru.eltalin.obbevex.domain.models.stories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StoriesPageJsonAdapter constructor(moshi: Moshi) :
    JsonAdapter<StoriesPage>() {
    /**
     * Index order must match the branches in fromJson: "code" is 0 and "title" is 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "link", "linkType", "picture", "title")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "code")

    /**
     * The capacity 33 is the exact result length: 21 for the prefix, 11 for the name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("StoriesPage").append(')')
    }
    override fun fromJson(reader: JsonReader): StoriesPage {
        var code: String? = null
        var link: String? = null
        var linkType: String? = null
        var picture: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options. Any other number picks the matching property.
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader)
                1 -> link = stringAdapter.fromJson(reader)
                2 -> linkType = stringAdapter.fromJson(reader)
                3 -> picture = stringAdapter.fromJson(reader)
                4 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    // The name and its value are both consumed so the loop resumes at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Properties whose key was absent stay null. For a repeated key, the last value wins.
        return StoriesPage(
            code = code,
            link = link,
            linkType = linkType,
            picture = picture,
            title = title,
        )
    }

    override fun toJson(writer: JsonWriter, value_: StoriesPage?) {
        // Null input is refused here. A nullSafe() wrapper is needed to write a null page.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("linkType")
        stringAdapter.toJson(writer, value_.linkType)
        writer.name("picture")
        stringAdapter.toJson(writer, value_.picture)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
