/*
 * Reads and writes ShopResponse JSON, covering the shops list plus the status fields it inherits
 * from BaseResponse. fromJson builds the object from shops alone, then copies each inherited field
 * only if its key appeared, so absent keys keep whatever value BaseResponse starts with. toJson
 * writes all seven keys in option order. As in the Shop adapter, the option indices must line up
 * with the when branches.
 */
package ru.eltalin.obbevex.domain.models.shop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.eltalin.obbevex.domain.models.BaseResponseMessage

class ShopResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShopResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shops", "TimeStamp", "code",
      "error", "message", "messages", "responseCode")

  private val shopsAdapter: JsonAdapter<List<Shop>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Shop::class.java), emptySet(),
      "shops")

  /**
   * This adapter also decodes code, since code is a boxed Int as well.
   */
  private val timeStampAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "TimeStamp")

  private val errorAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "error")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val messagesAdapter: JsonAdapter<List<BaseResponseMessage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BaseResponseMessage::class.java),
      emptySet(), "messages")

  private val responseCodeAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "responseCode")

  override fun fromJson(reader: JsonReader): ShopResponse {
    var shops: List<Shop>? = null
    var timeStamp: Int? = null
    var code: Int? = null
    var error: Boolean? = null
    var message: String? = null
    var messages: List<BaseResponseMessage>? = null
    var responseCode: Long? = null
    // These flags tell an absent key apart from one sent as JSON null. Only a key that was present
    // overwrites the inherited field, even when its value is null.
    var timeStamp_set = false
    var code_set = false
    var message_set = false
    var messages_set = false
    var responseCode_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> shops = shopsAdapter.fromJson(reader)
        1 -> {
          timeStamp = timeStampAdapter.fromJson(reader)
          timeStamp_set = true
        }
        2 -> {
          code = timeStampAdapter.fromJson(reader)
          code_set = true
        }
        // error gets no flag because it cannot be null by the time it is assigned: a JSON null
        // throws through Util.unexpectedNull instead of being stored.
        3 -> error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
        4 -> {
          message = messageAdapter.fromJson(reader)
          message_set = true
        }
        5 -> {
          messages = messagesAdapter.fromJson(reader)
          messages_set = true
        }
        6 -> {
          responseCode = responseCodeAdapter.fromJson(reader)
          responseCode_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // ShopResponse takes only shops in its constructor, so the inherited fields are set afterwards
    // on the built instance.
    val result = ShopResponse(
        shops = shops
    )
    if (timeStamp_set) {
      result.timeStamp = timeStamp
    }
    if (code_set) {
      result.code = code
    }
    // With no error key in the input, error is still null here, and the elvis keeps the existing
    // value of result.error.
    result.error = error ?: result.error
    if (message_set) {
      result.message = message
    }
    if (messages_set) {
      result.messages = messages
    }
    if (responseCode_set) {
      result.responseCode = responseCode
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: ShopResponse?) {
    if (value == null) {
      // Null input is refused here too; wrap the adapter in nullSafe() to write a null
      // ShopResponse.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shops")
    shopsAdapter.toJson(writer, value.shops)
    writer.name("TimeStamp")
    timeStampAdapter.toJson(writer, value.timeStamp)
    writer.name("code")
    timeStampAdapter.toJson(writer, value.code)
    writer.name("error")
    errorAdapter.toJson(writer, value.error)
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.name("messages")
    messagesAdapter.toJson(writer, value.messages)
    writer.name("responseCode")
    responseCodeAdapter.toJson(writer, value.responseCode)
    writer.endObject()
  }

  /**
   * The capacity of 34 is the exact length: 21 characters for GeneratedJsonAdapter( plus 12 for
   * ShopResponse plus the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ShopResponse").append(')')
    }
}
