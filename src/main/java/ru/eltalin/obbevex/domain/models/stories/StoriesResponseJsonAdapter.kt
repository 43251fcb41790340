/*
 * Converts StoriesResponse to and from JSON with Moshi, covering its own items and pagination plus
 * six response fields set as properties. The constructor takes only items and pagination. The
 * other values are gathered first and assigned afterwards in an apply block. Each of those values
 * except error has a Set flag, so a missing key leaves the object's existing value untouched,
 * while a key present with null assigns null. error is handled differently: a JSON null throws,
 * and a missing key keeps the existing value.
 */
package ru.eltalin.obbevex.domain.models.stories

import ru.eltalin.obbevex.domain.models.BaseResponseMessage
import ru.eltalin.obbevex.domain.models.Pagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoriesResponseJsonAdapter constructor(moshi: Moshi) :
    JsonAdapter<StoriesResponse>() {
    /**
     * Index order drives the branches in fromJson. "TimeStamp" is matched with its capital letters
     * exactly as written here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "pagination", "TimeStamp", "code", "error", "message",
        "messages", "responseCode")

    private val itemsAdapter: JsonAdapter<List<Stories>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Stories::class.java), emptySet(), "items")

    private val paginationAdapter: JsonAdapter<Pagination?> = moshi.adapter(Pagination::class.java,
        emptySet(), "pagination")

    /**
     * The boxed Integer type lets this adapter return null. It decodes both "TimeStamp" and
     * "code".
     */
    private val timeStampAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "TimeStamp")

    /**
     * This adapter decodes primitive boolean. A null read for "error" is turned into an exception
     * in fromJson.
     */
    private val errorAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "error")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    private val messagesAdapter: JsonAdapter<List<BaseResponseMessage>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BaseResponseMessage::class.java), emptySet(),
        "messages")

    /**
     * The boxed Long type allows a null responseCode.
     */
    private val responseCodeAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "responseCode")

    /**
     * The capacity 37 is the exact result length: 21 for the prefix, 15 for the name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("StoriesResponse").append(')')
    }
    override fun fromJson(reader: JsonReader): StoriesResponse {
        var items: List<Stories>? = null
        var pagination: Pagination? = null
        var timeStamp: Int? = null
        // These Set flags tell "key missing" apart from "key present with null", since both leave
        // the variable null.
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
            when (reader.selectName(options)) {
                0 -> items = itemsAdapter.fromJson(reader)
                1 -> pagination = paginationAdapter.fromJson(reader)
                2 -> {
                    timeStamp = timeStampAdapter.fromJson(reader)
                    timeStampSet = true
                }
                3 -> {
                    // "code" is decoded as an Int through the TimeStamp adapter.
                    code = timeStampAdapter.fromJson(reader)
                    codeSet = true
                }
                4 -> {
                    // A JSON null for "error" throws a data exception naming the field and the
                    // reader's path, instead of storing null.
                    error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                        "error", reader)
                }
                5 -> {
                    message = messageAdapter.fromJson(reader)
                    messageSet = true
                }
                6 -> {
                    messages = messagesAdapter.fromJson(reader)
                    messagesSet = true
                }
                7 -> {
                    responseCode = responseCodeAdapter.fromJson(reader)
                    responseCodeSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StoriesResponse(
            items = items,
            pagination = pagination,
        ).apply {
            // For example, {"TimeStamp": null} sets timeStamp to null, while leaving the key out
            // keeps whatever value the new object already had.
            if (timeStampSet) {
                this.timeStamp = timeStamp
            }
            if (codeSet) {
                this.code = code
            }
            // If "error" never appeared, the local is still null and the object's current error
            // value is kept.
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

    override fun toJson(writer: JsonWriter, value_: StoriesResponse?) {
        // A null response cannot be written. Wrap the adapter with nullSafe() for that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are written on every call, in options order, with code passed through the
        // Int adapter.
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("pagination")
        paginationAdapter.toJson(writer, value_.pagination)
        writer.name("TimeStamp")
        timeStampAdapter.toJson(writer, value_.timeStamp)
        writer.name("code")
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
