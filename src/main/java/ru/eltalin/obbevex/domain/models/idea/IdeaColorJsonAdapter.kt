/*
 * Converts IdeaColor to and from JSON with Moshi. fromJson walks the object's keys, matches each
 * against the options table, and passes the value to the string or boolean adapter built once in
 * the constructor. It then builds the IdeaColor. toJson writes the same four keys in a fixed order
 * through those adapters. A key absent from the input leaves its field null.
 */
package ru.eltalin.obbevex.domain.models.idea

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IdeaColorJsonAdapter(moshi: Moshi) : JsonAdapter<IdeaColor>() {

    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "image",
        "selected",
        "title"
    )

    private val stringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "id"
    )
    private val booleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "selected"
    )

    /**
     * A capacity of 31 is the exact length: 21 characters of prefix, 9 for IdeaColor and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(").append("IdeaColor")
            append(')')
        }

    override fun fromJson(reader: JsonReader): IdeaColor {
        var id: String? = null
        var image: String? = null
        var selected: Boolean? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> image = stringAdapter.fromJson(reader)
                2 -> selected = booleanAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is dropped together with its value. A known key that appears
                    // twice overwrites the earlier value, because each branch just reassigns its
                    // local.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IdeaColor(
            id,
            image,
            selected,
            title
        )
    }

    override fun toJson(writer: JsonWriter, value: IdeaColor?) {
        // A null value is rejected outright instead of being written as JSON null.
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
        writer.name("selected")
        booleanAdapter.toJson(
            writer,
            value.selected
        )
        writer.name("title")
        stringAdapter.toJson(
            writer,
            value.title
        )
        writer.endObject()
    }
}
