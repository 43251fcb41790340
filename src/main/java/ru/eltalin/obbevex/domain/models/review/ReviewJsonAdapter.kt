/*
 * Converts between JSON objects and Review, a wrapper holding an id, a nested attributes object
 * and a type string. fromJson reads keys by index and sends the attributes value to whatever
 * ReviewAttributes adapter Moshi resolves. It skips unknown keys and then builds the Review,
 * leaving missing parts null. toJson writes the three keys in the order id, attributes, type.
 */
package ru.eltalin.obbevex.domain.models.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [Review] اسٹرنگ کو [Review] آبجیکٹ میں بدلنے والا Adapter۔
 */
@Suppress("unused")
class ReviewJsonAdapter(moshi: Moshi) : JsonAdapter<Review>() {
    /**
     * The position of each name is its branch number in fromJson; "attributes" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "attributes", "type")
    /**
     * Reused for the type field as well as id.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val attributesAdapter: JsonAdapter<ReviewAttributes> =
        moshi.adapter(ReviewAttributes::class.java, emptySet(), "attributes")

    override fun fromJson(reader: JsonReader): Review {
        reader.beginObject()

        var id: String? = null
        var attributes: ReviewAttributes? = null
        var type: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                // The nested object is parsed completely by the delegate before the loop goes on
                // to the next key.
                1 -> attributes = attributesAdapter.fromJson(reader)
                2 -> type = idAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned at the next
                    // key, even when the value is nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Review(id, attributes, type)
    }

    /**
     * A null root throws. A null id, attributes or type is passed on to its delegate instead.
     */
    override fun toJson(writer: JsonWriter, review: Review?) {
        if (review == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, review.id)
        writer.name("attributes")
        attributesAdapter.toJson(writer, review.attributes)
        writer.name("type")
        idAdapter.toJson(writer, review.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Review)"
    }
}
