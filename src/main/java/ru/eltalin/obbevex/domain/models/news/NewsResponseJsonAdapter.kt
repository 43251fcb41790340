/*
 * Reads and writes NewsResponse JSON with Moshi, covering the items list plus the properties
 * TimeStamp, code, error, message, messages and responseCode that are not constructor parameters.
 * fromJson collects each field into a local variable, builds the object from items alone, and then
 * assigns the other properties. For each of these nullable properties except error, an IsSet flag
 * separates a key sent as null from a key that was absent, so an absent key keeps whatever value
 * the new instance already had. toJson writes all seven names in a fixed order.
 */
package ru.eltalin.obbevex.domain.models.news

import ru.eltalin.obbevex.domain.models.BaseResponseMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NewsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NewsResponse>() {
  /**
   * Indices 0 to 6 here match the branches of the when in fromJson, so reordering one list
   * requires reordering the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "TimeStamp", "code",
      "error", "message", "messages", "responseCode")

  private val itemsAdapter: JsonAdapter<List<News>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, News::class.java), emptySet(),
      "items")

  /**
   * This adapter also reads and writes code, since both fields are nullable Int values.
   */
  private val timeStampAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "TimeStamp")

  private val errorAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "error")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val messagesAdapter: JsonAdapter<List<BaseResponseMessage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BaseResponseMessage::class.java),
      emptySet(), "messages")

  private val responseCodeAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "responseCode")

  /**
   * 34 is the exact length of GeneratedJsonAdapter(NewsResponse).
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("NewsResponse").append(')') }

  override fun fromJson(reader: JsonReader): NewsResponse {
    var items: List<News>? = null
    var timeStamp: Int? = null
    var code: Int? = null
    var error: Boolean? = null
    var message: String? = null
    var messages: List<BaseResponseMessage>? = null
    var responseCode: Long? = null
    // Each IsSet flag becomes true when its key appears, even with a null value. For example,
    // "code": null sets code to null on the result, while a missing code leaves it untouched.
    var timeStampIsSet = false
    var codeIsSet = false
    var messageIsSet = false
    var messagesIsSet = false
    var responseCodeIsSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = itemsAdapter.fromJson(reader)
        1 -> {
          timeStamp = timeStampAdapter.fromJson(reader)
          timeStampIsSet = true
        }
        2 -> {
          code = timeStampAdapter.fromJson(reader)
          codeIsSet = true
        }
        // A null error value fails with Util.unexpectedNull, which names the field and the
        // reader's position. An absent error key leaves the local variable null.
        3 -> error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
        4 -> {
          message = messageAdapter.fromJson(reader)
          messageIsSet = true
        }
        5 -> {
          messages = messagesAdapter.fromJson(reader)
          messagesIsSet = true
        }
        6 -> {
          responseCode = responseCodeAdapter.fromJson(reader)
          responseCodeIsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NewsResponse(items = items).apply {
      if (timeStampIsSet) {
        this.timeStamp = timeStamp
      }
      if (codeIsSet) {
        this.code = code
      }
      // error has no IsSet flag, so a missing key keeps the instance's current error value.
      this.error = error ?: this.error
      if (messageIsSet) {
        this.message = message
      }
      if (messagesIsSet) {
        this.messages = messages
      }
      if (responseCodeIsSet) {
        this.responseCode = responseCode
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: NewsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.name("TimeStamp")
    timeStampAdapter.toJson(writer, value_.timeStamp)
    writer.name("code")
    timeStampAdapter.toJson(writer, value_.code)
    writer.name("error")
    errorAdapter.toJson(writer, value_.error)
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.name("messages")
    messagesAdapter.toJson(writer, value_.messages)
    writer.name("responseCode")
    responseCodeAdapter.toJson(writer, value_.responseCode)
    writer.endObject()
  }
}
