/*
 * Converts FormParamResponse to and from JSON for Moshi. fromJson matches each name against an
 * index table and hands the value to a per-type adapter, then builds the object. toJson writes all
 * nine fields in a fixed order. The "error" field is the only one with a Kotlin default value.
 * When it is missing, construction goes through the synthetic defaults constructor, which is found
 * by reflection and cached.
 */
package ru.eltalin.obbevex.domain.models.form

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FormParamResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FormParamResponse>() {
    /**
     * The position of each name is the index selectName returns, so it must match the branches in
     * fromJson. "send_button" and "TimeStamp" are JSON names that differ from the property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "error", "message", "properties", "responseCode", "send_button", "type", "TimeStamp",
            "title")

    /**
     * A single String adapter is shared by all five string fields.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "code")

    /**
     * A JSON null for "error" is turned into an exception through the ?: throw in fromJson,
     * because the property is a non-null Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "error")

    private val mapAdapter: JsonAdapter<Map<String, FormParam>?> =
        moshi.adapter<Map<String, FormParam>?>(Types.newParameterizedType(Map::class.java,
            String::class.java, FormParam::class.java), emptySet(), "properties")

    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "responseCode")

    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "timeStamp")

    @Volatile
    private var constructorRef: Constructor<FormParamResponse>? = null

    override fun fromJson(reader: JsonReader): FormParamResponse {
        var code: String? = null
        var error: Boolean? = false
        var message: String? = null
        var properties: Map<String, FormParam>? = null
        var responseCode: Long? = null
        var sendButton: String? = null
        var type: String? = null
        var timeStamp: Int? = null
        var title: String? = null
        // Bit 1 stays set while "error" is absent, so the default value is used
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader)
                1 -> {
                    error = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                            "error", reader)
                    // Clearing bit 1 turns -1 into -3, which records that "error" was present in
                    // the JSON.
                    mask0 = mask0 and 2.inv()
                }
                2 -> message = stringAdapter.fromJson(reader)
                3 -> properties = mapAdapter.fromJson(reader)
                4 -> responseCode = longAdapter.fromJson(reader)
                5 -> sendButton = stringAdapter.fromJson(reader)
                6 -> type = stringAdapter.fromJson(reader)
                7 -> timeStamp = intAdapter.fromJson(reader)
                8 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means "error" was supplied, so every value is known and the normal constructor is
        // called directly.
        if (mask0 == -3) {
            return FormParamResponse(code = code, error = error ?: false, message = message, properties = properties,
                    responseCode = responseCode, sendButton = sendButton, type = type, timeStamp =
                timeStamp, title = title)
        }
        // Otherwise "error" was absent. The synthetic constructor takes the nine fields plus an
        // int mask and a marker argument, and it applies defaults for masked parameters.
        val localConstructor: Constructor<FormParamResponse> = this.constructorRef
            ?: FormParamResponse::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, Map::class.java,
                Long::class.javaObjectType, String::class.java, String::class.java,
                Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Kotlin applies a default only where the parameter declares one, so the extra set bits in
        // -1 affect nothing. Here only error takes its default of false.
        return localConstructor.newInstance(code, error, message, properties, responseCode, sendButton,
                type, timeStamp, title, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: FormParamResponse?) {
        if (value == null) {
            // A null value throws here, so callers that may pass null must wrap this adapter in
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The names written here are the same JSON names listed in options, so output read back by
        // fromJson maps onto the same fields.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)

        writer.name("error")
        booleanAdapter.toJson(writer, value.error)

        writer.name("message")
        stringAdapter.toJson(writer, value.message)

        writer.name("properties")
        mapAdapter.toJson(writer, value.properties)

        writer.name("responseCode")
        longAdapter.toJson(writer, value.responseCode)

        writer.name("send_button")
        stringAdapter.toJson(writer, value.sendButton)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("TimeStamp")
        intAdapter.toJson(writer, value.timeStamp)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.endObject()
    }

    /**
     * 39 is the exact length of "GeneratedJsonAdapter(FormParamResponse)": 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FormParamResponse").append(')')
    }
}
