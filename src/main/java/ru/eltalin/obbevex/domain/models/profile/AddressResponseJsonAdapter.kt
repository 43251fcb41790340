/*
 * Moshi adapter for AddressResponse. It reads the address list and the six inherited BaseResponse
 * fields in one pass over the object. The list goes through the constructor, while the inherited
 * fields are assigned afterwards in apply. A Set flag per field tracks which keys were present.
 * The writer emits all seven keys in a fixed order.
 */
package ru.eltalin.obbevex.domain.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.eltalin.obbevex.domain.models.BaseResponseMessage

internal class AddressResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressResponse>() {
    /**
     * Index order is address 0, TimeStamp 1, code 2, error 3, message 4, messages 5, responseCode
     * 6. The capitalised "TimeStamp" key maps to the timeStamp property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "TimeStamp", "code",
            "error", "message", "messages", "responseCode")

    private val addressAdapter: JsonAdapter<List<UserAddress>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UserAddress::class.java),
            emptySet(), "address")

    /**
     * This adapter uses the boxed Int type so that null is allowed. It also reads and writes code.
     */
    private val timeStampAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "TimeStamp")

    /**
     * Declared with the primitive Boolean type. fromJson additionally rejects a null result at the
     * error branch.
     */
    private val errorAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "error")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val messagesAdapter: JsonAdapter<List<BaseResponseMessage>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BaseResponseMessage::class.java),
            emptySet(), "messages")

    private val responseCodeAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "responseCode")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AddressResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AddressResponse {
        var address: List<UserAddress>? = null
        var timeStamp: Int? = null
        // The Set flags separate "key absent" from "key present with null". For example,
        // {"message":null} assigns null to message, while a missing message key leaves whatever
        // value BaseResponse starts with.
        var timeStampSet: Boolean = false
        var code: Int? = null
        var codeSet: Boolean = false
        var error: Boolean? = null
        var message: String? = null
        var messageSet: Boolean = false
        var messages: List<BaseResponseMessage>? = null
        var messagesSet: Boolean = false
        var responseCode: Long? = null
        var responseCodeSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> address = addressAdapter.fromJson(reader)
                1 -> {
                    timeStamp = timeStampAdapter.fromJson(reader)
                    timeStampSet = true
                }
                2 -> {
                    code = timeStampAdapter.fromJson(reader)
                    codeSet = true
                }
                3 -> {
                    error = errorAdapter.fromJson(reader)
                    // An explicit JSON null for error fails the whole parse with unexpectedNull.
                    if (error == null) {
                        throw Util.unexpectedNull("error", "error", reader)
                    }
                }
                4 -> {
                    message = messageAdapter.fromJson(reader)
                    messageSet = true
                }
                5 -> {
                    messages = messagesAdapter.fromJson(reader)
                    messagesSet = true
                }
                6 -> {
                    responseCode = responseCodeAdapter.fromJson(reader)
                    responseCodeSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only address is a constructor parameter. The inherited fields are mutable properties set
        // after construction.
        return AddressResponse(
            address = address
        ).apply {
            if (timeStampSet) {
                this.timeStamp = timeStamp
            }
            if (codeSet) {
                this.code = code
            }
            // error needs no Set flag, because null was already rejected. It is non-null only when
            // the key was read, and otherwise the elvis operator keeps the existing value.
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

    override fun toJson(writer: JsonWriter, value_: AddressResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("TimeStamp")
        timeStampAdapter.toJson(writer, value_.timeStamp)
        writer.name("code")
        // code is written with timeStampAdapter because both are nullable Int.
        timeStampAdapter.toJson(writer, value_.code)
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.name("messages")
        messagesAdapter.toJson(writer, value_.messages)
        writer.name("responseCode")
        responseCodeAdapter.toJson(writer, value_.responseCode)
        writer.endObject()
    }
}
