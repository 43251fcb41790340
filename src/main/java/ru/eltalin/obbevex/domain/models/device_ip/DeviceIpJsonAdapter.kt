/*
 * Converts DeviceIp to and from a JSON object with the keys "ip" and "date_server", and reads both
 * through one shared String adapter from Moshi. fromJson walks the object key by key, and toJson
 * writes both keys in a fixed order.
 */
package ru.eltalin.obbevex.domain.models.device_ip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeviceIpJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceIp>() {
  /**
   * The order here fixes the indices that selectName returns: 0 for "ip" and 1 for "date_server".
   * The when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ip", "date_server")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "ip")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("DeviceIp").append(')') }

  override fun fromJson(reader: JsonReader): DeviceIp {
    // A key missing from the input leaves its field null, and a repeated key keeps the last value
    // read.
    var ip: String? = null
    var date_server: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ip = stringAdapter.fromJson(reader)
        1 -> date_server = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeviceIp(
        ip = ip,
        date_server = date_server,
    )
  }

  override fun toJson(writer: JsonWriter, value: DeviceIp?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ip")
    stringAdapter.toJson(writer, value.ip)
    writer.name("date_server")
    stringAdapter.toJson(writer, value.date_server)
    writer.endObject()
  }
}
