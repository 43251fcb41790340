/*
 * Moshi adapter for BaseResponseError that reads message and code from a JSON object, skipping any
 * other keys, and writes both back through writeError. A single String adapter serves both fields
 * because they share one type.
 */
package ru.eltalin.obbevex.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BaseResponseErrorJsonAdapter(moshi: Moshi) : JsonAdapter<BaseResponseError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "code")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "message")

  /**
   * Capacity 39 is the exact length of the resulting text: 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BaseResponseError").append(')')
  }

  override fun toJson(writer: JsonWriter, value_: BaseResponseError?) {
    writeError(writer, value_)
  }

  override fun fromJson(reader: JsonReader): BaseResponseError {
    reader.beginObject()
    var message: String? = null
    var code: String? = null
    while (reader.hasNext()) {
      // A key that is absent from the input leaves its field null.
      when (reader.selectName(options)) {
        0 -> message = messageAdapter.fromJson(reader)
        1 -> code = messageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BaseResponseError(
        message = message,
        code = code
    )
  }

    fun writeError(writer: JsonWriter, error: BaseResponseError?) {
    // toJson routes here, so a null error is rejected rather than written as JSON null.
    if (error == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, error.message)
    writer.name("code")
    messageAdapter.toJson(writer, error.code)
    writer.endObject()
  }
}
