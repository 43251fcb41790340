/*
 * Converts ReviewRatingDetail to and from JSON. fromJson reads keys in any order, sending id,
 * label and name through a shared nullable String adapter and value through a nullable Long
 * adapter. toJson writes the four keys in the order id, label, name, value.
 */
package ru.eltalin.obbevex.domain.models.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewRatingDetailJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewRatingDetail>() {

  /**
   * Indices 0 to 3 here are what selectName returns and what the when branches in fromJson match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "name", "value")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "value")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ReviewRatingDetail").append(')')
  }

  /**
   * Absent keys stay null, so {"id":"a"} gives ReviewRatingDetail("a", null, null, null), and
   * unknown keys are skipped.
   */
  override fun fromJson(reader: JsonReader): ReviewRatingDetail {
    var id: String? = null
    var label: String? = null
    var name: String? = null
    var value: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> label = stringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        // A value such as 4.5 cannot be read as a Long, so longAdapter throws and the whole object
        // fails.
        3 -> value = longAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReviewRatingDetail(
        id = id,
        label = label,
        name = name,
        value = value
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReviewRatingDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("value")
    longAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
