/*
 * Converts InstallationInfo to and from JSON with Moshi, covering its three own strings and the
 * six response fields it inherits. fromJson walks the object once, matching keys through the
 * options table. It then constructs the model from the three strings and applies the inherited
 * fields that were present. toJson writes all nine keys in a fixed order. One String adapter is
 * shared by all four string-valued keys, and one Int adapter by TimeStamp and code.
 */
package ru.eltalin.obbevex.domain.models.installation_info

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.eltalin.obbevex.domain.models.BaseResponseMessage

/**
 * [JsonAdapter] for [InstallationInfo].
 */
class InstallationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<InstallationInfo>() {
    /**
     * Branch indexes in fromJson are positions in this list (installationId is 0, responseCode is
     * 8), so the two must change together; keys are matched case-sensitively.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("installationId", "hubName",
            "connectionString", "TimeStamp", "code", "error", "message", "messages", "responseCode")

    /**
     * Shared by installationId, hubName, connectionString and message, since all four are nullable
     * strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "installationId")

    private val timeStampAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "TimeStamp")

    private val errorAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "error")

    private val messagesAdapter: JsonAdapter<List<BaseResponseMessage>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BaseResponseMessage::class.java),
            emptySet(), "messages")

    private val responseCodeAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "responseCode")

    override fun toString(): String = "GeneratedJsonAdapter(" + "InstallationInfo" + ")"

    override fun fromJson(reader: JsonReader): InstallationInfo {
        var installationId: String? = null
        var hubName: String? = null
        var connectionString: String? = null
        var timeStamp: Int? = null
        var code: Int? = null
        var error: Boolean? = null
        var message: String? = null
        var messages: List<BaseResponseMessage>? = null
        var responseCode: Long? = null
        // The flags record which inherited keys appeared: a key present with null overwrites the
        // model's current value with null, while an absent key leaves it alone. For example,
        // {"code": null} sets code to null, and {} keeps it.
        var timeStamp_set = false
        var code_set = false
        var message_set = false
        var messages_set = false
        var responseCode_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The three constructor strings need no flag, because absent and null both become
                // null. A repeated key keeps its last value.
                0 -> installationId = stringAdapter.fromJson(reader)
                1 -> hubName = stringAdapter.fromJson(reader)
                2 -> connectionString = stringAdapter.fromJson(reader)
                3 -> {
                    timeStamp = timeStampAdapter.fromJson(reader)
                    timeStamp_set = true
                }
                4 -> {
                    code = timeStampAdapter.fromJson(reader)
                    code_set = true
                }
                // A null for error is rejected through Util.unexpectedNull with the reader path,
                // since the property is a non-null Boolean.
                5 -> error = errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                        "error", reader)
                6 -> {
                    message = stringAdapter.fromJson(reader)
                    message_set = true
                }
                7 -> {
                    messages = messagesAdapter.fromJson(reader)
                    messages_set = true
                }
                8 -> {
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
        return InstallationInfo(
                installationId = installationId,
                hubName = hubName,
                connectionString = connectionString
        ).apply {
          if (timeStamp_set) {
            this.timeStamp = timeStamp
          }
          if (code_set) {
            this.code = code
          }
          // Falls back to the value the newly built object already holds when the key was absent.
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
     * A null InstallationInfo throws; nullable values need the adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: InstallationInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine keys are written even when null; whether null entries reach the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("installationId")
        stringAdapter.toJson(writer, value.installationId)
        writer.name("hubName")
        stringAdapter.toJson(writer, value.hubName)
        writer.name("connectionString")
        stringAdapter.toJson(writer, value.connectionString)
        writer.name("TimeStamp")
        timeStampAdapter.toJson(writer, value.timeStamp)
        writer.name("code")
        timeStampAdapter.toJson(writer, value.code)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("messages")
        messagesAdapter.toJson(writer, value.messages)
        writer.name("responseCode")
        responseCodeAdapter.toJson(writer, value.responseCode)
        writer.endObject()
    }
}
