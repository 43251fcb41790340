/*
 * Converts IdeaItem to and from JSON with Moshi, using one shared string adapter for all five
 * fields. fromJson matches each key against the options table, keeps the matched value in a local,
 * and builds the IdeaItem once the object ends. Missing keys stay null, and unknown keys are
 * skipped. toJson writes every field back under the same names and in the same order, including
 * section_id for sectionId.
 */
package ru.eltalin.obbevex.domain.models.idea

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IdeaItemJsonAdapter(moshi: Moshi) : JsonAdapter<IdeaItem>() {

    /**
     * The indexes 0 to 4 that selectName returns follow this order; index 3 is the snake_case key
     * that fills sectionId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "image",
        "name",
        "section_id",
        "url"
    )

    private val stringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * A capacity of 30 is exact: 21 characters of prefix, 8 for IdeaItem and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter(").append("IdeaItem")
            append(')')
        }

    override fun fromJson(reader: JsonReader): IdeaItem {
        var id: String? = null
        var image: String? = null
        var name: String? = null
        var sectionId: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> image = stringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                // The JSON key section_id lands in sectionId, and toJson writes it back under the
                // same snake_case name.
                3 -> sectionId = stringAdapter.fromJson(reader)
                4 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    // A name not in options is skipped along with its whole value, even a nested
                    // object or array, so reading continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IdeaItem(
            id,
            image,
            name,
            sectionId,
            url
        )
    }

    override fun toJson(writer: JsonWriter, value: IdeaItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value.id
        )
        writer.name("image")
        stringAdapter.toJson(
            writer,
            value.image
        )
        writer.name("name")
        stringAdapter.toJson(
            writer,
            value.name
        )
        writer.name("section_id")
        stringAdapter.toJson(
            writer,
            value.sectionId
        )
        writer.name("url")
        stringAdapter.toJson(
            writer,
            value.url
        )
        writer.endObject()
    }
}
