/*
 * Converts DetailProductResponse to and from JSON with Moshi, using one delegate adapter per field
 * type, each obtained from the Moshi instance at construction. fromJson reads the object key by
 * key and matches names against the options table by index. It collects each value in a local,
 * builds the response from the product fields through the constructor, then assigns the
 * response-status fields (TimeStamp, code, error, message, messages, responseCode) as properties.
 * toJson writes every field back under the same JSON keys, so snake_case names such as
 * "default_id" map to camelCase properties in both directions.
 */
package ru.eltalin.obbevex.domain.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.eltalin.obbevex.domain.models.BaseResponseMessage

public class DetailProductResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DetailProductResponse>() {
  /**
   * selectName returns a key's position in this list, and fromJson branches on that number, so the
   * order here must match the when branches: "depth" is index 5 and lands in depth. Inserting a
   * key in the middle shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "article", "bars",
      "basicUnit", "default_id", "depth", "description_full", "discount_value", "height",
      "height_above_floor", "items", "length", "name", "rating", "rating_shoppilot", "section_name",
      "supplier", "supplier_title", "url", "weight", "TimeStamp", "code", "error", "message",
      "messages", "responseCode")

  /**
   * Shared by every String field, not just id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val barsAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "bars")

  /**
   * Boxed Long rather than primitive, so a JSON null reads as null; shared by defaultId, rating,
   * supplier and responseCode.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "defaultId")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "depth")

  private val itemsAdapter: JsonAdapter<Map<String, ProductItem>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      ProductItem::class.java), emptySet(), "items")

  /**
   * Shared by TimeStamp and code.
   */
  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "TimeStamp")

  /**
   * Unlike the other scalar adapters this one uses the primitive type, so a JSON null for "error"
   * is rejected instead of becoming null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "error")

  private val messagesAdapter: JsonAdapter<List<BaseResponseMessage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BaseResponseMessage::class.java),
      emptySet(), "messages")

  /**
   * Every local starts as null, so any key missing from the input leaves that field null in the
   * constructor call or untouched afterwards.
   */
  public override fun fromJson(reader: JsonReader): DetailProductResponse {
    var id: String? = null
    var article: String? = null
    var bars: Map<String, String>? = null
    var basicUnit: String? = null
    var defaultId: Long? = null
    var depth: Float? = null
    var descriptionFull: String? = null
    var discountValue: Float? = null
    var height: Float? = null
    var heightAboveFloor: Float? = null
    var items: Map<String, ProductItem>? = null
    var length: Float? = null
    var name: String? = null
    var rating: Long? = null
    var ratingShoppilot: Float? = null
    var sectionName: String? = null
    var supplier: Long? = null
    var supplierTitle: String? = null
    var url: String? = null
    var weight: Float? = null
    var timeStamp: Int? = null
    // The *Set flags separate a missing key from a key explicitly set to null: a present null
    // overwrites the object's value, while a missing key keeps it.
    var timeStampSet = false
    var code: Int? = null
    var codeSet = false
    var error: Boolean? = null
    var message: String? = null
    var messageSet = false
    var messages: List<BaseResponseMessage>? = null
    var messagesSet = false
    var responseCode: Long? = null
    var responseCodeSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Yields -1 for any name not in options, including names that differ only in case, such as
      // "timestamp".
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> article = stringAdapter.fromJson(reader)
        2 -> bars = barsAdapter.fromJson(reader)
        3 -> basicUnit = stringAdapter.fromJson(reader)
        4 -> defaultId = longAdapter.fromJson(reader)
        5 -> depth = floatAdapter.fromJson(reader)
        6 -> descriptionFull = stringAdapter.fromJson(reader)
        7 -> discountValue = floatAdapter.fromJson(reader)
        8 -> height = floatAdapter.fromJson(reader)
        9 -> heightAboveFloor = floatAdapter.fromJson(reader)
        10 -> items = itemsAdapter.fromJson(reader)
        11 -> length = floatAdapter.fromJson(reader)
        12 -> name = stringAdapter.fromJson(reader)
        13 -> rating = longAdapter.fromJson(reader)
        14 -> ratingShoppilot = floatAdapter.fromJson(reader)
        15 -> sectionName = stringAdapter.fromJson(reader)
        16 -> supplier = longAdapter.fromJson(reader)
        17 -> supplierTitle = stringAdapter.fromJson(reader)
        18 -> url = stringAdapter.fromJson(reader)
        19 -> weight = floatAdapter.fromJson(reader)
        20 -> {
          timeStamp = integerAdapter.fromJson(reader)
          timeStampSet = true
        }
        21 -> {
          code = integerAdapter.fromJson(reader)
          codeSet = true
        }
        // error has no Set flag; null is refused outright, so a non-null local already means the
        // key was present.
        22 -> error = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
        23 -> {
          message = stringAdapter.fromJson(reader)
          messageSet = true
        }
        24 -> {
          messages = messagesAdapter.fromJson(reader)
          messagesSet = true
        }
        25 -> {
          responseCode = longAdapter.fromJson(reader)
          responseCodeSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the entire value, including nested objects and arrays, so the
          // reader stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    // Fails if the object is not closed properly; no response is built on malformed input.
    reader.endObject()
    // Only the product fields go through the constructor; a missing key simply passes null.
    val result = DetailProductResponse(
        id = id,
        article = article,
        bars = bars,
        basicUnit = basicUnit,
        defaultId = defaultId,
        depth = depth,
        descriptionFull = descriptionFull,
        discountValue = discountValue,
        height = height,
        heightAboveFloor = heightAboveFloor,
        items = items,
        length = length,
        name = name,
        rating = rating,
        ratingShoppilot = ratingShoppilot,
        sectionName = sectionName,
        supplier = supplier,
        supplierTitle = supplierTitle,
        url = url,
        weight = weight
    )
    // The status fields are assigned after construction as properties. Each is overwritten only
    // when its key appeared, so an input like {"id":"1"} keeps the object's own values for them.
    return result.apply {
      if (timeStampSet) {
        this.timeStamp = timeStamp
      }
      if (codeSet) {
        this.code = code
      }
      // When "error" was absent the local is null and the existing value is reassigned unchanged.
      this.error = error ?: this.error
      if (messageSet) {
        this.message = message
      }
      if (messagesSet) {
        this.messages = messages
      }
      if (responseCodeSet) {
        this.responseCode = responseCode
      }
    }
  }

  /**
   * Writes all 26 keys on every call, including fields whose value is null, letting the delegate
   * adapters decide how null is emitted.
   */
  public override fun toJson(writer: JsonWriter, value_: DetailProductResponse?) {
    if (value_ == null) {
      // A null top-level value is not allowed here; callers needing it must use a nullSafe
      // wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, with the same JSON names, so output read back
    // by fromJson fills the same properties.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("article")
    stringAdapter.toJson(writer, value_.article)
    writer.name("bars")
    barsAdapter.toJson(writer, value_.bars)
    writer.name("basicUnit")
    stringAdapter.toJson(writer, value_.basicUnit)
    writer.name("default_id")
    longAdapter.toJson(writer, value_.defaultId)
    writer.name("depth")
    floatAdapter.toJson(writer, value_.depth)
    writer.name("description_full")
    stringAdapter.toJson(writer, value_.descriptionFull)
    writer.name("discount_value")
    floatAdapter.toJson(writer, value_.discountValue)
    writer.name("height")
    floatAdapter.toJson(writer, value_.height)
    writer.name("height_above_floor")
    floatAdapter.toJson(writer, value_.heightAboveFloor)
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.name("length")
    floatAdapter.toJson(writer, value_.length)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("rating")
    longAdapter.toJson(writer, value_.rating)
    writer.name("rating_shoppilot")
    floatAdapter.toJson(writer, value_.ratingShoppilot)
    writer.name("section_name")
    stringAdapter.toJson(writer, value_.sectionName)
    writer.name("supplier")
    longAdapter.toJson(writer, value_.supplier)
    writer.name("supplier_title")
    stringAdapter.toJson(writer, value_.supplierTitle)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("weight")
    floatAdapter.toJson(writer, value_.weight)
    writer.name("TimeStamp")
    integerAdapter.toJson(writer, value_.timeStamp)
    writer.name("code")
    integerAdapter.toJson(writer, value_.code)
    writer.name("error")
    booleanAdapter.toJson(writer, value_.error)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("messages")
    messagesAdapter.toJson(writer, value_.messages)
    writer.name("responseCode")
    longAdapter.toJson(writer, value_.responseCode)
    writer.endObject()
  }

  /**
   * 43 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 21 for
   * "DetailProductResponse" and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DetailProductResponse").append(')') }
}
