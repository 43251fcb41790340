/*
 * Converts MbStatus to and from JSON. fromJson matches each name by its index in options and
 * stores the value in a local variable. It then builds MbStatus from the two required flags and
 * afterwards copies each remaining response field onto the result. A field is copied only when its
 * key appeared, so an absent key keeps the value the object already holds. toJson writes all eight
 * keys in a fixed order, including null values.
 */
package ru.eltalin.obbevex.domain.models.mb_status

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.eltalin.obbevex.domain.models.BaseResponseMessage

class MbStatusJsonAdapter(moshi: Moshi) : JsonAdapter<MbStatus>() {
    /**
     * The position of each name here is its branch number in fromJson's when. Reordering or
     * inserting names must be mirrored in those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("global", "user", "TimeStamp", "code", "error", "message", "messages", "responseCode")

    /**
     * Shared by global, user and error. After each read, a null check turns a null result into an
     * unexpectedNull error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "global")

    /**
     * Uses the boxed Integer type so that JSON nulls pass through. It is shared by TimeStamp and
     * code.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "TimeStamp")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    private val messagesAdapter: JsonAdapter<List<BaseResponseMessage>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, BaseResponseMessage::class.java),
            emptySet(),
            "messages")

    /**
     * Uses the boxed Long type so that a null responseCode is kept as null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "responseCode")

    override fun fromJson(reader: JsonReader): MbStatus {
        var global: Boolean? = null
        var user: Boolean? = null
        var TimeStamp: Int? = null
        var code: Int? = null
        var error: Boolean? = null
        var message: String? = null
        var messages: List<BaseResponseMessage>? = null
        var responseCode: Long? = null
        // The isSet flags tell a key that is present with a null value apart from a key that is
        // absent. A present null overwrites the field with null; an absent key leaves the field
        // untouched.
        var timeStamp__isSet = false
        var code__isSet = false
        var message__isSet = false
        var messages__isSet = false
        var responseCode__isSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    global = booleanAdapter.fromJson(reader)
                    if (global == null) {
                        throw Util.unexpectedNull("global", "global", reader)
                    }
                }
                1 -> {
                    user = booleanAdapter.fromJson(reader)
                    if (user == null) {
                        throw Util.unexpectedNull("user", "user", reader)
                    }
                }
                2 -> {
                    TimeStamp = integerAdapter.fromJson(reader)
                    timeStamp__isSet = true
                }
                3 -> {
                    code = integerAdapter.fromJson(reader)
                    code__isSet = true
                }
                4 -> {
                    error = booleanAdapter.fromJson(reader)
                    if (error == null) {
                        throw Util.unexpectedNull("error", "error", reader)
                    }
                }
                5 -> {
                    message = stringAdapter.fromJson(reader)
                    message__isSet = true
                }
                6 -> {
                    messages = messagesAdapter.fromJson(reader)
                    messages__isSet = true
                }
                7 -> {
                    responseCode = longAdapter.fromJson(reader)
                    responseCode__isSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked only after the whole object has been consumed. For example,
        // {"global":true} fails here on user.
        val result = MbStatus(
            global = global ?: throw Util.missingProperty("global", "global", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
        // The optional fields are not constructor parameters, so they are assigned on the built
        // object.
        return result.apply {
            if (timeStamp__isSet) {
                this.timeStamp = TimeStamp
            }
            if (code__isSet) {
                this.code = code
            }
            // error can never be null after a read, so it needs no isSet flag. A missing key keeps
            // the current this.error.
            this.error = error ?: this.error
            if (message__isSet) {
                this.message = message
            }
            if (messages__isSet) {
                this.messages = messages
            }
            if (responseCode__isSet) {
                this.responseCode = responseCode
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: MbStatus?) {
        if (value == null) {
            // This adapter never writes a bare null; callers must wrap it with nullSafe() to get
            // that behaviour.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("global")
        booleanAdapter.toJson(writer, value.global)
        writer.name("user")
        booleanAdapter.toJson(writer, value.user)
        // The JSON key is spelled TimeStamp on both read and write, while the property is
        // timeStamp.
        writer.name("TimeStamp")
        integerAdapter.toJson(writer, value.timeStamp)
        writer.name("code")
        integerAdapter.toJson(writer, value.code)
        writer.name("error")
        booleanAdapter.toJson(writer, value.error)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("messages")
        messagesAdapter.toJson(writer, value.messages)
        writer.name("responseCode")
        longAdapter.toJson(writer, value.responseCode)
        writer.endObject()
    }

    /**
     * 30 is the exact length of "GeneratedJsonAdapter(MbStatus)": 21 + 8 + 1 characters.
     */
    override fun toString(): String = StringBuilder(30)
        .append("GeneratedJsonAdapter(").append("MbStatus").append(')').toString()
}
