/*
 * Converts a UserAddress to and from JSON with Moshi, using the snake_case keys in options.
 * fromJson walks the object once, matches each key to its index in options and reads the value
 * into a local through one of two delegate adapters. Every property is nullable, so absent keys
 * and JSON nulls stay null and no key is required. toJson writes all thirteen keys back in the
 * same order, and the branch numbers in fromJson follow options, so reordering one means
 * reordering the other.
 */
package ru.eltalin.obbevex.domain.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "DEPRECATION")
class UserAddressJsonAdapter(moshi: Moshi) : JsonAdapter<UserAddress>() {
  /**
   * Index positions: id is 0, default is 11 and region_id is 12.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "str_address", "city", "street",
      "building", "korpus", "flat", "porch", "intercom", "floor", "km_mkad", "default",
      "region_id")

  /**
   * One nullable string adapter serves all twelve string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Looked up by the boxed Boolean type, so a JSON null for default decodes to null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "_default")

  override fun toString(): String = "GeneratedJsonAdapter(${"UserAddress"})"

  override fun fromJson(reader: JsonReader): UserAddress {
    reader.beginObject()
    var addressId: String? = null
    var strAddress: String? = null
    var city: String? = null
    var street: String? = null
    var building: String? = null
    var korpus: String? = null
    var flat: String? = null
    var porch: String? = null
    var intercom: String? = null
    var floor: String? = null
    var kmMkad: String? = null
    var defaultFlag: Boolean? = null
    var regionId: String? = null
    // A repeated key overwrites its local, so the last occurrence wins; an empty object yields a
    // UserAddress whose fields are all null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          addressId = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          strAddress = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          city = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          street = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          building = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          korpus = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          flat = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          porch = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          intercom = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          floor = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          kmMkad = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          // Only the default key goes through the Boolean adapter; a string or number there is not
          // coerced and makes the read fail.
          defaultFlag = nullableBooleanAdapter.fromJson(reader)
        }
        12 -> {
          regionId = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace before the result is built, leaving the reader
    // positioned after this object for the caller.
    reader.endObject()
    return UserAddress(
        id = addressId,
        strAddress = strAddress,
        city = city,
        street = street,
        building = building,
        korpus = korpus,
        flat = flat,
        porch = porch,
        intercom = intercom,
        floor = floor,
        kmMkad = kmMkad,
        _default = defaultFlag,
        regionId = regionId
    )
  }

  /**
   * Nulls pass straight to the nullable delegates; with the writer's serializeNulls off, the key
   * of a null field is dropped rather than written as null.
   */
  override fun toJson(writer: JsonWriter, value_: UserAddress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("str_address")
    nullableStringAdapter.toJson(writer, value_.strAddress)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("street")
    nullableStringAdapter.toJson(writer, value_.street)
    writer.name("building")
    nullableStringAdapter.toJson(writer, value_.building)
    writer.name("korpus")
    nullableStringAdapter.toJson(writer, value_.korpus)
    writer.name("flat")
    nullableStringAdapter.toJson(writer, value_.flat)
    writer.name("porch")
    nullableStringAdapter.toJson(writer, value_.porch)
    writer.name("intercom")
    nullableStringAdapter.toJson(writer, value_.intercom)
    writer.name("floor")
    nullableStringAdapter.toJson(writer, value_.floor)
    writer.name("km_mkad")
    nullableStringAdapter.toJson(writer, value_.kmMkad)
    writer.name("default")
    nullableBooleanAdapter.toJson(writer, value_._default)
    writer.name("region_id")
    nullableStringAdapter.toJson(writer, value_.regionId)
    writer.endObject()
  }
}
