/*
 * Converts ReviewResponse to and from JSON, covering its own data and meta fields and the status
 * fields it inherits from BaseResponse. fromJson collects every known key into locals and builds
 * the object from data and meta alone. It then assigns the inherited properties afterwards, guided
 * by per-key flags. toJson writes all eight keys back in the same order as the options table.
 */
package ru.eltalin.obbevex.domain.models.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.eltalin.obbevex.domain.models.BaseResponseMessage

class ReviewResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewResponse>() {

  /**
   * Indices 0 and 1 are the constructor fields; 2 to 7 are inherited properties that fromJson sets
   * after construction. The capitalised TimeStamp key is matched exactly.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "meta", "TimeStamp", "code",
      "error", "message", "messages", "responseCode")

  private val listOfReviewAdapter: JsonAdapter<List<Review>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Review::class.java), emptySet(), "data")

  private val reviewMetaAdapter: JsonAdapter<ReviewMeta?> = moshi.adapter(ReviewMeta::class.java, emptySet(), "meta")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "TimeStamp")

  /**
   * This is a primitive boolean type, so unlike the other adapters here error has no nullable
   * form, and a JSON null for it fails the parse.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "error")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val listOfBaseResponseMessageAdapter: JsonAdapter<List<BaseResponseMessage>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BaseResponseMessage::class.java), emptySet(), "messages")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "responseCode")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ReviewResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ReviewResponse {
    var data: List<Review>? = null
    var meta: ReviewMeta? = null
    var TimeStamp: Int? = null
    var code: Int? = null
    var error: Boolean? = null
    var message: String? = null
    var messages: List<BaseResponseMessage>? = null
    var responseCode: Long? = null
    // The _set flags tell an absent key from an explicit null: {"code":null} sets code to null,
    // while a body with no code key leaves whatever value BaseResponse starts with.
    var TimeStamp_set = false
    var code_set = false
    var message_set = false
    var messages_set = false
    var responseCode_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = listOfReviewAdapter.fromJson(reader)
        1 -> meta = reviewMetaAdapter.fromJson(reader)
        2 -> {
          TimeStamp = integerAdapter.fromJson(reader)
          TimeStamp_set = true
        }
        3 -> {
          code = integerAdapter.fromJson(reader)
          code_set = true
        }
        4 -> {
          // error has no _set flag, so a null local later means the key was absent.
          error = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
        }
        5 -> {
          message = stringAdapter.fromJson(reader)
          message_set = true
        }
        6 -> {
          messages = listOfBaseResponseMessageAdapter.fromJson(reader)
          messages_set = true
        }
        7 -> {
          responseCode = longAdapter.fromJson(reader)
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
    // Only data and meta are constructor parameters, so the inherited fields have to be assigned
    // on the built object.
    val result = ReviewResponse(
        data = data,
        meta = meta
    )
    if (TimeStamp_set) {
      result.timeStamp = TimeStamp
    }
    if (code_set) {
      result.code = code
    }
    // When error was absent, the object's current error value is kept.
    result.error = error?:result.error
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

  /**
   * The inherited timeStamp property is written under the key TimeStamp, which is the key fromJson
   * reads back.
   */
  override fun toJson(writer: JsonWriter, value_: ReviewResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfReviewAdapter.toJson(writer, value_.data)
    writer.name("meta")
    reviewMetaAdapter.toJson(writer, value_.meta)
    writer.name("TimeStamp")
    integerAdapter.toJson(writer, value_.timeStamp)
    writer.name("code")
    integerAdapter.toJson(writer, value_.code)
    writer.name("error")
    booleanAdapter.toJson(writer, value_.error)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("messages")
    listOfBaseResponseMessageAdapter.toJson(writer, value_.messages)
    writer.name("responseCode")
    longAdapter.toJson(writer, value_.responseCode)
    writer.endObject()
  }
}
