/*
 * Reads and writes UploadFile as a JSON object with the keys name, url, id and messages through
 * Moshi. fromJson matches each key by its index in options, so the numbers in the when branches
 * must follow the order of those four strings. Unknown keys are skipped, and missing ones stay
 * null. toJson writes the keys in that same order.
 */
package ru.eltalin.obbevex.domain.models.upload_file

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UploadFileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadFile>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "name",
            "url", "id", "messages")

    /**
     * Shared by the name, url and id fields, since all three are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "name")

    private val listOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(kotlin.collections.List::class.java,
            String::class.java), emptySet(), "messages")

    /**
     * If a key appears twice, the later value overwrites the earlier one, because each branch
     * simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): UploadFile = reader.run {
        var name: String? = null
        var url: String? = null
        var id: String? = null
        var messages: List<String>? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> name = stringAdapter.fromJson(this)

                1 -> url = stringAdapter.fromJson(this)

                2 -> id = stringAdapter.fromJson(this)

                3 -> messages = listOfStringAdapter.fromJson(this)

                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        // Valid only after the loop, once hasNext has returned false and the reader sits at the
        // closing brace.
        endObject()
        UploadFile(
                name = name,
                url = url,
                id = id,
                messages = messages
        )
    }

    override fun toJson(writer: JsonWriter, value_: UploadFile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("name")
            stringAdapter.toJson(this, value_.name)
            name("url")
            stringAdapter.toJson(this, value_.url)
            name("id")
            stringAdapter.toJson(this, value_.id)
            name("messages")
            listOfStringAdapter.toJson(this, value_.messages)
            endObject()
        }
    }

    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("UploadFile").append(')') }
}
