/*
 * Reads and writes ReviewAvailableResponse JSON with Moshi. It covers the class's own success flag
 * plus the keys TimeStamp, code, error, message, messages and responseCode. Because success is a
 * constructor parameter with a default, fromJson records whether it was seen in a bit mask and
 * then chooses either the plain constructor or a reflectively found constructor that applies
 * defaults. The other keys are assigned as properties after construction, each only when its key
 * appeared, so the new object's own values stay when the JSON omits them. The reflective
 * constructor is looked up once and cached.
 */
package ru.eltalin.obbevex.domain.models.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import ru.eltalin.obbevex.domain.models.BaseResponseMessage

/**
 * [ReviewAvailableResponse] اسٹرنگ کو [ReviewAvailableResponse] آبجیکٹ میں بدلنے والا Adapter.
 */
@Suppress("unused")
class ReviewAvailableResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewAvailableResponse>() {
    override fun toString(): String = "GeneratedJsonAdapter(ReviewAvailableResponse)"

    /**
     * Only index 0 belongs to the constructor. Indices 1 to 6 are properties that are set after
     * the object is built.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "success",
            "TimeStamp",
            "code",
            "error",
            "message",
            "messages",
            "responseCode"
        )
    /**
     * Built for primitive boolean and shared by success and error. Each read is followed by a null
     * check that throws Util.unexpectedNull naming the field.
     */
    private val successAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "success")
    /**
     * Shared by TimeStamp and code, which are both Int values.
     */
    private val timeStampAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "TimeStamp")
    private val messageAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")
    private val messagesAdapter: JsonAdapter<List<BaseResponseMessage>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BaseResponseMessage::class.java),
            emptySet(),
            "messages"
        )
    private val responseCodeAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "responseCode")

    /**
     * Caches the defaults-aware constructor across calls. It is marked volatile so a value written
     * by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<ReviewAvailableResponse>? = null

    override fun fromJson(reader: JsonReader): ReviewAvailableResponse {
        // The false is only a placeholder; whether the JSON supplied success is recorded in mask0,
        // not in this value.
        var success: Boolean? = false
        // Starts with all 32 bits set, meaning every constructor parameter should use its default.
        var mask0 = -1
        var timeStamp: Int? = null
        // Each Set flag tells a missing key apart from an explicit JSON null, so null is assigned
        // only when the key was present.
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

                0 -> {
                    success = successAdapter.fromJson(reader)
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                    // Clears bit 0, the bit for success, so the constructor will not apply its
                    // default.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    timeStamp = timeStampAdapter.fromJson(reader)
                    timeStampSet = true
                }

                2 -> {
                    code = timeStampAdapter.fromJson(reader)
                    codeSet = true
                }

                3 -> {
                    error = successAdapter.fromJson(reader)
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
        val result: ReviewAvailableResponse
        // For example, {"success":true} leaves mask0 at -1 with bit 0 cleared, which is -2 or
        // 0xfffffffe, so the ordinary constructor receives the parsed value.
        if (mask0 == 0xfffffffe.toInt()) {
            result = ReviewAvailableResponse(
                success = success!!
            )
        } else {
            // Reached when success was absent. The synthetic constructor takes (boolean, int mask,
            // marker) and applies the default for each parameter whose mask bit is still set, so
            // the placeholder false passed in is ignored.
            val localConstructor: Constructor<ReviewAvailableResponse> =
                this.constructorRef ?: ReviewAvailableResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            result = localConstructor.newInstance(
                success,
                mask0,
                null
            )
        }
        // Assigned only when the key appeared, otherwise the property keeps what construction gave
        // it.
        if (timeStampSet) {
            result.timeStamp = timeStamp
        }
        if (codeSet) {
            result.code = code
        }
        // error has no Set flag because an explicit null already threw above; a missing key leaves
        // the object's current value in place.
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
        return result
    }

    /**
     * Every key is written on each call, reusing the shared adapters for fields of the same type.
     */
    override fun toJson(writer: JsonWriter, value_: ReviewAvailableResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("success")
        successAdapter.toJson(writer, value_.success)
        writer.name("TimeStamp")
        timeStampAdapter.toJson(writer, value_.timeStamp)
        writer.name("code")
        timeStampAdapter.toJson(writer, value_.code)
        writer.name("error")
        successAdapter.toJson(writer, value_.error)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.name("messages")
        messagesAdapter.toJson(writer, value_.messages)
        writer.name("responseCode")
        responseCodeAdapter.toJson(writer, value_.responseCode)
        writer.endObject()
    }
}
