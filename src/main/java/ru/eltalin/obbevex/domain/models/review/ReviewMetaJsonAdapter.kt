/*
 * Converts ReviewMeta to and from JSON with Moshi's streaming reader and writer. fromJson walks
 * the object once, matching each key against the options table and decoding its value with a
 * single shared nullable Long adapter. toJson writes the seven keys back in a fixed order using
 * that same adapter.
 */
package ru.eltalin.obbevex.domain.models.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewMetaJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewMeta>() {

  /**
   * The positions of these keys are the indices that selectName returns, so count_negative_reviews
   * is 0 and total_pages is 6; the when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count_negative_reviews",
      "count_positive_reviews", "current_page", "next_page", "prev_page", "total_count",
      "total_pages")

  /**
   * The boxed Long type lets a JSON null decode to a Kotlin null.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "countNegativeReviews")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ReviewMeta").append(')')
  }

  /**
   * Keys that never appear leave their property null, and a key that repeats keeps its last value.
   */
  override fun fromJson(reader: JsonReader): ReviewMeta {
    var countNegativeReviews: Long? = null
    var countPositiveReviews: Long? = null
    var currentPage: Long? = null
    var nextPage: Long? = null
    var prevPage: Long? = null
    var totalCount: Long? = null
    var totalPages: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key that is not in options, so extra fields sent by the
      // server do not fail the parse.
      when (reader.selectName(options)) {
        0 -> countNegativeReviews = longAdapter.fromJson(reader)
        1 -> countPositiveReviews = longAdapter.fromJson(reader)
        2 -> currentPage = longAdapter.fromJson(reader)
        3 -> nextPage = longAdapter.fromJson(reader)
        4 -> prevPage = longAdapter.fromJson(reader)
        5 -> totalCount = longAdapter.fromJson(reader)
        6 -> totalPages = longAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReviewMeta(
        countNegativeReviews = countNegativeReviews,
        countPositiveReviews = countPositiveReviews,
        currentPage = currentPage,
        nextPage = nextPage,
        prevPage = prevPage,
        totalCount = totalCount,
        totalPages = totalPages
    )
  }

  /**
   * Keys are written in the same order as the options table, and each value is passed to
   * longAdapter even when it is null.
   */
  override fun toJson(writer: JsonWriter, value_: ReviewMeta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count_negative_reviews")
    longAdapter.toJson(writer, value_.countNegativeReviews)
    writer.name("count_positive_reviews")
    longAdapter.toJson(writer, value_.countPositiveReviews)
    writer.name("current_page")
    longAdapter.toJson(writer, value_.currentPage)
    writer.name("next_page")
    longAdapter.toJson(writer, value_.nextPage)
    writer.name("prev_page")
    longAdapter.toJson(writer, value_.prevPage)
    writer.name("total_count")
    longAdapter.toJson(writer, value_.totalCount)
    writer.name("total_pages")
    longAdapter.toJson(writer, value_.totalPages)
    writer.endObject()
  }
}
