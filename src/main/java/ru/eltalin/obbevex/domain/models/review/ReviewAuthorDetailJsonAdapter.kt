/*
 * Converts between JSON objects and ReviewAuthorDetail. All four fields are strings, so one String
 * delegate from Moshi serves each of them. fromJson matches keys by index against the options
 * table, keeps the last value seen for each key and skips anything unknown. It then builds the
 * object, leaving any missing key null. toJson writes the same four keys in table order.
 */
package ru.eltalin.obbevex.domain.models.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [ReviewAuthorDetail] اسٹرنگ کو [ReviewAuthorDetail] آبجیکٹ میں بدلنے والا Adapter.
 */
@Suppress("unused")
class ReviewAuthorDetailJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewAuthorDetail>() {
    /**
     * The index of each name is its branch in fromJson; for example, "name" is 2 and fills the
     * name field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "label", "name", "value")
    /**
     * Reused for label, name and value as well as id.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ReviewAuthorDetail {
        reader.beginObject()

        var id: String? = null
        var label: String? = null
        var name: String? = null
        var value: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> label = idAdapter.fromJson(reader)
                2 -> name = idAdapter.fromJson(reader)
                3 -> value = idAdapter.fromJson(reader)
                -1 -> {
                    // Both the unmatched name and its value, nested or not, are consumed so the
                    // next hasNext call starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ReviewAuthorDetail(id, label, name, value)
    }

    /**
     * Only a null root entry throws. The four string fields go to idAdapter even when they are
     * null.
     */
    override fun toJson(writer: JsonWriter, authorDetail: ReviewAuthorDetail?) {
        if (authorDetail == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, authorDetail.id)
        writer.name("label")
        idAdapter.toJson(writer, authorDetail.label)
        writer.name("name")
        idAdapter.toJson(writer, authorDetail.name)
        writer.name("value")
        idAdapter.toJson(writer, authorDetail.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReviewAuthorDetail)"
    }
}
