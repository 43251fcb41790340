/*
 * Moshi adapter for BaseResponse that reads six keys into locals and records in a bit mask which
 * ones were seen. When all six are present, it calls the primary constructor. Otherwise it calls
 * the Kotlin synthetic defaults constructor through reflection, passing the mask so that absent
 * parameters take their declared defaults. Writing goes through writeResponse, which names all six
 * keys in the same order as options.
 */
package ru.eltalin.obbevex.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BaseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BaseResponse>() {
  /**
   * The last key is "TimeStamp" with a capital T, while the property is timeStamp; writing uses
   * the same spelling.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "error", "message", "messages",
      "responseCode", "TimeStamp")

  /**
   * This adapter is also reused for TimeStamp, since both fields are Int?.
   */
  private val codeAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "code")

  private val errorAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "error")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "message")

  private val messagesAdapter: JsonAdapter<List<BaseResponseMessage>?> =
      moshi.adapter<List<BaseResponseMessage>?>(Types.newParameterizedType(List::class.java,
      BaseResponseMessage::class.java), emptySet(), "messages")

  private val responseCodeAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "responseCode")

  @Volatile
  private var constructorRef: Constructor<BaseResponse>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BaseResponse").append(')')
  }

  override fun toJson(writer: JsonWriter, value_: BaseResponse?) {
    writeResponse(writer, value_)
  }

  override fun fromJson(reader: JsonReader): BaseResponse {
    var code: Int? = null
    var error: Boolean? = false
    var message: String? = null
    var messages: List<BaseResponseMessage>? = null
    var responseCode: Long? = null
    var TimeStamp: Int? = null
    // Bit i, counted from 0, stays set while the key at options index i has not been read; -1
    // starts with every bit set.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = codeAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          // error is a non-null Boolean, so an explicit JSON null fails here instead of falling
          // back to false.
          error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          message = messageAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          messages = messagesAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          responseCode = responseCodeAdapter.fromJson(reader)
          mask = mask and 0x00000010.inv()
        }
        5 -> {
          TimeStamp = codeAdapter.fromJson(reader)
          mask = mask and 0x00000020.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 5 from -1 leaves ~0x3F, which is -64. For example, a body without
    // messages keeps bit 3 set, gives -56 and takes the reflective path.
    if (mask == -64) {
      // Every parameter with a default was read, call the constructor directly.
      val _error = error!!
      return BaseResponse(code = code, error = _error, message = message, messages = messages,
          responseCode = responseCode, timeStamp = TimeStamp)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      var constructor_constructorRef = this.constructorRef

      // The constructor is looked up on first use and kept in the volatile field for later calls.
      if (constructor_constructorRef == null) {
        // The parameter types mirror the primary constructor, followed by the int mask and the
        // marker type that together identify the synthetic defaults constructor.
        constructor_constructorRef = BaseResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Boolean::class.java, String::class.java, List::class.java, Long::class.javaObjectType,
            Int::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor_constructorRef
      }
      val constructor = constructor_constructorRef!!
      // A set bit tells the constructor to ignore the passed argument and use the default, so a
      // missing error key yields false.
      return constructor.newInstance(
          /*code*/code,
          /*error*/error,
          /*message*/message,
          /*messages*/messages,
          /*responseCode*/responseCode,
          /*timeStamp*/TimeStamp,
          /*mask*/mask,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  fun writeResponse(writer: JsonWriter, response: BaseResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, response.code)
    writer.name("error")
    errorAdapter.toJson(writer, response.error)
    writer.name("message")
    messageAdapter.toJson(writer, response.message)
    writer.name("messages")
    messagesAdapter.toJson(writer, response.messages)
    writer.name("responseCode")
    responseCodeAdapter.toJson(writer, response.responseCode)
    writer.name("TimeStamp")
    codeAdapter.toJson(writer, response.timeStamp)
    writer.endObject()
  }
}
