/*
 * Reads and writes TransactionResponse JSON with Moshi, covering its own id and success and the
 * fields it inherits from BaseResponse. fromJson collects values in locals and builds the object
 * from id and success. It then assigns the other fields only for keys that appeared, so absent
 * keys keep whatever value the object already holds. toJson writes all eight names in a fixed
 * order.
 */
package ru.eltalin.obbevex.domain.models.transaction

import ru.eltalin.obbevex.domain.models.BaseResponseMessage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class TransactionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionResponse>() {
  /**
   * The key is "TimeStamp" with a capital T, while the property is timeStamp. Indices 0 to 7 match
   * the when cases below.
   */
  private val options: Options = Options.of("id", "success", "TimeStamp", "code", "error",
      "message", "messages", "responseCode")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "success")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "TimeStamp")

  /**
   * This adapter uses the primitive boolean, so a JSON null for error throws unexpectedNull
   * instead of being stored.
   */
  private val booleanAdapter0: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "error")

  /**
   * Reads the messages array as a list of BaseResponseMessage, and a JSON null gives null.
   */
  private val nullableMutableListOfBaseResponseMessageAdapter:
      JsonAdapter<List<BaseResponseMessage>?> =
          moshi.adapter(Types.newParameterizedType(MutableList::class.java,
          BaseResponseMessage::class.java), emptySet(), "messages")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "responseCode")

  override fun fromJson(reader: JsonReader): TransactionResponse {
    var id: String? = null
    var success: Boolean? = null
    var timeStamp: Int? = null
    var code: Int? = null
    var error: Boolean? = null
    var message: String? = null
    var messages: List<BaseResponseMessage>? = null
    var responseCode: Long? = null

    // These flags record that a key was seen, so an explicit null can overwrite the object's value
    // while a missing key leaves it alone.
    var timeStampSet = false
    var codeSet = false
    var messageSet = false
    var messagesSet = false
    var responseCodeSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> success = booleanAdapter.fromJson(reader)
        2 -> {
          // timeStamp and code share the boxed Int adapter, and a number such as 1.5 makes it
          // throw.
          timeStamp = intAdapter.fromJson(reader)
          timeStampSet = true
        }
        3 -> {
          code = intAdapter.fromJson(reader)
          codeSet = true
        }
        4 -> error = booleanAdapter0.fromJson(reader) ?: throw
            Util.unexpectedNull("error", "error", reader)
        5 -> {
          message = stringAdapter.fromJson(reader)
          messageSet = true
        }
        6 -> {
          messages = nullableMutableListOfBaseResponseMessageAdapter.fromJson(reader)
          messagesSet = true
        }
        7 -> {
          responseCode = longAdapter.fromJson(reader)
          responseCodeSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only id and success go through the constructor, and the remaining values are assigned
    // afterwards.
    val result = TransactionResponse(
        id = id,
        success = success
    )

    // For example, {"id":"7","code":null} assigns null to code but leaves timeStamp, message,
    // messages and responseCode as construction set them.
    if (timeStampSet) {
      result.timeStamp = timeStamp
    }
    if (codeSet) {
      result.code = code
    }
    // error needs no set flag because a null was already rejected. A non-null value means the key
    // was present; otherwise the current value stays.
    result.error = error ?: result.error
    if (messageSet) {
      result.message = message
    }
    if (messagesSet) {
      result.messages = messages
    }
    if (responseCodeSet) {
      result.responseCode = responseCode
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: TransactionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    // The capital-T name is written so that fromJson finds the value again on a round trip.
    writer.name("TimeStamp")
    intAdapter.toJson(writer, value.timeStamp)
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("error")
    booleanAdapter0.toJson(writer, value.error)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("messages")
    nullableMutableListOfBaseResponseMessageAdapter.toJson(writer, value.messages)
    writer.name("responseCode")
    longAdapter.toJson(writer, value.responseCode)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("TransactionResponse").append(')')
  }
}
