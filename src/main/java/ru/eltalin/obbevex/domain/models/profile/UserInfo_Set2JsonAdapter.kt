/*
 * Converts JSON objects to and from UserInfo.Set2 through Moshi, with the same flow as the Set1
 * adapter but a smaller field set. fromJson reads the keys into locals, records in a bit mask
 * whether email was present, and records in set$ flags which response properties were present. It
 * then builds the object directly or through a cached reflective constructor and copies those
 * properties onto it. toJson writes all 13 keys back in the order of options.
 */
package ru.eltalin.obbevex.domain.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import ru.eltalin.obbevex.domain.models.BaseResponseMessage

class UserInfo_Set2JsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserInfo.Set2>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson are
   * numbered to match it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appIdAndroid", "firstName",
      "sessionID", "userID", "email", "login", "password", "TimeStamp", "code", "error", "message",
      "messages", "responseCode")

  private val appIdAndroidAdapter: JsonAdapter<List<AppIdAndroid>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AppIdAndroid::class.java),
      emptySet(), "appIdAndroid")

  /**
   * Shared by every String key, including message.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val timeStampAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "TimeStamp")

  /**
   * Used only for error; a null read from it becomes an unexpectedNull failure.
   */
  private val errorAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "error")

  private val messagesAdapter: JsonAdapter<List<BaseResponseMessage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BaseResponseMessage::class.java),
      emptySet(), "messages")

  private val responseCodeAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "responseCode")

  /**
   * Cached reflective constructor, filled on the first parse whose JSON lacks email.
   */
  @Volatile
  private var constructorRef: Constructor<UserInfo.Set2>? = null


  /**
   * "GeneratedJsonAdapter(UserInfo.Set2)" is exactly 35 characters, the builder's starting
   * capacity.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("UserInfo.Set2").append(')') }

  override fun fromJson(reader: JsonReader): UserInfo.Set2 {
    var appIdAndroid: List<AppIdAndroid>? = null
    var firstName: String? = null
    var sessionID: String? = null
    var userID: String? = null
    var email: String? = null
    var login: String? = null
    var password: String? = null
    var TimeStamp: Int? = null
    var code: Int? = null
    var error: Boolean? = null
    var message: String? = null
    var messages: List<BaseResponseMessage>? = null
    var responseCode: Long? = null
    var `set$TimeStamp`: Boolean = false
    var `set$code`: Boolean = false
    var `set$message`: Boolean = false
    var `set$messages`: Boolean = false
    var `set$responseCode`: Boolean = false
    // Bit mask of constructor parameters with defaults; a cleared bit means the value was read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> appIdAndroid = appIdAndroidAdapter.fromJson(reader)
        1 -> firstName = stringAdapter.fromJson(reader)
        2 -> sessionID = stringAdapter.fromJson(reader)
        3 -> userID = stringAdapter.fromJson(reader)
        // Bit 4 marks email, the fifth constructor argument. It is cleared even when the value is
        // JSON null, so an explicit null reaches the constructor as null rather than the default.
        4 -> { email = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> login = stringAdapter.fromJson(reader)
        6 -> password = stringAdapter.fromJson(reader)
        7 -> { TimeStamp = timeStampAdapter.fromJson(reader)
            `set$TimeStamp` = true
        }
        8 -> { code = timeStampAdapter.fromJson(reader)
            `set$code` = true
        }
        // A JSON null for error throws; an absent key leaves it null so the object's own value is
        // kept below.
        9 -> error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
        10 -> { message = stringAdapter.fromJson(reader)
            `set$message` = true
        }
        11 -> { messages = messagesAdapter.fromJson(reader)
            `set$messages` = true
        }
        12 -> { responseCode = responseCodeAdapter.fromJson(reader)
            `set$responseCode` = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: UserInfo.Set2
    // Only email has a tracked bit, so the direct call needs exactly bit 4 cleared. For example, a
    // body without email leaves mask0 at -1 and takes the reflective path.
    if (mask0 == 0xffffffef.toInt()) {
      // Every parameter with a default was read, so the constructor is called directly
      result = UserInfo.Set2(
          appIdAndroids = appIdAndroid,
          firstName = firstName,
          sessionId = sessionID,
          userId = userID,
          email = email,
          login = login,
          password = password
          )
    } else {
      // Some defaults are needed: use the synthetic constructor that takes the mask
      val localConstructor: Constructor<UserInfo.Set2> = this.constructorRef ?:
          UserInfo.Set2::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Seven declared arguments, then the mask and null for the marker. When email is absent, its
      // null local is passed but ignored because bit 4 is still set.
      result = localConstructor.newInstance(
          appIdAndroid,
          firstName,
          sessionID,
          userID,
          email,
          login,
          password,
          mask0,
          /* DefaultConstructorMarker */ null
          )
    }
    // Absent keys leave these properties as constructed; present ones overwrite them, even with
    // null.
    if (`set$TimeStamp`) {
      result.timeStamp = TimeStamp
    }
    if (`set$code`) {
      result.code = code
    }
    result.error = error ?: result.error
    if (`set$message`) {
      result.message = message
    }
    if (`set$messages`) {
      result.messages = messages
    }
    if (`set$responseCode`) {
      result.responseCode = responseCode
    }
    return result
  }

  /**
   * Every key is written under its options spelling, so sessionId goes out as sessionID and
   * appIdAndroids as appIdAndroid.
   */
  override fun toJson(writer: JsonWriter, value: UserInfo.Set2?) {
    // Null input throws here; wrapping the adapter with nullSafe() handles that case.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appIdAndroid")
    appIdAndroidAdapter.toJson(writer, value.appIdAndroids)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("sessionID")
    stringAdapter.toJson(writer, value.sessionId)
    writer.name("userID")
    stringAdapter.toJson(writer, value.userId)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("login")
    stringAdapter.toJson(writer, value.login)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.name("TimeStamp")
    timeStampAdapter.toJson(writer, value.timeStamp)
    writer.name("code")
    timeStampAdapter.toJson(writer, value.code)
    writer.name("error")
    errorAdapter.toJson(writer, value.error)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("messages")
    messagesAdapter.toJson(writer, value.messages)
    writer.name("responseCode")
    responseCodeAdapter.toJson(writer, value.responseCode)
    writer.endObject()
  }
}
