/*
 * Converts CategoryResponse to and from JSON. The categories list goes through the constructor,
 * while the inherited fields TimeStamp, code, error, message, messages and responseCode are
 * assigned after construction. For each nullable inherited field, fromJson keeps a flag that
 * records whether the key appeared. An absent key leaves the value BaseResponse already holds, and
 * an explicit null overwrites it. toJson writes all seven keys every time.
 */
package ru.eltalin.obbevex.domain.models.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.eltalin.obbevex.domain.models.BaseResponseMessage

class CategoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryResponse>() {
    /**
     * The branch numbers in fromJson follow this order, and "TimeStamp" keeps its capital T in
     * both directions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categories", "TimeStamp",
        "code", "error", "message", "messages", "responseCode")

    private val categoriesAdapter: JsonAdapter<List<Category>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(),
            "categories")

    /**
     * This adapter serves both TimeStamp and code, since both are nullable Int.
     */
    private val timeStampAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "TimeStamp")

    /**
     * It is typed as non-null Boolean, so fromJson rejects a JSON null for "error".
     */
    private val errorAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "error")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "message")

    private val messagesAdapter: JsonAdapter<List<BaseResponseMessage>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BaseResponseMessage::class.java),
            emptySet(), "messages")

    private val responseCodeAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "responseCode")

    override fun fromJson(reader: JsonReader): CategoryResponse {
        var categories: List<Category>? = null
        var timeStamp: Int? = null
        // Each *Set flag separates "key absent" from "key present with null"; categories and error
        // need no flag.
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
                // A missing categories key leaves the constructor argument null.
                0 -> categories = categoriesAdapter.fromJson(reader)

                1 -> {
                    timeStamp = timeStampAdapter.fromJson(reader)
                    timeStampSet = true
                }

                2 -> {
                    code = timeStampAdapter.fromJson(reader)
                    codeSet = true
                }

                // A JSON null for "error" throws through Util.unexpectedNull instead of being
                // stored.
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
        return CategoryResponse(
            categories = categories
        ).apply {
            // Example: the input {"categories":[]} leaves every flag false, so timeStamp, code,
            // message, messages and responseCode keep what BaseResponse started with, while
            // {"code":null} sets code to null.
            if (timeStampSet) {
                this.timeStamp = timeStamp
            }
            if (codeSet) {
                this.code = code
            }
            // If "error" is absent, this.error keeps its current value, because the local error
            // stays null only when the key never appeared.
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

    override fun toJson(writer: JsonWriter, value_: CategoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        categoriesAdapter.toJson(writer, value_.categories)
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

    /**
     * 38 is the exact length of "GeneratedJsonAdapter(CategoryResponse)".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CategoryResponse").append(')')
    }
}
