/*
 * Converts OrderResponse to and from JSON with Moshi. Besides the twelve constructor properties,
 * it handles six more keys (TimeStamp, code, error, message, messages, responseCode). These are
 * assigned after construction to properties that OrderResponse inherits from BaseResponse.
 * fromJson gathers every value into locals in a single pass, builds the object through its
 * constructor, then applies the extra values. toJson writes all eighteen keys in options order.
 */
package ru.eltalin.obbevex.domain.models.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.eltalin.obbevex.domain.models.BaseResponseMessage

class OrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderResponse>() {
    /**
     * Each name's index is its branch number in fromJson: "totalPrice" is 10, and the six keys
     * from "TimeStamp" on are 12 to 17.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "merchant_id",
                    "orderIds",
                    "payment",
                    "paymentLink",
                    "sessionID",
                    "terminal_key",
                    "terminal_name",
                    "terminal_pass",
                    "terminal_taxation",
                    "terminal_taxtype",
                    "totalPrice",
                    "userID",
                    "TimeStamp",
                    "code",
                    "error",
                    "message",
                    "messages",
                    "responseCode"
            )

    /**
     * One instance decodes every String value: the ten String constructor properties plus message.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "merchantId")

    private val listOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(),
                    "orderIds"
            )

    /**
     * Boxed Float so a JSON null gives a null totalPrice.
     */
    private val floatAdapter: JsonAdapter<Float?> =
            moshi.adapter(Float::class.javaObjectType, emptySet(), "totalPrice")

