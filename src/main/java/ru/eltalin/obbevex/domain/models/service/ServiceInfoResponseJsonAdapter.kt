/*
 * Converts ServiceInfoResponse to and from JSON, covering both its own items list and the
 * properties it inherits from BaseResponse. items goes through the constructor. The inherited
 * properties are assigned afterwards, each only if its key appeared, so an absent key leaves
 * whatever BaseResponse sets. Unknown keys are skipped.
 */
package ru.eltalin.obbevex.domain.models.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.eltalin.obbevex.domain.models.BaseResponseMessage

/**
 * GENERATED CODE
 */
class ServiceInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceInfoResponse>() {
    /**
     * These indices, 0 to 6, drive the when in fromJson. The JSON key "TimeStamp" has a capital T,
     * while the Kotlin property is timeStamp.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "TimeStamp", "code",
            "error", "message", "messages", "responseCode")

    private val itemsAdapter: JsonAdapter<List<ServiceInfo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ServiceInfo::class.java),
            emptySet(), "items")

    /**
     * This boxed Int adapter is also used for the code key at index 2, so both fields decode JSON
     * null to null.
     */
    private val timeStampAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "TimeStamp")

    /**
     * This adapter is looked up with the primitive boolean class rather than the boxed one, so
     * error is the one inherited field treated as non-null.
     */
    private val errorAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "error")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "message")

    /**
     * Each element of messages is delegated to the adapter Moshi resolves for BaseResponseMessage.
     */
    private val messagesAdapter: JsonAdapter<List<BaseResponseMessage>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BaseResponseMessage::class.java),
            emptySet(), "messages")

    private val responseCodeAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "responseCode")

    /**
     * The capacity of 41 is 21 + 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ServiceInfoResponse").append(')') }

    /**
     * Unlike the other inherited fields, error has no set flag. A present key must carry a
     * non-null boolean, and a missing key leaves the local null, which the apply block treats as
     * absent.
     */
    override fun fromJson(reader: JsonReader): ServiceInfoResponse {
        var items: List<ServiceInfo>? = null
        var timeStamp: Int? = null
        var code: Int? = null
        var error: Boolean? = null
        var message: String? = null
        var messages: List<BaseResponseMessage>? = null
        var responseCode: Long? = null
        var timeStampSet: Boolean = false
        var codeSet: Boolean = false
        var messageSet: Boolean = false
        var messagesSet: Boolean = false
        var responseCodeSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = itemsAdapter.fromJson(reader)
                1 -> {
                    timeStamp = timeStampAdapter.fromJson(reader)
                    timeStampSet = true
                }
                2 -> {
                    code = timeStampAdapter.fromJson(reader)
                    codeSet = true
                }
                // A JSON null here throws a JsonDataException naming the error property instead of
                // being stored.
                3 -> error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                        "error", reader)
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
        // For example, {"items":[],"code":7} yields an empty items list and code 7. TimeStamp,
        // error, message, messages and responseCode keep BaseResponse's own values.
        return ServiceInfoResponse(
            items = items
        ).apply {
            if (timeStampSet) {
                this.timeStamp = timeStamp
            }
            if (codeSet) {
                this.code = code
            }
            // error is assigned only when a boolean was actually read.
            error?.let {
                this.error = it
            }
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
     * Writes all seven keys in options order, nulls included, subject to the writer's
     * serializeNulls setting. code is written through the same Int adapter as TimeStamp.
     */
    override fun toJson(writer: JsonWriter, value: ServiceInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("TimeStamp")
        timeStampAdapter.toJson(writer, value.timeStamp)
        writer.name("code")
        timeStampAdapter.toJson(writer, value.code)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("messages")
        messagesAdapter.toJson(writer, value.messages)
        writer.name("responseCode")
        responseCodeAdapter.toJson(writer, value.responseCode)
        writer.endObject()
    }
}
