/*
 * Converts a RegisterRequest to and from a JSON object with Moshi. fromJson matches each key to
 * its index in options, reads the value through one of four delegate adapters built once in the
 * constructor, and keeps it in a nullable local. After the object closes, it checks that every
 * non-null field was seen and then builds the request. toJson writes the same eight keys back
 * through the same delegates, and the branch numbers in fromJson follow the order of names in
 * options, so the two must change together.
 */
package ru.eltalin.obbevex.domain.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class RegisterRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterRequest>() {
  /**
   * Key order here fixes the branch numbers in fromJson: appInstallationId is 0, region is 6 and
   * retrievesSalesInfo is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appInstallationId", "email",
      "isAcceptLp", "name", "password", "phone", "region", "retrievesSalesInfo")

  /**
   * Shared by appInstallationId, email and phone, the three fields that may be null or absent.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "appInstallationId")

  /**
   * Looked up by the primitive type and used for both isAcceptLp and retrievesSalesInfo.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isAcceptLp")

  /**
   * Serves name and password; fromJson rejects any null it yields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "region")

  override fun toString(): String = "GeneratedJsonAdapter(${"RegisterRequest"})"

  @Suppress("LiftReturnOrAssignment")
  override fun fromJson(reader: JsonReader): RegisterRequest {
    reader.beginObject()
    var appInstallationId: String? = null
    var email: String? = null
    var isAcceptLp: Boolean? = null
    var name: String? = null
    var password: String? = null
    var phone: String? = null
    var region: Long? = null
    var retrievesSalesInfo: Boolean? = null
    // A key that appears twice overwrites its local, so the last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          appInstallationId = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          email = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          isAcceptLp = booleanAdapter.fromJson(reader)
          // An explicit null for a required field fails at once, naming both the property and its
          // JSON key.
          if (isAcceptLp == null) {
            throw Util.unexpectedNull("isAcceptLp", "isAcceptLp", reader)
          }
        }
        3 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        4 -> {
          password = stringAdapter.fromJson(reader)
          if (password == null) {
            throw Util.unexpectedNull("password", "password", reader)
          }
        }
        5 -> {
          phone = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          region = longAdapter.fromJson(reader)
          if (region == null) {
            throw Util.unexpectedNull("region", "region", reader)
          }
        }
        7 -> {
          retrievesSalesInfo = booleanAdapter.fromJson(reader)
          if (retrievesSalesInfo == null) {
            throw Util.unexpectedNull("retrievesSalesInfo", "retrievesSalesInfo", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared leaves its local null, which missingProperty reports; the
    // optional strings may stay null and reach the constructor as null.
    if (isAcceptLp == null) {
      throw Util.missingProperty("isAcceptLp", "isAcceptLp", reader)
    }
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    if (password == null) {
      throw Util.missingProperty("password", "password", reader)
    }
    if (region == null) {
      throw Util.missingProperty("region", "region", reader)
    }
    if (retrievesSalesInfo == null) {
      throw Util.missingProperty("retrievesSalesInfo", "retrievesSalesInfo", reader)
    }
    // The checks above let the compiler smart-cast the required locals to non-null arguments.
    return RegisterRequest(
        appInstallationId = appInstallationId,
        email = email,
        isAcceptLp = isAcceptLp,
        name = name,
        password = password,
        phone = phone,
        region = region,
        retrievesSalesInfo = retrievesSalesInfo
    )
  }

  /**
   * Every key is written, in the same order as options; for a null appInstallationId, email or
   * phone, the writer's serializeNulls setting decides whether the key is kept.
   */
  override fun toJson(writer: JsonWriter, value_: RegisterRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appInstallationId")
    nullableStringAdapter.toJson(writer, value_.appInstallationId)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("isAcceptLp")
    booleanAdapter.toJson(writer, value_.isAcceptLp)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("region")
    longAdapter.toJson(writer, value_.region)
    writer.name("retrievesSalesInfo")
    booleanAdapter.toJson(writer, value_.retrievesSalesInfo)
    writer.endObject()
  }
}
