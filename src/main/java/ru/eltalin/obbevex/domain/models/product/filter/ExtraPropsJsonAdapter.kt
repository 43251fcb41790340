/*
 * Converts ExtraProps to and from a JSON object with keys id, name, type and variants. A shared
 * nullable String adapter handles the three text fields, and a List<String> adapter handles
 * variants. fromJson fills fields by option position and skips keys it does not recognize. toJson
 * writes all four keys every time, writing null where a field is null.
 */
package ru.eltalin.obbevex.domain.models.product.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ExtraPropsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExtraProps>() {
  /**
   * The order here drives the when branches in fromJson, so position 3 selects variants.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "variants")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This adapter is built from the parameterized type List<String> so that list elements are read
   * and written as strings.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "variants")

  override fun toJson(writer: JsonWriter, value: ExtraProps?) {
    if (value == null) {
      // A null ExtraProps object is rejected, while its individual fields may still be null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("variants")
    listOfStringAdapter.toJson(writer, value.variants)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ExtraProps {
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var variants: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> type = stringAdapter.fromJson(reader)
        3 -> variants = listOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExtraProps(
        id = id,
        name = name,
        type = type,
        variants = variants
    )
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("ExtraProps").append(')')
  }
}
