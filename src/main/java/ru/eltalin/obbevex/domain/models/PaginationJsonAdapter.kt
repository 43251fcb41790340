/*
 * Reads and writes Pagination as a JSON object with four integer keys. Each key is matched by its
 * index in a prebuilt options table, and every value goes through one shared nullable Int adapter.
 */
package ru.eltalin.obbevex.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaginationJsonAdapter(moshi: Moshi) : JsonAdapter<Pagination>() {
    private val options: JsonReader.Options = JsonReader.Options.of("curPage", "itemsCount", "pagesCount", "pageSize")

    /**
     * The boxed Int type lets JSON null come through as Kotlin null. This one instance is reused
     * for all four fields, not just curPage.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "curPage")

    override fun fromJson(reader: JsonReader): Pagination {
        var curPage: Int? = null
        var itemsCount: Int? = null
        var pagesCount: Int? = null
        var pageSize: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order of names in options. -1 means the key is none of the
            // four, so both its name and its value are skipped to keep the reader aligned.
            when (reader.selectName(options)) {
                0 -> curPage = nullableIntAdapter.fromJson(reader)
                1 -> itemsCount = nullableIntAdapter.fromJson(reader)
                2 -> pagesCount = nullableIntAdapter.fromJson(reader)
                3 -> pageSize = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the JSON reach the constructor as null. For example, an object holding
        // only curPage gives null itemsCount, pagesCount and pageSize.
        return Pagination(
                curPage,
                itemsCount,
                pagesCount,
                pageSize
        )
    }

    override fun toJson(writer: JsonWriter, value: Pagination?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("curPage")
        nullableIntAdapter.toJson(writer, value.curPage)
        writer.name("itemsCount")
        nullableIntAdapter.toJson(writer, value.itemsCount)
        writer.name("pagesCount")
        nullableIntAdapter.toJson(writer, value.pagesCount)
        writer.name("pageSize")
        nullableIntAdapter.toJson(writer, value.pageSize)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 32 equals 21 prefix characters, plus 10 for Pagination, plus 1 for the
        // parenthesis.
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("Pagination").append(')')
        }
    }
}
