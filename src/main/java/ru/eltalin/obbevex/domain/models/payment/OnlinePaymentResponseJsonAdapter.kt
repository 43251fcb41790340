/*
 * Converts OnlinePaymentResponse to and from a JSON object with Moshi's streaming reader and
 * writer. Both fields share one nullable String adapter, and the options table maps each JSON name
 * to a slot index that fromJson switches on.
 */
package ru.eltalin.obbevex.domain.models.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OnlinePaymentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OnlinePaymentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "status")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * The capacity of 43 equals the length of the built text: 21 characters of prefix, 21 of class
   * name and the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("OnlinePaymentResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): OnlinePaymentResponse {
    var message: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for message, 1 for status and -1 for any other key. A repeated key
      // overwrites the earlier value, and an absent key leaves its field null.
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader)
        1 -> status = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OnlinePaymentResponse(
        message = message,
        status = status,
    )
  }

  override fun toJson(writer: JsonWriter, value: OnlinePaymentResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
