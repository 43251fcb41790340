/*
 * Converts News to and from JSON with Moshi, mapping snake_case names such as date_from to the
 * Kotlin properties. Both directions share one String adapter and one nullable Long adapter, taken
 * from the Moshi instance at construction. fromJson accepts fields in any order and leaves absent
 * ones null. toJson emits all eight names in a fixed order.
 */
package ru.eltalin.obbevex.domain.models.news

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NewsJsonAdapter(moshi: Moshi) : JsonAdapter<News>() {
  /**
   * A name's position in this list is the index selectName returns, so the branches of the when in
   * fromJson must follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "date_from",
      "date_str", "date_to", "image_link", "text", "title")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "dateFrom")

  /**
   * The capacity of 26 is the exact length of GeneratedJsonAdapter(News).
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("News").append(')') }

  override fun fromJson(reader: JsonReader): News {
    var id: String? = null
    var date: String? = null
    var dateFrom: Long? = null
    var dateStr: String? = null
    var dateTo: Long? = null
    var imageLink: String? = null
    var text: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name repeated in the object overwrites its earlier value. The value -1 means the name is
      // not in options.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> date = stringAdapter.fromJson(reader)
        2 -> dateFrom = longAdapter.fromJson(reader)
        3 -> dateStr = stringAdapter.fromJson(reader)
        4 -> dateTo = longAdapter.fromJson(reader)
        5 -> imageLink = stringAdapter.fromJson(reader)
        6 -> text = stringAdapter.fromJson(reader)
        7 -> title = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return News(
        id = id,
        date = date,
        dateFrom = dateFrom,
        dateStr = dateStr,
        dateTo = dateTo,
        imageLink = imageLink,
        text = text,
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value_: News?) {
    // A null value is refused here; wrapping the adapter with nullSafe makes it write JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("date_from")
    longAdapter.toJson(writer, value_.dateFrom)
    writer.name("date_str")
    stringAdapter.toJson(writer, value_.dateStr)
    writer.name("date_to")
    longAdapter.toJson(writer, value_.dateTo)
    writer.name("image_link")
    stringAdapter.toJson(writer, value_.imageLink)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
