/*
 * Converts Shop to and from JSON with Moshi streaming calls instead of reflection. The field
 * adapters are fetched once from the Moshi instance at construction and reused for every object.
 * fromJson matches each key against a fixed option table by index, fills local variables and
 * builds the Shop at the end. toJson writes all thirteen keys in that same order. Every Shop field
 * is nullable, so any key missing from the input simply leaves its field null.
 */
package ru.eltalin.obbevex.domain.models.shop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ShopJsonAdapter(moshi: Moshi) : JsonAdapter<Shop>() {
  /**
   * A key's position in this list is the index selectName returns, so the when branches in
   * fromJson depend on this exact order. A new key needs both an entry here and a branch with its
   * index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "address", "hours", "lat",
      "lon", "metro", "metro_color", "okrugId", "phone", "pictures", "regionId", "title", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * javaObjectType asks Moshi for boxed Double rather than primitive double, so lat and lon can
   * hold null.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  /**
   * Serves both phone and pictures, since both are lists of strings.
   */
  private val phonesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "phone")

  override fun fromJson(reader: JsonReader): Shop {
    var shopId: String? = null
    var address: String? = null
    var hours: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var metro: String? = null
    var metroColor: String? = null
    var okrugId: String? = null
    var phones: List<String>? = null
    var pictures: List<String>? = null
    var regionId: String? = null
    var title: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> shopId = stringAdapter.fromJson(reader)
        1 -> address = stringAdapter.fromJson(reader)
        2 -> hours = stringAdapter.fromJson(reader)
        3 -> latitude = doubleAdapter.fromJson(reader)
        4 -> longitude = doubleAdapter.fromJson(reader)
        5 -> metro = stringAdapter.fromJson(reader)
        6 -> metroColor = stringAdapter.fromJson(reader)
        7 -> okrugId = stringAdapter.fromJson(reader)
        8 -> phones = phonesAdapter.fromJson(reader)
        9 -> pictures = phonesAdapter.fromJson(reader)
        10 -> regionId = stringAdapter.fromJson(reader)
        11 -> title = stringAdapter.fromJson(reader)
        12 -> type = stringAdapter.fromJson(reader)
        -1 -> {
          // A key not in options comes back as -1. Both its name and its value are skipped so the
          // reader stays positioned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Shop(
        id = shopId,
        address = address,
        hours = hours,
        lat = latitude,
        lon = longitude,
        metro = metro,
        metroColor = metroColor,
        okrugId = okrugId,
        phone = phones,
        pictures = pictures,
        regionId = regionId,
        title = title,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value: Shop?) {
    if (value == null) {
      // Null input is refused; a caller that needs to write a nullable Shop must wrap this adapter
      // with nullSafe(), as the message says.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("hours")
    stringAdapter.toJson(writer, value.hours)
    writer.name("lat")
    doubleAdapter.toJson(writer, value.lat)
    writer.name("lon")
    doubleAdapter.toJson(writer, value.lon)
    writer.name("metro")
    stringAdapter.toJson(writer, value.metro)
    writer.name("metro_color")
    stringAdapter.toJson(writer, value.metroColor)
    writer.name("okrugId")
    stringAdapter.toJson(writer, value.okrugId)
    writer.name("phone")
    phonesAdapter.toJson(writer, value.phone)
    writer.name("pictures")
    phonesAdapter.toJson(writer, value.pictures)
    writer.name("regionId")
    stringAdapter.toJson(writer, value.regionId)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  /**
   * The capacity of 26 is the exact length of the built string: 21 characters for
   * GeneratedJsonAdapter( plus 4 for Shop plus the closing parenthesis.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Shop").append(')')
    }
}
