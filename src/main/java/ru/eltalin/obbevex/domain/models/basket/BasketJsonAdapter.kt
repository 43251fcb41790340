/*
 * Converts Basket objects to and from JSON with Moshi, covering basket data such as items, prices
 * and delivery options together with response fields like code, message and responseCode. Reading
 * sends each key, by its index in options, to a nested adapter and keeps two bit masks. mask0
 * tracks whether the two defaultable booleans were present, and mask1 tracks the response fields.
 * The first twelve values go through a constructor, either the primary one or a cached reflective
 * default-argument one depending on mask0. Only the response fields whose keys appeared are then
 * assigned as mutable properties. Writing emits all eighteen keys in options order.
 */
package ru.eltalin.obbevex.domain.models.basket

import java.lang.reflect.Constructor
import ru.eltalin.obbevex.domain.models.BaseResponseMessage
import ru.eltalin.obbevex.domain.models.telnevel.Telnevel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BasketJsonAdapter(moshi: Moshi) : JsonAdapter<Basket>() {
  /**
   * Index order drives the when branches in fromJson; names match exactly, so TimeStamp needs its
   * capital T and a key spelled timestamp would be skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("canUseBonuses", "canUseCoupon",
      "telnevel", "couponMessage", "deliveryDates", "deliveryServices", "items", "oldPrice",
      "payments", "price", "volume", "weight", "TimeStamp", "code", "error", "message", "messages",
      "responseCode")

  /**
   * Primitive boolean adapter shared by canUseBonuses, canUseCoupon and error; fromJson rejects a
   * JSON null for each of them with an exception.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "canUseBonuses")

  private val telnevelAdapter: JsonAdapter<Telnevel?> = moshi.adapter<Telnevel?>(Telnevel::class.java, emptySet(), "telnevel")

  /**
   * Reads and writes both couponMessage and message.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "couponMessage")

  private val deliveryDatesAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "deliveryDates")

  private val deliveryServicesAdapter: JsonAdapter<DeliveryServices?> = moshi.adapter<DeliveryServices?>(DeliveryServices::class.java, emptySet(), "deliveryServices")

  private val itemsAdapter: JsonAdapter<List<BasketItem>?> = moshi.adapter<List<BasketItem>?>(Types.newParameterizedType(List::class.java, BasketItem::class.java), emptySet(), "items")

  /**
   * Shared by the four Float fields oldPrice, price, volume and weight.
   */
  private val oldPriceAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "oldPrice")

  private val paymentsAdapter: JsonAdapter<List<PaymentVariant>?> = moshi.adapter<List<PaymentVariant>?>(Types.newParameterizedType(List::class.java, PaymentVariant::class.java), emptySet(), "payments")

  /**
   * Nullable Int adapter reused for the code key as well as TimeStamp.
   */
  private val timeStampAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "TimeStamp")

  private val messagesAdapter: JsonAdapter<List<BaseResponseMessage>?> = moshi.adapter<List<BaseResponseMessage>?>(Types.newParameterizedType(List::class.java, BaseResponseMessage::class.java), emptySet(), "messages")

  private val responseCodeAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "responseCode")

  /**
   * Cached default-argument constructor for Basket, filled on the first read where a boolean key
   * is missing; volatile so other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<Basket>? = null

  override fun fromJson(reader: JsonReader): Basket {
    // False is only a placeholder for the primitive boolean parameters of the reflective
    // constructor; when a key is absent its mask0 bit makes the constructor use Basket's own
    // default instead.
    var canUseBonuses: Boolean? = false
    var canUseCoupon: Boolean? = false
    var telnevel: Telnevel? = null
    var couponMessage: String? = null
    var deliveryDates: List<String>? = null
    var deliveryServices: DeliveryServices? = null
    var items: List<BasketItem>? = null
    var oldPrice: Float? = null
    var payments: List<PaymentVariant>? = null
    var price: Float? = null
    var volume: Float? = null
    var weight: Float? = null
    var timeStamp: Int? = null
    var code: Int? = null
    var error: Boolean? = null
    var message: String? = null
    var messages: List<BaseResponseMessage>? = null
    var responseCode: Long? = null
    var mask0 = -1
    // Cleared bits mark the response fields that were present in the JSON
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            canUseBonuses = booleanAdapter.fromJson(reader)
            if (canUseBonuses == null) {
              throw Util.unexpectedNull("canUseBonuses", "canUseBonuses", reader)
            }
            // Bit 0 of mask0 lines up with canUseBonuses, the first constructor parameter; bit 1
            // in the next branch lines up with canUseCoupon, the second.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            canUseCoupon = booleanAdapter.fromJson(reader)
            if (canUseCoupon == null) {
              throw Util.unexpectedNull("canUseCoupon", "canUseCoupon", reader)
            }
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> telnevel = telnevelAdapter.fromJson(reader)
        3 -> couponMessage = stringAdapter.fromJson(reader)
        4 -> deliveryDates = deliveryDatesAdapter.fromJson(reader)
        5 -> deliveryServices = deliveryServicesAdapter.fromJson(reader)
        6 -> items = itemsAdapter.fromJson(reader)
        7 -> oldPrice = oldPriceAdapter.fromJson(reader)
        8 -> payments = paymentsAdapter.fromJson(reader)
        9 -> price = oldPriceAdapter.fromJson(reader)
        10 -> volume = oldPriceAdapter.fromJson(reader)
        11 -> weight = oldPriceAdapter.fromJson(reader)
        12 -> {
            timeStamp = timeStampAdapter.fromJson(reader)
            // mask1 bits are 0 for TimeStamp, 1 for code, 2 for message, 4 for messages and 5 for
            // responseCode; bit 3 is never touched because error is handled without the mask.
            mask1 = mask1 and 0xfffffffe.toInt()
        }
        13 -> {
            code = timeStampAdapter.fromJson(reader)
            mask1 = mask1 and 0xfffffffd.toInt()
        }
        14 -> {
            // A present error key must be non-null, and an absent one leaves error null here, so
            // the value the built Basket already holds is kept further down.
            error = booleanAdapter.fromJson(reader)
            if (error == null) {
              throw Util.unexpectedNull("error", "error", reader)
            }
        }
        15 -> {
            message = stringAdapter.fromJson(reader)
            mask1 = mask1 and 0xfffffffb.toInt()
        }
        16 -> {
            messages = messagesAdapter.fromJson(reader)
            mask1 = mask1 and 0xffffffef.toInt()
        }
        17 -> {
            responseCode = responseCodeAdapter.fromJson(reader)
            mask1 = mask1 and 0xffffffdf.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localResult: Basket
    // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both canUseBonuses and canUseCoupon were
    // read, so the !! calls below cannot fail. If only canUseBonuses is present, mask0 is
    // 0xfffffffe and the reflective path runs.
    if (mask0 == 0xfffffffc.toInt()) {
      localResult = Basket(
          canUseBonuses = canUseBonuses!!,
          canUseCoupon = canUseCoupon!!,
          telnevel = telnevel,
          couponMessage = couponMessage,
          deliveryDates = deliveryDates,
          deliveryServices = deliveryServices,
          items = items,
          oldPrice = oldPrice,
          payments = payments,
          price = price,
          volume = volume,
          weight = weight
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor_ = constructorRef
      if (localConstructor_ == null) {
        // Only the twelve constructor properties appear here, followed by the int mask and the
        // marker type Kotlin appends for default arguments; the response fields are not
        // constructor parameters and are set after construction.
        localConstructor_ = Basket::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Telnevel::class.java,
            String::class.java,
            List::class.java,
            DeliveryServices::class.java,
            List::class.java,
            Float::class.javaObjectType,
            List::class.java,
            Float::class.javaObjectType,
            Float::class.javaObjectType,
            Float::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        this.constructorRef = localConstructor_
      }
      // Set bits in mask0 make the constructor replace the placeholder false values with Basket's
      // defaults; the marker argument is always null.
      localResult = localConstructor_.newInstance(
          /* canUseBonuses = */ canUseBonuses,
          /* canUseCoupon = */ canUseCoupon,
          /* telnevel = */ telnevel,
          /* couponMessage = */ couponMessage,
          /* deliveryDates = */ deliveryDates,
          /* deliveryServices = */ deliveryServices,
          /* items = */ items,
          /* oldPrice = */ oldPrice,
          /* payments = */ payments,
          /* price = */ price,
          /* volume = */ volume,
          /* weight = */ weight,
          /* mask = */ mask0,
          /* constructorMarker = */ null
      )
    }
    // Each response field is assigned only when its key was present, so an absent key keeps what
    // the new Basket holds, while an explicit JSON null still overwrites it. Example: {"code":
    // null} clears bit 1 and sets code to null, but with no code key bit 1 stays set and code is
    // left alone.
    if ((mask1 and 0x00000001) == 0) {
      localResult.timeStamp = timeStamp
    }
    if ((mask1 and 0x00000002) == 0) {
      localResult.code = code
    }
    // Since a present error key can never be null, a null here always means the key was missing,
    // and the constructed value is kept.
    localResult.error = error ?: localResult.error
    if ((mask1 and 0x00000004) == 0) {
      localResult.message = message
    }
    if ((mask1 and 0x00000010) == 0) {
      localResult.messages = messages
    }
    if ((mask1 and 0x00000020) == 0) {
      localResult.responseCode = responseCode
    }
    return localResult
  }

  /**
   * Writes the twelve constructor properties and then the six response fields under the same keys
   * fromJson reads; a null Basket throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: Basket?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("canUseBonuses")
    booleanAdapter.toJson(writer, value.canUseBonuses)
    writer.name("canUseCoupon")
    booleanAdapter.toJson(writer, value.canUseCoupon)
    writer.name("telnevel")
    telnevelAdapter.toJson(writer, value.telnevel)
    writer.name("couponMessage")
    stringAdapter.toJson(writer, value.couponMessage)
    writer.name("deliveryDates")
    deliveryDatesAdapter.toJson(writer, value.deliveryDates as List<String>?)
    writer.name("deliveryServices")
    deliveryServicesAdapter.toJson(writer, value.deliveryServices)
    writer.name("items")
    itemsAdapter.toJson(writer, value.items as List<BasketItem>?)
    writer.name("oldPrice")
    oldPriceAdapter.toJson(writer, value.oldPrice)
    writer.name("payments")
    paymentsAdapter.toJson(writer, value.payments as List<PaymentVariant>?)
    writer.name("price")
    oldPriceAdapter.toJson(writer, value.price)
    writer.name("volume")
    oldPriceAdapter.toJson(writer, value.volume)
    writer.name("weight")
    oldPriceAdapter.toJson(writer, value.weight)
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

  /**
   * Capacity 28 equals the length of GeneratedJsonAdapter(Basket): 21 characters of prefix, 6 for
   * the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Basket").append(')') }
}
