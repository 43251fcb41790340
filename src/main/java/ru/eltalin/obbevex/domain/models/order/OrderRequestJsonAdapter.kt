/*
 * Converts OrderRequest to and from JSON with Moshi. fromJson walks the object once, matches each
 * key against the options table and decodes its value with one of five delegate adapters taken
 * from the Moshi instance. Decoded values are held in locals and copied onto a fresh OrderRequest
 * only for keys that appeared. toJson writes all thirteen properties in a fixed order through the
 * same delegates. Each name's position in options is its branch number in fromJson, so the table
 * and the branches must change together.
 */
package ru.eltalin.obbevex.domain.models.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.eltalin.obbevex.domain.models.basket.BasketItem
import ru.eltalin.obbevex.domain.models.profile.UserAddress

class OrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OrderRequest>() {
    /**
     * selectName returns the matched name's index in this table: "items" gives 3 and "regionId"
     * gives 11. Inserting a name shifts every later index used by the when in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "assemble",
                    "delivery",
                    "email",
                    "items",
                    "lift",
                    "name",
                    "oneClick",
                    "payment",
                    "phone",
                    "promotionType",
                    "promotionValue",
                    "regionId",
                    "subscription"
            )

    /**
     * Built from the boxed Boolean type so a JSON null decodes to null. This one instance serves
     * assemble, oneClick and subscription.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "assemble")

    private val userAddressAdapter: JsonAdapter<UserAddress?> =
            moshi.adapter(UserAddress::class.java, emptySet(), "delivery")

    /**
     * Shared by all seven String properties, from email through promotionValue.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * The parameterized List<BasketItem> type lets Moshi decode each element as a BasketItem.
     */
    private val listOfBasketItemAdapter: JsonAdapter<List<BasketItem>?> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, BasketItem::class.java),
                    emptySet(),
                    "items"
            )

    /**
     * Boxed Long so a JSON null gives a null regionId.
     */
    private val longAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "regionId")

    /**
     * The capacity 34 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 12
     * for "OrderRequest" and 1 for ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("OrderRequest").append(')')
    }

    /**
     * Requires a JSON object at the reader; anything else makes beginObject throw. Keys may arrive
     * in any order, and a repeated key keeps its last value because each branch overwrites its
     * local.
     */
    override fun fromJson(reader: JsonReader): OrderRequest {
        var assemble: Boolean? = null
        var delivery: UserAddress? = null
        var email: String? = null
        var items: List<BasketItem>? = null
        var lift: String? = null
        var name: String? = null
        var oneClick: Boolean? = null
        var payment: String? = null
        var phone: String? = null
        var promotionType: String? = null
        var promotionValue: String? = null
        var regionId: Long? = null
        var subscription: Boolean? = null
        // Track which keys were present so absent ones keep the object's defaults
        var assembleSet = false
        var deliverySet = false
        var emailSet = false
        var itemsSet = false
        var liftSet = false
        var nameSet = false
        var oneClickSet = false
        var paymentSet = false
        var phoneSet = false
        var promotionTypeSet = false
        var promotionValueSet = false
        var regionIdSet = false
        var subscriptionSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is stored as null and still marks the key as seen.
                    assemble = this.booleanAdapter.fromJson(reader)
                    assembleSet = true
                }
                1 -> {
                    delivery = this.userAddressAdapter.fromJson(reader)
                    deliverySet = true
                }
                2 -> {
                    email = this.stringAdapter.fromJson(reader)
                    emailSet = true
                }
                3 -> {
                    items = this.listOfBasketItemAdapter.fromJson(reader)
                    itemsSet = true
                }
                4 -> {
                    lift = this.stringAdapter.fromJson(reader)
                    liftSet = true
                }
                5 -> {
                    name = this.stringAdapter.fromJson(reader)
                    nameSet = true
                }
                6 -> {
                    oneClick = this.booleanAdapter.fromJson(reader)
                    oneClickSet = true
                }
                7 -> {
                    payment = this.stringAdapter.fromJson(reader)
                    paymentSet = true
                }
                8 -> {
                    phone = this.stringAdapter.fromJson(reader)
                    phoneSet = true
                }
                9 -> {
                    promotionType = this.stringAdapter.fromJson(reader)
                    promotionTypeSet = true
                }
                10 -> {
                    promotionValue = this.stringAdapter.fromJson(reader)
                    promotionValueSet = true
                }
                11 -> {
                    regionId = this.longAdapter.fromJson(reader)
                    regionIdSet = true
                }
                12 -> {
                    subscription = this.booleanAdapter.fromJson(reader)
                    subscriptionSet = true
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // whole value must be skipped to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader after this object for the caller.
        reader.endObject()
        // Every OrderRequest property already starts as null, so an absent key and an explicit
        // null end in the same state. The flags only matter if a default becomes non-null.
        // Example: {"name":"A","extra":1} sets name to A, skips extra and leaves the other twelve
        // properties null.
        return OrderRequest().let { result ->
            if (assembleSet) {
                result.assemble = assemble
            }
            if (deliverySet) {
                result.delivery = delivery
            }
            if (emailSet) {
                result.email = email
            }
            if (itemsSet) {
                result.items = items
            }
            if (liftSet) {
                result.lift = lift
            }
            if (nameSet) {
                result.name = name
            }
            if (oneClickSet) {
                result.oneClick = oneClick
            }
            if (paymentSet) {
                result.payment = payment
            }
            if (phoneSet) {
                result.phone = phone
            }
            if (promotionTypeSet) {
                result.promotionType = promotionType
            }
            if (promotionValueSet) {
                result.promotionValue = promotionValue
            }
            if (regionIdSet) {
                result.regionId = regionId
            }
            if (subscriptionSet) {
                result.subscription = subscription
            }
            result
        }
    }

    /**
     * A null value_ is rejected; wrapping with nullSafe() writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: OrderRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in options order, including nulls. Whether a null pair appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("assemble")
        this.booleanAdapter.toJson(writer, value_.assemble)
        writer.name("delivery")
        this.userAddressAdapter.toJson(writer, value_.delivery)
        writer.name("email")
        this.stringAdapter.toJson(writer, value_.email)
        writer.name("items")
        this.listOfBasketItemAdapter.toJson(writer, value_.items)
        writer.name("lift")
        this.stringAdapter.toJson(writer, value_.lift)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("oneClick")
        this.booleanAdapter.toJson(writer, value_.oneClick)
        writer.name("payment")
        this.stringAdapter.toJson(writer, value_.payment)
        writer.name("phone")
        this.stringAdapter.toJson(writer, value_.phone)
        writer.name("promotionType")
        this.stringAdapter.toJson(writer, value_.promotionType)
        writer.name("promotionValue")
        this.stringAdapter.toJson(writer, value_.promotionValue)
        writer.name("regionId")
        this.longAdapter.toJson(writer, value_.regionId)
        writer.name("subscription")
        this.booleanAdapter.toJson(writer, value_.subscription)
        writer.endObject()
    }
}
