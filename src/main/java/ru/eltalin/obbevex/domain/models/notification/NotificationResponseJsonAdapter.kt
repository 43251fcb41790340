/*
 * Moshi adapter for NotificationResponse that handles the class's one constructor default, error =
 * false. fromJson records in a bit mask whether "error" was seen. If it was, fromJson calls the
 * primary constructor directly. Otherwise it finds Kotlin's synthetic defaults constructor by
 * reflection, caches it, and invokes it with the mask so that Kotlin supplies false. The list,
 * Pagination and scalar fields are delegated to adapters obtained from the same Moshi instance.
 */
package ru.eltalin.obbevex.domain.models.notification

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import ru.eltalin.obbevex.domain.models.Pagination

class NotificationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationResponse>() {
    @Volatile
    private var constructorRef: Constructor<NotificationResponse>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("messages", "pagination", "error", "message", "responseCode", "TimeStamp")

    /**
     * Requesting List<Notification> as a parameterized type lets Moshi build the element adapter
     * for Notification itself.
     */
    private val listOfNotificationAdapter: JsonAdapter<List<Notification>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Notification::class.java), emptySet(), "messages")

    private val paginationAdapter: JsonAdapter<Pagination?> =
        moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "error")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "responseCode")

    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "TimeStamp")

    override fun fromJson(reader: JsonReader): NotificationResponse {
        var error: Boolean = false
        reader.beginObject()
        // Bit 2 stays set while "error" is absent, so the default value is used
        var mask = -1
        var messages: List<Notification>? = null
        var pagination: Pagination? = null
        var message: String? = null
        var responseCode: Long? = null
        var timeStamp: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> messages = listOfNotificationAdapter.fromJson(reader)
                1 -> pagination = paginationAdapter.fromJson(reader)
                2 -> {
                    // A JSON null for error is turned into an exception naming the field, because
                    // the non-null property has no null to hold.
                    error = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("error", "error", reader)
                    // Clearing bit 2 (value 4) turns -1 into -5, and the check after the loop
                    // compares against that value.
                    mask = mask and 4.inv()
                }
                3 -> message = stringAdapter.fromJson(reader)
                4 -> responseCode = longAdapter.fromJson(reader)
                5 -> timeStamp = intAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A mask of -5 means the only defaulted parameter was supplied, so the plain constructor
        // is used. A mask of -1 means error was absent, and the path below lets Kotlin supply
        // false.
        if (mask == -5) {
            return NotificationResponse(messages, pagination, error, message, responseCode, timeStamp)
        }
        // These types must match the synthetic constructor's signature exactly: the six
        // properties, then an int mask, then the marker type. Otherwise getDeclaredConstructor
        // fails.
        val localConstructor = constructorRef
            ?: NotificationResponse::class.java.getDeclaredConstructor(
                List::class.java, Pagination::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                Long::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask travels as the int argument, and the marker argument is passed as null.
        return localConstructor.newInstance(
            messages,
            pagination,
            error,
            message,
            responseCode,
            timeStamp,
            mask,
            null
        )
    }

    /**
     * All six names are written in the same order as the options table. error always has a value,
     * so it goes through the non-null Boolean adapter.
     */
    override fun toJson(writer: JsonWriter, value: NotificationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messages")
        listOfNotificationAdapter.toJson(writer, value.messages)
        writer.name("pagination")
        paginationAdapter.toJson(writer, value.pagination)
        writer.name("error")
        booleanAdapter.toJson(writer, value.error)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("responseCode")
        longAdapter.toJson(writer, value.responseCode)
        writer.name("TimeStamp")
        intAdapter.toJson(writer, value.TimeStamp)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"NotificationResponse"})"
    }
}
