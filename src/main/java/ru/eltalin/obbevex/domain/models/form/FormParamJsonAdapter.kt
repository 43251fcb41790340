/*
 * Converts FormParam to and from a JSON object with one key, "enum_ext", whose value is an array
 * of FormExt objects. The array goes through a List<FormExt> adapter that Moshi builds, and that
 * adapter parses each element as a FormExt.
 */
package ru.eltalin.obbevex.domain.models.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FormParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enum_ext")

  /**
   * Types.newParameterizedType keeps the element type, because List::class.java alone would not
   * tell Moshi that the elements are FormExt.
   */
  private val enum_extAdapter: JsonAdapter<List<FormExt>?> =
      moshi.adapter<List<FormExt>?>(Types.newParameterizedType(List::class.java, FormExt::class.java),
      emptySet(), "enumExt")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("FormParam").append(')') }

  override fun fromJson(reader: JsonReader): FormParam {
    // Stays null when "enum_ext" is missing. Any other key is skipped.
    var enum_ext: List<FormExt>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enum_ext = enum_extAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FormParam(
        enumExt = enum_ext,
    )
  }

  override fun toJson(writer: JsonWriter, value: FormParam?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enum_ext")
    enum_extAdapter.toJson(writer, value.enumExt)
    writer.endObject()
  }
}
