/*
 * Converts JSON objects to and from UserInfo.Set1 through Moshi, using per-type adapters obtained
 * from the Moshi instance when the adapter is built. fromJson reads keys in any order into locals.
 * It records in a bit mask which defaulted constructor booleans were present, and in set$ flags
 * which response properties were present. It then builds the object directly or through a cached
 * reflective constructor and copies those response properties onto it. toJson writes the same keys
 * back in a fixed order.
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

class UserInfo_Set1JsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserInfo.Set1>() {
  /**
   * selectName returns a key's position in this list, so the numbered when branches in fromJson
   * depend on this order. A name added or moved here must be matched there and in toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address",
      "appIdAndroid", "avatar", "birthday", "bonuses", "email", "facebookID", "firstName",
      "isAcceptLp", "lastName", "okID", "patronymic", "phone", "regionId", "sessionID",
      "subscribeEmail", "subscribePhone", "userID", "login", "password", "vkID", "TimeStamp", "code",
      "error", "message", "messages", "responseCode")

  private val addressAdapter: JsonAdapter<List<UserAddress>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserAddress::class.java), emptySet(),
      "address")

  private val appIdAndroidAdapter: JsonAdapter<List<AppIdAndroid>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AppIdAndroid::class.java),
      emptySet(), "appIdAndroid")

  /**
   * One String adapter serves every String key, both constructor fields and response properties
   * such as message; the name argument does not limit it to avatar.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "avatar")

  private val bonusesAdapter: JsonAdapter<List<Bonus>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Bonus::class.java), emptySet(),
      "bonuses")

  /**
   * Looked up for the primitive boolean type and used for isAcceptLp, subscribeEmail,
   * subscribePhone and error; fromJson turns a null result from it into an unexpectedNull failure.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isAcceptLp")

  /**
   * Shared by the TimeStamp and code keys; a JSON null here is accepted and stored as null.
   */
  private val timeStampAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "TimeStamp")

  private val messagesAdapter: JsonAdapter<List<BaseResponseMessage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BaseResponseMessage::class.java),
      emptySet(), "messages")

  private val responseCodeAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "responseCode")

  /**
   * The synthetic defaults constructor, found by reflection on the first parse that needs it and
   * reused afterwards. Volatile, so a lookup made on one thread is visible to others; two
   * concurrent first lookups just repeat the same search.
   */
  @Volatile
  private var constructorRef: Constructor<UserInfo.Set1>? = null


  /**
   * "GeneratedJsonAdapter(UserInfo.Set1)" is exactly 35 characters, the builder's starting
   * capacity; no field values are included.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("UserInfo.Set1").append(')') }

  /**
   * Consumes one whole object. A missing key leaves its local at its start value: null for most
   * fields, false for the three booleans, whose defaults the mask then selects instead.
   */
  override fun fromJson(reader: JsonReader): UserInfo.Set1 {
    var address: List<UserAddress>? = null
    var appIdAndroid: List<AppIdAndroid>? = null
    var avatar: String? = null
    var birthday: String? = null
    var bonuses: List<Bonus>? = null
    var email: String? = null
    var facebookID: String? = null
    var firstName: String? = null
    var isAcceptLp: Boolean? = false
    var lastName: String? = null
    var okID: String? = null
    var patronymic: String? = null
    var phone: String? = null
    var regionId: String? = null
    var sessionID: String? = null
    var subscribeEmail: Boolean? = false
    var subscribePhone: Boolean? = false
    var userID: String? = null
    var login: String? = null
    var password: String? = null
    var vkID: String? = null
    var TimeStamp: Int? = null
    var code: Int? = null
    var error: Boolean? = null
    var message: String? = null
    var messages: List<BaseResponseMessage>? = null
    var responseCode: Long? = null
    // These flags separate an absent key, which keeps the object's own value, from an explicit
    // JSON null, which overwrites it with null.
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
        0 -> address = addressAdapter.fromJson(reader)
        1 -> appIdAndroid = appIdAndroidAdapter.fromJson(reader)
        2 -> avatar = stringAdapter.fromJson(reader)
        3 -> birthday = stringAdapter.fromJson(reader)
        4 -> bonuses = bonusesAdapter.fromJson(reader)
        5 -> email = stringAdapter.fromJson(reader)
        6 -> facebookID = stringAdapter.fromJson(reader)
        7 -> firstName = stringAdapter.fromJson(reader)
        // Bit 8 matches isAcceptLp's position as the ninth constructor argument; clearing it makes
        // the synthetic constructor take the read value instead of its default. A JSON null throws
        // before the bit changes.
        8 -> { isAcceptLp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAcceptLp",
            "isAcceptLp", reader)
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> lastName = stringAdapter.fromJson(reader)
        10 -> okID = stringAdapter.fromJson(reader)
        11 -> patronymic = stringAdapter.fromJson(reader)
        12 -> phone = stringAdapter.fromJson(reader)
        13 -> regionId = stringAdapter.fromJson(reader)
        14 -> sessionID = stringAdapter.fromJson(reader)
        15 -> { subscribeEmail = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "subscribeEmail", "subscribeEmail", reader)
            // Bits 15 and 16 likewise mark subscribeEmail and subscribePhone, the 16th and 17th
            // constructor arguments.
            mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> { subscribePhone = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "subscribePhone", "subscribePhone", reader)
            mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> userID = stringAdapter.fromJson(reader)
        18 -> login = stringAdapter.fromJson(reader)
        19 -> password = stringAdapter.fromJson(reader)
        20 -> vkID = stringAdapter.fromJson(reader)
        21 -> { TimeStamp = timeStampAdapter.fromJson(reader)
            `set$TimeStamp` = true
        }
        22 -> { code = timeStampAdapter.fromJson(reader)
            `set$code` = true
        }
        // error has no presence flag: a JSON null throws here, while a missing key leaves it null
        // so the object's value is kept later.
        23 -> error = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
        24 -> { message = stringAdapter.fromJson(reader)
            `set$message` = true
        }
        25 -> { messages = messagesAdapter.fromJson(reader)
            `set$messages` = true
        }
        26 -> { responseCode = responseCodeAdapter.fromJson(reader)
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
    val result: UserInfo.Set1
    // The target is the mask with only bits 8, 15 and 16 cleared, so the direct call happens only
    // when all three booleans were read. Example: without subscribePhone, mask0 is -1 & ~0x100 &
    // ~0x8000 = 0xffff7eff, which differs, so the reflective path runs and the constructor
    // supplies subscribePhone's default.
    if (mask0 == 0xfffe7eff.toInt()) {
      // Every parameter with a default was read, so the constructor is called directly
      result = UserInfo.Set1(
          addresses = address,
          appIdAndroids = appIdAndroid,
          avatar = avatar,
          birthday = birthday,
          bonuses = bonuses,
          email = email,
          facebookId = facebookID,
          firstName = firstName,
          isAcceptLp = isAcceptLp as Boolean,
          lastName = lastName,
          okId = okID,
          patronymic = patronymic,
          phone = phone,
          regionId = regionId,
          sessionId = sessionID,
          isSubscribeEmail = subscribeEmail as Boolean,
          isSubscribePhone = subscribePhone as Boolean,
          userId = userID,
          login = login,
          password = password,
          vkId = vkID
          )
    } else {
      // Some defaults are needed: use the synthetic constructor that takes the mask
      val localConstructor: Constructor<UserInfo.Set1> = this.constructorRef ?:
          UserInfo.Set1::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          String::class.java, String::class.java, List::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask and a null marker. An unread
      // boolean goes in as false, but its still-set bit makes the constructor ignore it.
      result = localConstructor.newInstance(
          address,
          appIdAndroid,
          avatar,
          birthday,
          bonuses,
          email,
          facebookID,
          firstName,
          isAcceptLp,
          lastName,
          okID,
          patronymic,
          phone,
          regionId,
          sessionID,
          subscribeEmail,
          subscribePhone,
          userID,
          login,
          password,
          vkID,
          mask0,
          /* DefaultConstructorMarker */ null
          )
    }
    // Properties outside the constructor are applied after it runs. Each replaces the constructed
    // value only when its key appeared.
    if (`set$TimeStamp`) {
      result.timeStamp = TimeStamp
    }
    if (`set$code`) {
      result.code = code
    }
    // Keeps the value the object already holds when error was absent from the JSON.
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
   * Writes all 27 keys with the spellings used in options, each through the adapter that reads it.
   * For example, facebookId goes out as facebookID and addresses as address. The writer's own null
   * handling decides whether null values appear.
   */
  override fun toJson(writer: JsonWriter, value: UserInfo.Set1?) {
    // A null object is refused instead of being written as JSON null; wrapping the adapter with
    // nullSafe() covers that case.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    addressAdapter.toJson(writer, value.addresses)
    writer.name("appIdAndroid")
    appIdAndroidAdapter.toJson(writer, value.appIdAndroids)
    writer.name("avatar")
    stringAdapter.toJson(writer, value.avatar)
    writer.name("birthday")
    stringAdapter.toJson(writer, value.birthday)
    writer.name("bonuses")
    bonusesAdapter.toJson(writer, value.bonuses)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("facebookID")
    stringAdapter.toJson(writer, value.facebookId)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("isAcceptLp")
    booleanAdapter.toJson(writer, value.isAcceptLp)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("okID")
    stringAdapter.toJson(writer, value.okId)
    writer.name("patronymic")
    stringAdapter.toJson(writer, value.patronymic)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("regionId")
    stringAdapter.toJson(writer, value.regionId)
    writer.name("sessionID")
    stringAdapter.toJson(writer, value.sessionId)
    writer.name("subscribeEmail")
    booleanAdapter.toJson(writer, value.isSubscribeEmail)
    writer.name("subscribePhone")
    booleanAdapter.toJson(writer, value.isSubscribePhone)
    writer.name("userID")
    stringAdapter.toJson(writer, value.userId)
    writer.name("login")
    stringAdapter.toJson(writer, value.login)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.name("vkID")
    stringAdapter.toJson(writer, value.vkId)
    writer.name("TimeStamp")
    timeStampAdapter.toJson(writer, value.timeStamp)
    writer.name("code")
    timeStampAdapter.toJson(writer, value.code)
    writer.name("error")
    booleanAdapter.toJson(writer, value.error)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("messages")
    messagesAdapter.toJson(writer, value.messages)
    writer.name("responseCode")
    responseCodeAdapter.toJson(writer, value.responseCode)
    writer.endObject()
  }
}
