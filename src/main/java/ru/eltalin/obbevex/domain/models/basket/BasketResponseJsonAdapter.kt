/*
 * Converts a basket response between JSON and the BasketResponse model with Moshi. fromJson walks
 * the object once and matches each key against the options table by index. It hands each value to
 * a per-type adapter held as a field, then builds the object from items alone and copies the other
 * values in only when their key was seen. toJson passes all seven keys to the writer in a fixed
 * order, taken from the model's properties. The adapters are created once, when the class is
 * constructed from the given Moshi instance, and are reused for every call.
 */
package ru.eltalin.obbevex.domain.models.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.eltalin.obbevex.domain.models.BaseResponseMessage

class BasketResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BasketResponse>() {
    /**
     * Key order here defines the indexes that selectName returns and that the branches of fromJson
     * match, so the two must be edited together; "TimeStamp" is matched with its capital letters
     * exactly.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "TimeStamp", "code",
            "error", "message", "messages", "responseCode")

    private val itemsAdapter: JsonAdapter<List<BasketItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            BasketItem::class.java), emptySet(), "items")

    /**
     * This nullable Int adapter also serves the code key, since both keys are read and written as
     * Int?.
     */
    private val timeStampAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "TimeStamp")

    private val errorAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "error")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val messagesAdapter: JsonAdapter<List<BaseResponseMessage>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            BaseResponseMessage::class.java), emptySet(), "messages")

    private val responseCodeAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "responseCode")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BasketResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BasketResponse {
        var items: List<BasketItem>? = null
        var timeStamp_: Int? = null
        // Each _set flag records that its key was present, so an explicit JSON null can be told
        // apart from an absent key.
        var timeStamp_set = false
        var code_: Int? = null
        var code_set = false
        var error_: Boolean? = null
        var message_: String? = null
        var message_set = false
        var messages_: List<BaseResponseMessage>? = null
        var messages_set = false
        var responseCode_: Long? = null
        var responseCode_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = itemsAdapter.fromJson(reader)
                1 -> {
                    timeStamp_ = timeStampAdapter.fromJson(reader)
                    timeStamp_set = true
                }
                2 -> {
                    code_ = timeStampAdapter.fromJson(reader)
                    code_set = true
                }
                3 -> {
                    // A null value for error is rejected through Util.unexpectedNull, so error_ is
                    // still null afterwards only when the key never appeared.
                    error_ = errorAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("error", "error", reader)
                }
                4 -> {
                    message_ = messageAdapter.fromJson(reader)
                    message_set = true
                }
                5 -> {
                    messages_ = messagesAdapter.fromJson(reader)
                    messages_set = true
                }
                6 -> {
                    responseCode_ = responseCodeAdapter.fromJson(reader)
                    responseCode_set = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BasketResponse(
                items
        ).apply {
            // Absent keys leave the property as the constructor set it; for example, JSON
            // {"items":[],"code":null} sets code to null but leaves timeStamp and message
            // untouched.
            if (timeStamp_set) {
                this.timeStamp = timeStamp_
            }
            if (code_set) {
                this.code = code_
            }
                    // Falls back to the current value when error was absent, since error has no
                    // set flag of its own.
                    this.error = error_ ?: this.error
            if (message_set) {
                this.message = message_
            }
            if (messages_set) {
                this.messages = messages_
            }
            if (responseCode_set) {
                this.responseCode = responseCode_
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: BasketResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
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
