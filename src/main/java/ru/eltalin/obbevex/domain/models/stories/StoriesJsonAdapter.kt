/*
 * Converts Stories to and from a JSON object with Moshi. Keys are matched through an options table
 * whose index order drives the branches in fromJson. All string properties share one adapter, and
 * the pages list is handed to the adapter Moshi resolves for List<StoriesPage>, which in turn
 * reaches the page adapter. Unknown keys are skipped and missing keys leave their property null.
 * toJson always writes all seven keys in the same order as the options table.
 */
package ru.eltalin.obbevex.domain.models.stories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StoriesJsonAdapter constructor(moshi: Moshi) :
    JsonAdapter<Stories>() {
    /**
     * Indexes here must match the when branches in fromJson: "id" is 0 and "title" is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "date", "dateFormatted", "pages", "picture", "title")

    /**
     * One String adapter serves all six string properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val pagesAdapter: JsonAdapter<List<StoriesPage>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        StoriesPage::class.java), emptySet(), "pages")

    /**
     * The capacity 29 is the exact length of the result: 21 for the prefix, 7 for the name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Stories").append(')')
    }
    override fun fromJson(reader: JsonReader): Stories {
        var id: String? = null
        var code: String? = null
        var date: String? = null
        var dateFormatted: String? = null
        var pages: List<StoriesPage>? = null
        var picture: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> code = stringAdapter.fromJson(reader)
                2 -> date = stringAdapter.fromJson(reader)
                3 -> dateFormatted = stringAdapter.fromJson(reader)
                4 -> pages = pagesAdapter.fromJson(reader)
                5 -> picture = stringAdapter.fromJson(reader)
                6 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value are skipped so the reader lands on the next key.
                    // Otherwise the next selectName would see a value instead of a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared stays null. A key that appears twice keeps its last value,
        // because each occurrence overwrites the variable.
        return Stories(
            id = id,
            code = code,
            date = date,
            dateFormatted = dateFormatted,
            pages = pages,
            picture = picture,
            title = title,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Stories?) {
        // Null input is rejected. Callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("dateFormatted")
        stringAdapter.toJson(writer, value_.dateFormatted)
        writer.name("pages")
        pagesAdapter.toJson(writer, value_.pages)
        writer.name("picture")
        stringAdapter.toJson(writer, value_.picture)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
