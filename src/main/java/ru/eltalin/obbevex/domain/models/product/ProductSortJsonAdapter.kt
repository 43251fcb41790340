/*
 * Moshi adapter for ProductSort. fromJson maps the keys "by", "order", "title" and "sort" onto the
 * constructor, and it ignores any other key. toJson writes the same four keys in a fixed order.
 * Every field is nullable, so missing keys and JSON nulls both become null and nothing is
 * rejected.
 */
package ru.eltalin.obbevex.domain.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductSortJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductSort>() {
    /**
     * The index of each key here is the case number used in fromJson: "by" is 0 and "sort" is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("by", "order", "title", "sort")
    /**
     * One nullable String adapter is shared by "by", "order" and "title".
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "by")

    /**
     * Looking up the boxed Integer type gives a nullable adapter, so a JSON null for "sort"
     * becomes null instead of failing.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "sort")

    /**
     * The capacity of 33 is 21 characters for "GeneratedJsonAdapter(", 11 for "ProductSort" and 1
     * for ")".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ProductSort").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductSort {
        reader.beginObject()
        var by: String? = null
        var order: String? = null
        var title: String? = null
        var sort: Int? = null
        while (reader.hasNext()) {
            // If a key repeats, the last value read wins, because each branch simply overwrites
            // its local.
            when (reader.selectName(options)) {
                0 -> by = stringAdapter.fromJson(reader)
                1 -> order = stringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> sort = integerAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognised key is consumed together with its entire value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields whose keys never appeared keep their initial null.
        return ProductSort(
                by = by,
                order=order,
                title=title,
                sort=sort
                )
    }

    /**
     * A null ProductSort throws and must be handled with nullSafe(). Otherwise all four keys are
     * written, null fields included, subject to the writer's null settings.
     */
    override fun toJson(writer: JsonWriter, value: ProductSort?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("by")
        stringAdapter.toJson(writer, value.by)
        writer.name("order")
        stringAdapter.toJson(writer, value.order)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("sort")
        integerAdapter.toJson(writer, value.sort)
        writer.endObject()
    }
}
