/*
 * Reads and writes FormExt as a JSON object with the keys "params" and "title". The nested
 * "params" object goes to the FormExtParam adapter that Moshi supplies, and "title" goes to a
 * String adapter. toJson writes both keys in that order and throws on a null FormExt.
 */
package ru.eltalin.obbevex.domain.models.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FormExtJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormExt>() {
  /**
   * In selectName, index 0 means "params" and index 1 means "title". The when branches below
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("params", "title")

  private val paramsAdapter: JsonAdapter<FormExtParam?> = moshi.adapter<FormExtParam?>(FormExtParam::class.java,
      emptySet(), "params")

  private val titleAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "title")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("FormExt").append(')') }

  override fun fromJson(reader: JsonReader): FormExt {
    var params: FormExtParam? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> params = paramsAdapter.fromJson(reader)
        1 -> title = titleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is consumed with its value, so extra fields in the input do not stop
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FormExt(
        params = params,
        title = title,
    )
  }

  override fun toJson(writer: JsonWriter, value: FormExt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    paramsAdapter.toJson(writer, value.params)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
