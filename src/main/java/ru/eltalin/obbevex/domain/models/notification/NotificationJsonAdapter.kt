/*
 * Converts Notification to and from JSON with Moshi. The four string fields share one String
 * adapter, and the nested parameters object goes through a NotificationParameters adapter obtained
 * from the same Moshi instance. Reading walks the object once and matches each key against the
 * options table. Writing emits the five names in a fixed order.
 */
package ru.eltalin.obbevex.domain.models.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationJsonAdapter(moshi: Moshi) : JsonAdapter<Notification>() {
    /**
     * The position of each name in this list is the index selectName returns, so the branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("body", "code", "parameters", "target", "title")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "body")

    private val parametersAdapter: JsonAdapter<NotificationParameters?> =
        moshi.adapter(NotificationParameters::class.java, emptySet(), "parameters")

    /**
     * Fields absent from the JSON stay null, and a key that appears twice keeps its last value.
     * For example, {"body":"a","extra":1} yields body "a" with the other four fields null, because
     * "extra" selects -1 and is skipped.
     */
    override fun fromJson(reader: JsonReader): Notification {
        var body: String? = null
        var code: String? = null
        var parameters: NotificationParameters? = null
        var target: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> body = stringAdapter.fromJson(reader)
                1 -> code = stringAdapter.fromJson(reader)
                2 -> parameters = parametersAdapter.fromJson(reader)
                3 -> target = stringAdapter.fromJson(reader)
                4 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Notification(
            body = body,
            code = code,
            parameters = parameters,
            target = target,
            title = title
        )
    }

    /**
     * A null Notification is rejected here rather than written as JSON null; the message tells
     * callers to wrap the adapter with nullSafe() for that.
     */
    override fun toJson(writer: JsonWriter, value: Notification?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("parameters")
        parametersAdapter.toJson(writer, value.parameters)
        writer.name("target")
        stringAdapter.toJson(writer, value.target)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"Notification"})"
    }
}
