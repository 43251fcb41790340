/*
 * Converts OrderStatusItem to and from JSON for Moshi. Moshi finds this adapter by the data class
 * name followed by JsonAdapter. fromJson matches each key against options and sends the value to
 * one shared nullable adapter per type. toJson writes all six keys in a fixed order.
 */
package ru.eltalin.obbevex.domain.models.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
    "DEPRECATION", "unused", "ArrayInDataClass", "RedundantVisibilityModifier",
    "SyntheticAccessor"
)
internal class OrderStatusItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderStatusItem>() {
  /**
   * Each name's position in this list is the number the when in fromJson matches on, so the list
   * and those branches must stay aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "price",
      "quantity", "small_img", "small_image")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "price")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "quantity")

  /**
   * 37 is the exact length of GeneratedJsonAdapter(OrderStatusItem).
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OrderStatusItem").append(')') }

  /**
   * Every field starts null and no key is required. A missing key, an explicit null and an empty
   * object therefore all give null fields, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): OrderStatusItem {
    var id: String? = null
    var name: String? = null
    var price: Float? = null
    var quantity: Long? = null
    var smallImg: String? = null
    var smallImage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> price = nullableFloatAdapter.fromJson(reader)
        3 -> quantity = nullableLongAdapter.fromJson(reader)
        4 -> smallImg = nullableStringAdapter.fromJson(reader)
        5 -> smallImage = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderStatusItem(
        id = id,
        name = name,
        price = price,
        quantity = quantity,
        smallImg = smallImg,
        smallImage = smallImage
    )
  }

  /**
   * A null item is rejected here instead of being written, so callers that may pass null must wrap
   * the adapter with nullSafe(). Null fields are still passed on, and whether their keys appear
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: OrderStatusItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("price")
    nullableFloatAdapter.toJson(writer, value_.price)
    writer.name("quantity")
    nullableLongAdapter.toJson(writer, value_.quantity)
    writer.name("small_img")
    nullableStringAdapter.toJson(writer, value_.smallImg)
    writer.name("small_image")
    nullableStringAdapter.toJson(writer, value_.smallImage)
    writer.endObject()
  }
}
