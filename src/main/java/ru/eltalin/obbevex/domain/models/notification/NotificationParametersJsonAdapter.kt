/*
 * Moshi adapter for NotificationParameters that translates between the snake_case JSON keys and
 * the class's properties. It uses boxed Int and Boolean adapters so that the properties can hold
 * null, and a single String adapter for both text fields. Reading and writing both follow the key
 * order defined in options.
 */
package ru.eltalin.obbevex.domain.models.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationParametersJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationParameters>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is message_id through 3 is
     * unread.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("message_id", "message_date_create", "message_type", "unread")

    /**
     * javaObjectType requests java.lang.Integer instead of the primitive int, matching the
     * nullable Int? property.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "messageId")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "messageDateCreate")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "unread")

    /**
     * Missing keys leave their properties null, and unrecognised keys are skipped along with their
     * values. For example, {"message_id":7,"unread":true,"x":0} yields messageId 7, a null date
     * and type, and unread true.
     */
    override fun fromJson(reader: JsonReader): NotificationParameters {
        var messageId: Int? = null
        var messageDateCreate: String? = null
        var messageType: String? = null
        var unread: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> messageId = intAdapter.fromJson(reader)
                1 -> messageDateCreate = stringAdapter.fromJson(reader)
                2 -> messageType = stringAdapter.fromJson(reader)
                3 -> unread = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationParameters(
            messageId = messageId,
            messageDateCreate = messageDateCreate,
            messageType = messageType,
            unread = unread
        )
    }

    /**
     * A null value is rejected instead of being written as null. Otherwise, all four names are
     * written in the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, value: NotificationParameters?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message_id")
        intAdapter.toJson(writer, value.messageId)
        writer.name("message_date_create")
        stringAdapter.toJson(writer, value.messageDateCreate)
        writer.name("message_type")
        stringAdapter.toJson(writer, value.messageType)
        writer.name("unread")
        booleanAdapter.toJson(writer, value.unread)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"NotificationParameters"})"
    }
}