    /**
     * Used for both TimeStamp and code; it is boxed so either can be null.
     */
    private val integerAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "TimeStamp")

    /**
     * Unlike the other delegates, this one uses the primitive boolean type, so error is treated as
     * non-nullable; see the null check in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "error")

    /**
     * Decodes each element of messages with Moshi's adapter for BaseResponseMessage.
     */
    private val listOfBaseResponseMessageAdapter: JsonAdapter<List<BaseResponseMessage>?> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, BaseResponseMessage::class.java),
                    emptySet(),
                    "messages"
            )

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "responseCode")

    /**
     * 35 is the exact result length: 21 for "GeneratedJsonAdapter(", 13 for "OrderResponse" and 1
     * for ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("OrderResponse").append(')')
    }

    /**
     * Requires a JSON object at the reader. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): OrderResponse {
        var merchantId: String? = null
        var orderIds: List<String>? = null
        var payment: String? = null
        var paymentLink: String? = null
        var sessionId: String? = null
        var terminalKey: String? = null
        var terminalName: String? = null
        var terminalPass: String? = null
        var terminalTaxation: String? = null
        var terminalTaxtype: String? = null
        var totalPrice: Float? = null
        var userId: String? = null
        var timeStamp: Int? = null
        var code: Int? = null
        var error: Boolean? = null
        var message: String? = null
        var messages: List<BaseResponseMessage>? = null
        var responseCode: Long? = null
        // Inherited fields are only overwritten when present in the JSON
        var timeStampSet = false
        var codeSet = false
        var messageSet = false
        var messagesSet = false
        var responseCodeSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Constructor values need no presence flag. Their locals start as null, which is
                // the value a missing key should give.
                0 -> merchantId = this.stringAdapter.fromJson(reader)
                1 -> orderIds = this.listOfStringAdapter.fromJson(reader)
                2 -> payment = this.stringAdapter.fromJson(reader)
                3 -> paymentLink = this.stringAdapter.fromJson(reader)
                4 -> sessionId = this.stringAdapter.fromJson(reader)
                5 -> terminalKey = this.stringAdapter.fromJson(reader)
                6 -> terminalName = this.stringAdapter.fromJson(reader)
                7 -> terminalPass = this.stringAdapter.fromJson(reader)
                8 -> terminalTaxation = this.stringAdapter.fromJson(reader)
                9 -> terminalTaxtype = this.stringAdapter.fromJson(reader)
                10 -> totalPrice = this.floatAdapter.fromJson(reader)
                11 -> userId = this.stringAdapter.fromJson(reader)
                12 -> {
                    timeStamp = this.integerAdapter.fromJson(reader)
                    timeStampSet = true
                }
                13 -> {
                    code = this.integerAdapter.fromJson(reader)
                    codeSet = true
                }
                14 -> {
                    error = this.booleanAdapter.fromJson(reader)
                    // A JSON null for error becomes an exception from Util.unexpectedNull, naming
                    // the property and the reader's path, instead of being stored.
                    if (error == null) {
                        throw Util.unexpectedNull("error", "error",
                                reader)
                    }
                }
                15 -> {
                    message = this.stringAdapter.fromJson(reader)
                    messageSet = true
                }
                16 -> {
                    messages = this.listOfBaseResponseMessageAdapter.fromJson(reader)
                    messagesSet = true
                }
                17 -> {
                    responseCode = this.longAdapter.fromJson(reader)
                    responseCodeSet = true
                }
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name and its whole
                    // value, including nested objects, are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"totalPrice":99.5,"code":0} gives totalPrice 99.5 with the other constructor
        // values null. It then sets code to 0, while TimeStamp, message, messages and responseCode
        // keep whatever the new object started with.
        return OrderResponse(
                merchantId,
                orderIds,
                payment,
                paymentLink,
                sessionId,
                terminalKey,
                terminalName,
                terminalPass,
                terminalTaxation,
                terminalTaxtype,
                totalPrice,
                userId
        ).let { result ->
            if (timeStampSet) {
                result.timeStamp = timeStamp
            }
            if (codeSet) {
                result.code = code
            }
            // error has no flag. If the key is absent, the local is still null and the elvis keeps
            // the result's own value. If the key is present, the check above has already ensured
            // it is non-null.
            result.error = error ?: result.error
            if (messageSet) {
                result.message = message
            }
            if (messagesSet) {
                result.messages = messages
            }
            if (responseCodeSet) {
                result.responseCode = responseCode
            }
            result
        }
    }

    /**
     * A null value_ is rejected; nullSafe() is the way to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: OrderResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eighteen keys are written, including the six assigned after construction. Null
        // values appear only if the writer serializes nulls.
        writer.beginObject()
        writer.name("merchant_id")
        this.stringAdapter.toJson(writer, value_.merchantId)
        writer.name("orderIds")
        this.listOfStringAdapter.toJson(writer, value_.orderIds)
        writer.name("payment")
        this.stringAdapter.toJson(writer, value_.payment)
        writer.name("paymentLink")
        this.stringAdapter.toJson(writer, value_.paymentLink)
        writer.name("sessionID")
        this.stringAdapter.toJson(writer, value_.sessionId)
        writer.name("terminal_key")
        this.stringAdapter.toJson(writer, value_.terminalKey)
        writer.name("terminal_name")
        this.stringAdapter.toJson(writer, value_.terminalName)
        writer.name("terminal_pass")
        this.stringAdapter.toJson(writer, value_.terminalPass)
        writer.name("terminal_taxation")
        this.stringAdapter.toJson(writer, value_.terminalTaxation)
        writer.name("terminal_taxtype")
        this.stringAdapter.toJson(writer, value_.terminalTaxtype)
        writer.name("totalPrice")
        this.floatAdapter.toJson(writer, value_.totalPrice)
        writer.name("userID")
        this.stringAdapter.toJson(writer, value_.userId)
        writer.name("TimeStamp")
        this.integerAdapter.toJson(writer, value_.timeStamp)
        writer.name("code")
        this.integerAdapter.toJson(writer, value_.code)
        writer.name("error")
        this.booleanAdapter.toJson(writer, value_.error)
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)
        writer.name("messages")
        this.listOfBaseResponseMessageAdapter.toJson(writer, value_.messages)
        writer.name("responseCode")
        this.longAdapter.toJson(writer, value_.responseCode)
        writer.endObject()
    }
}
