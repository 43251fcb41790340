/*
 * Converts BasketItem objects to and from JSON objects with Moshi, mapping keys such as price_base
 * and model_id to the model's properties. Reading walks the object once and matches each key to
 * its index in options. It passes the value to a shared nested adapter and records in a bit mask
 * whether quantity and rating_shoppilot appeared. When both appeared the primary constructor is
 * called; otherwise a default-argument constructor is found by reflection, cached, and called with
 * the mask so the missing ones take their defaults. Writing emits all nineteen keys in the order
 * options lists them.
 */
package ru.eltalin.obbevex.domain.models.basket

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BasketItemJsonAdapter(moshi: Moshi) : JsonAdapter<BasketItem>() {
  /**
   * selectName returns the position of the matched name in this list, so each when branch in
   * fromJson is tied to a position here; inserting or reordering a name shifts every branch after
   * it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("availability", "price_base",
      "discounts", "earned_bonus", "image", "model_id", "old_price", "price", "prodId", "quantity",
      "rating_shoppilot", "section_name", "status", "supplier", "supplier_title", "title", "uri",
      "volume", "weight")

  private val availabilityAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "availability")

  /**
   * Shared by all six Float fields (basePrice, oldPrice, price, ratingShoppilot, volume, weight),
   * so the name passed here does not limit where it is used.
   */
  private val basePriceAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "basePrice")

  private val discountsAdapter: JsonAdapter<List<Discount>?> = moshi.adapter<List<Discount>?>(Types.newParameterizedType(List::class.java, Discount::class.java), emptySet(), "discounts")

  private val earnedBonusAdapter: JsonAdapter<List<EarnedBonus>?> = moshi.adapter<List<EarnedBonus>?>(Types.newParameterizedType(List::class.java, EarnedBonus::class.java), emptySet(), "earnedBonus")

  /**
   * One adapter reads and writes every String field, from image through uri.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "image")

  /**
   * Built for the primitive int type; a JSON null for quantity still comes back as null and is
   * rejected in fromJson.
   */
  private val quantityAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "quantity")

  /**
   * The default-argument constructor is looked up only on the first read that needs it. It is
   * volatile so a reference stored by one thread is visible to others, and two threads racing at
   * most repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BasketItem>? = null

  override fun fromJson(reader: JsonReader): BasketItem {
    var availability: Boolean? = null
    var basePrice: Float? = null
    var discounts: List<Discount>? = null
    var earnedBonus: List<EarnedBonus>? = null
    var image: String? = null
    var modelId: String? = null
    var oldPrice: Float? = null
    var price: Float? = null
    var prodId: String? = null
    // Starts at 0 rather than null because it is passed to a primitive int parameter of the
    // reflective constructor, which cannot take null; when the key is absent its mask bit makes
    // the constructor ignore this value.
    var quantity: Int? = 0
    var ratingShoppilot: Float? = null
    var sectionName: String? = null
    var status: String? = null
    var supplier: String? = null
    var supplierTitle: String? = null
    var title: String? = null
    var uri: String? = null
    var volume: Float? = null
    var weight: Float? = null
    // All bits set means every defaultable argument is missing; bit 9 (quantity) and bit 10
    // (ratingShoppilot) are cleared as their keys are read, matching those parameters' positions
    // in the constructor.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> availability = availabilityAdapter.fromJson(reader)
        1 -> basePrice = basePriceAdapter.fromJson(reader)
        2 -> discounts = discountsAdapter.fromJson(reader)
        3 -> earnedBonus = earnedBonusAdapter.fromJson(reader)
        4 -> image = stringAdapter.fromJson(reader)
        5 -> modelId = stringAdapter.fromJson(reader)
        6 -> oldPrice = basePriceAdapter.fromJson(reader)
        7 -> price = basePriceAdapter.fromJson(reader)
        8 -> prodId = stringAdapter.fromJson(reader)
        9 -> {
            // A present quantity must be non-null: Util.unexpectedNull builds a JsonDataException
            // naming the property, the JSON key and the reader path.
            quantity = quantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
            mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
            ratingShoppilot = basePriceAdapter.fromJson(reader)
            mask0 = mask0 and 0x00000400.inv()
        }
        11 -> sectionName = stringAdapter.fromJson(reader)
        12 -> status = stringAdapter.fromJson(reader)
        13 -> supplier = stringAdapter.fromJson(reader)
        14 -> supplierTitle = stringAdapter.fromJson(reader)
        15 -> title = stringAdapter.fromJson(reader)
        16 -> uri = stringAdapter.fromJson(reader)
        17 -> volume = basePriceAdapter.fromJson(reader)
        18 -> weight = basePriceAdapter.fromJson(reader)
        -1 -> {
          // Keys outside options come back as -1 and are skipped together with their values, so
          // extra fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff9ff is -1 with bits 9 and 10 cleared, meaning both quantity and rating_shoppilot were
    // read, so no defaults are needed. For example, if only quantity is present the mask is
    // 0xfffffdff, this test fails, and the reflective path runs.
    if (mask0 == 0xfffff9ff.toInt()) {
      return BasketItem(
          availability = availability,
          basePrice = basePrice,
          discounts = discounts,
          earnedBonus = earnedBonus,
          image = image,
          modelId = modelId,
          oldPrice = oldPrice,
          price = price,
          prodId = prodId,
          quantity = quantity as Int,
          ratingShoppilot = ratingShoppilot,
          sectionName = sectionName,
          status = status,
          supplier = supplier,
          supplierTitle = supplierTitle,
          title = title,
          uri = uri,
          volume = volume,
          weight = weight
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The parameter list is the nineteen property types, then an int mask and the
        // DEFAULT_CONSTRUCTOR_MARKER type, the shape Kotlin gives constructors with default
        // arguments. Any change to BasketItem's constructor must be mirrored here and in the
        // argument list below.
        localConstructor = BasketItem::class.java.getDeclaredConstructor(
            Boolean::class.javaObjectType,
            Float::class.javaObjectType,
            List::class.java,
            List::class.java,
            String::class.java,
            String::class.java,
            Float::class.javaObjectType,
            Float::class.javaObjectType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Float::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Float::class.javaObjectType,
            Float::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        this.constructorRef = localConstructor
      }
      // Set bits in mask0 tell the constructor to substitute defaults for the matching arguments,
      // so a missing rating_shoppilot gets BasketItem's default instead of the null passed here;
      // the marker argument is always null.
      return localConstructor.newInstance(
          /* availability = */ availability,
          /* basePrice = */ basePrice,
          /* discounts = */ discounts,
          /* earnedBonus = */ earnedBonus,
          /* image = */ image,
          /* modelId = */ modelId,
          /* oldPrice = */ oldPrice,
          /* price = */ price,
          /* prodId = */ prodId,
          /* quantity = */ quantity,
          /* ratingShoppilot = */ ratingShoppilot,
          /* sectionName = */ sectionName,
          /* status = */ status,
          /* supplier = */ supplier,
          /* supplierTitle = */ supplierTitle,
          /* title = */ title,
          /* uri = */ uri,
          /* volume = */ volume,
          /* weight = */ weight,
          /* mask = */ mask0,
          /* constructorMarker = */ null
      )
    }
  }

  /**
   * Passes every property, null or not, to its adapter under the same keys fromJson reads, so the
   * output can be read back by this adapter; a null BasketItem throws instead of being written.
   */
  override fun toJson(writer: JsonWriter, value: BasketItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availability")
    availabilityAdapter.toJson(writer, value.availability)
    writer.name("price_base")
    basePriceAdapter.toJson(writer, value.basePrice)
    writer.name("discounts")
    discountsAdapter.toJson(writer, value.discounts)
    writer.name("earned_bonus")
    earnedBonusAdapter.toJson(writer, value.earnedBonus)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("model_id")
    stringAdapter.toJson(writer, value.modelId)
    writer.name("old_price")
    basePriceAdapter.toJson(writer, value.oldPrice)
    writer.name("price")
    basePriceAdapter.toJson(writer, value.price)
    writer.name("prodId")
    stringAdapter.toJson(writer, value.prodId)
    writer.name("quantity")
    quantityAdapter.toJson(writer, value.quantity)
    writer.name("rating_shoppilot")
    basePriceAdapter.toJson(writer, value.ratingShoppilot)
    writer.name("section_name")
    stringAdapter.toJson(writer, value.sectionName)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("supplier")
    stringAdapter.toJson(writer, value.supplier)
    writer.name("supplier_title")
    stringAdapter.toJson(writer, value.supplierTitle)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("uri")
    stringAdapter.toJson(writer, value.uri)
    writer.name("volume")
    basePriceAdapter.toJson(writer, value.volume)
    writer.name("weight")
    basePriceAdapter.toJson(writer, value.weight)
    writer.endObject()
  }

  /**
   * Capacity 32 is the exact length of GeneratedJsonAdapter(BasketItem): 21 characters of prefix,
   * 10 for the name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BasketItem").append(')') }
}
