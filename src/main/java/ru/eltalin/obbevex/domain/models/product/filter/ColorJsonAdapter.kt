/*
 * Converts Color to and from a JSON object with keys id, name and preview_picture, reading and
 * writing each one through a single shared nullable String adapter. Reading matches key names
 * against a prebuilt options table and leaves any absent key null. Writing emits all three keys
 * every time, writing null where a field is null.
 */
package ru.eltalin.obbevex.domain.models.product.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ColorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Color>() {
  /**
   * The order matters because selectName returns a position in this list, and fromJson maps
   * positions 0, 1 and 2 to id, name and previewPicture.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "preview_picture")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toJson(writer: JsonWriter, value: Color?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("preview_picture")
    stringAdapter.toJson(writer, value.previewPicture)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Color {
    var id: String? = null
    var name: String? = null
    var previewPicture: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1 and is skipped along with its value, so extra fields in the input
      // do not stop parsing.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> previewPicture = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Color(
        id = id,
        name = name,
        previewPicture = previewPicture
    )
  }

  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Color").append(')')
  }
}
