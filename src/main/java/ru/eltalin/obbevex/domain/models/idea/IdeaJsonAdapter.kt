/*
 * Converts a whole Idea to and from JSON with Moshi. Scalar fields use string and integer
 * adapters. The colors and items arrays go through list adapters, and Moshi resolves those to the
 * element types' own adapters, IdeaColorJsonAdapter and IdeaItemJsonAdapter when registered.
 * fromJson collects each matched key into a local and builds the Idea after the object ends;
 * missing keys stay null and unknown ones are skipped. toJson writes all six keys in the order of
 * options.
 */
package ru.eltalin.obbevex.domain.models.idea

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class IdeaJsonAdapter(moshi: Moshi) : JsonAdapter<Idea>() {

    /**
     * These indexes, 0 to 5, drive the branches in fromJson, so adding or reordering a key means
     * changing both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "categoriesCount",
        "colors",
        "items",
        "section_id",
        "title"
    )

    private val stringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "id"
    )
    /**
     * javaObjectType asks for the boxed Integer adapter, matching the nullable Int field rather
     * than the primitive int.
     */
    private val integerAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "categoriesCount"
    )
    /**
     * This list type is built at runtime because generic element types are erased; Moshi then
     * reads each array element with the adapter for IdeaColor.
     */
    private val colorsAdapter = moshi.adapter<List<IdeaColor>?>(
        Types.newParameterizedType(
            MutableList::class.java,
            IdeaColor::class.java
        ),
        emptySet(),
        "colors"
    )
    private val itemsAdapter = moshi.adapter<List<IdeaItem>?>(
        Types.newParameterizedType(
            MutableList::class.java,
            IdeaItem::class.java
        ),
        emptySet(),
        "items"
    )

    /**
     * A capacity of 26 is exact: 21 characters of prefix, 4 for Idea and 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(26) {
            append("GeneratedJsonAdapter(").append("Idea")
            append(')')
        }

    override fun fromJson(reader: JsonReader): Idea {
        var id: String? = null
        var categoriesCount: Int? = null
        var colors: List<IdeaColor>? = null
        var items: List<IdeaItem>? = null
        var sectionId: String? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> categoriesCount = integerAdapter.fromJson(reader)
                // The whole colors array is read in one call, so a malformed element fails the
                // entire Idea rather than just that colour.
                2 -> colors = colorsAdapter.fromJson(reader)
                3 -> items = itemsAdapter.fromJson(reader)
                4 -> sectionId = stringAdapter.fromJson(reader)
                5 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned, so an extra
                    // array or object in the input does not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Idea(
            id,
            categoriesCount,
            colors,
            items,
            sectionId,
            title
        )
    }

    override fun toJson(writer: JsonWriter, value: Idea?) {
        // The Idea must be non-null here; nullable values need the adapter wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value.id
        )
        writer.name("categoriesCount")
        integerAdapter.toJson(
            writer,
            value.categoriesCount
        )
        writer.name("colors")
        colorsAdapter.toJson(
            writer,
            value.colors
        )
        writer.name("items")
        itemsAdapter.toJson(
            writer,
            value.items
        )
        writer.name("section_id")
        stringAdapter.toJson(
            writer,
            value.sectionId
        )
        writer.name("title")
        stringAdapter.toJson(
            writer,
            value.title
        )
        writer.endObject()
    }
}
