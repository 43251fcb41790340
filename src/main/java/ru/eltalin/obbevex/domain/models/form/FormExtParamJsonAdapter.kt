/*
 * Maps FormExtParam to and from a JSON object whose only known key is "id", using a String adapter
 * from Moshi. Reading skips every other key. Writing always emits "id" and throws
 * NullPointerException on a null FormExtParam.
 */
package ru.eltalin.obbevex.domain.models.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FormExtParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormExtParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FormExtParam").append(')') }

  override fun fromJson(reader: JsonReader): FormExtParam {
    // Stays null when the object has no "id" key, so {} gives FormExtParam(id = null).
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FormExtParam(
        id = id,
    )
  }

  override fun toJson(writer: JsonWriter, value: FormExtParam?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Fields skipped while reading are not kept, so reading and then writing drops them.
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
