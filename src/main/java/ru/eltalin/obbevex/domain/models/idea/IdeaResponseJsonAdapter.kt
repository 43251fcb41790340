/*
 * Converts IdeaResponse objects to and from JSON with Moshi. The per-field adapters are looked up
 * once from the Moshi instance when this adapter is built, and both directions reuse them.
 * fromJson matches each key against the options table and collects the values in locals. It then
 * builds the response with ideas through the constructor and copies the inherited response fields
 * onto it. toJson writes all seven keys in a fixed order.
 */
package ru.eltalin.obbevex.domain.models.idea

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.eltalin.obbevex.domain.models.BaseResponseMessage

/**
 * [JsonAdapter] for [IdeaResponse].
 */
class IdeaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IdeaResponse>() {
    /**
     * Key table for selectName: the position of each name is the branch index used in fromJson, so
     * reordering or inserting a name here requires renumbering those branches. Names match
     * exactly, so a lowercase timeStamp key falls through to the unknown-name branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ideas", "TimeStamp", "code",
            "error", "message", "messages", "responseCode")

    private val ideasAdapter: JsonAdapter<List<Idea>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Idea::class.java), emptySet(),
            "ideas")

    /**
     * Serves both TimeStamp and code, since both are nullable Int values.
     */
    private val timeStampAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "TimeStamp")

    private val errorAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "error")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val messagesAdapter: JsonAdapter<List<BaseResponseMessage>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BaseResponseMessage::class.java),
            emptySet(), "messages")

    private val responseCodeAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "responseCode")

    override fun toString(): String = "GeneratedJsonAdapter(" + "IdeaResponse" + ")"

    override fun fromJson(reader: JsonReader): IdeaResponse {
        var ideas: List<Idea>? = null
        var timeStamp: Int? = null
        var code: Int? = null
        var error: Boolean? = null
        var message: String? = null
        var messages: List<BaseResponseMessage>? = null
        var responseCode: Long? = null
        // The _set flags tell an explicit JSON null apart from a missing key: {"message": null}
        // sets message to null on the result, while an object without message leaves the value the
        // new response already holds.
        var timeStamp_set = false
        var code_set = false
        var message_set = false
        var messages_set = false
        var responseCode_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // ideas needs no flag because it goes through the constructor, so a missing key
                // and a null both yield null. If a key repeats, the last value wins, here and in
                // every branch.
                0 -> ideas = ideasAdapter.fromJson(reader)
                1 -> {
                    timeStamp = timeStampAdapter.fromJson(reader)
                    timeStamp_set = true
                }
                2 -> {
                    code = timeStampAdapter.fromJson(reader)
                    code_set = true
                }
                // error is a non-null Boolean, so a null result is rejected with
                // Util.unexpectedNull, which reports the field and the reader path.
                3 -> error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                        "error", reader)
                4 -> {
                    message = messageAdapter.fromJson(reader)
                    message_set = true
                }
                5 -> {
                    messages = messagesAdapter.fromJson(reader)
                    messages_set = true
                }
                6 -> {
                    responseCode = responseCodeAdapter.fromJson(reader)
                    responseCode_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IdeaResponse(
                ideas = ideas
        ).apply {
          if (timeStamp_set) {
            this.timeStamp = timeStamp
          }
          if (code_set) {
            this.code = code
          }
          // error has no flag because a null local can only mean the key was absent, so the
          // existing value is kept.
          this.error = error ?: this.error
          if (message_set) {
            this.message = message
          }
          if (messages_set) {
            this.messages = messages
          }
          if (responseCode_set) {
            this.responseCode = responseCode
          }
        }
    }

    /**
     * Rejects a null value outright; callers writing nullable IdeaResponse values must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: IdeaResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether null entries appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("ideas")
        ideasAdapter.toJson(writer, value.ideas)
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
