/*
 * Converts AuthorizationPhoneRequest to and from a JSON object with Moshi. fromJson matches each
 * key to an index in options, fills nullable local holders and skips unknown keys. It builds the
 * object only after the closing brace. toJson hands off to writeRequest, which writes all four
 * keys in a fixed order. Only confirmationCode may be absent or null.
 */
package ru.eltalin.obbevex.domain.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthorizationPhoneRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthorizationPhoneRequest>() {
    /**
     * The index of each name here must match its branch in fromJson, so reordering these names
     * changes which field a key fills.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "confirmationCode", "externalId",
        "externalService", "region"
    )

    val confirmationCodeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "confirmationCode")

    /**
     * This one String adapter reads and writes both externalId and externalService.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "externalId")

    val regionAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "region")

    override fun toJson(writer: JsonWriter, value: AuthorizationPhoneRequest?) {
        writeRequest(writer, value)
    }

    override fun fromJson(reader: JsonReader): AuthorizationPhoneRequest {
        reader.beginObject()
        // Holders start null so that a key which never appears can be detected at construction,
        // and a repeated key just overwrites the earlier value.
        var confirmationCode: String? = null
        var externalId: String? = null
        var externalService: String? = null
        var region: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> confirmationCode = confirmationCodeAdapter.fromJson(reader)
                // An explicit JSON null for a required string fails here, before the rest of the
                // object is read.
                1 -> externalId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("externalId", "externalId", reader)

                2 -> externalService = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("externalService", "externalService", reader)

                3 -> region = regionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("region", "region", reader)

            }
        }
        reader.endObject()
        // A required holder that is still null means its key was missing:
        // {"externalId":"a","region":5} throws for externalService, while leaving out
        // confirmationCode just gives null.
        return AuthorizationPhoneRequest(
            confirmationCode = confirmationCode,
                    externalId = externalId ?: throw Util.missingProperty("externalId",
                            "externalId", reader),
            externalService = externalService ?: throw Util.missingProperty("externalService", "externalService", reader),
            region = region ?: throw Util.missingProperty("region", "region",
                            reader)
        )
    }

    fun writeRequest(writer: JsonWriter, request: AuthorizationPhoneRequest?) {
        if (request == null) {
            // Callers that may hold null must wrap this adapter with nullSafe(), which writes a
            // JSON null without reaching this method.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("confirmationCode")
        confirmationCodeAdapter.toJson(writer, request.confirmationCode)
        writer.name("externalId")
        stringAdapter.toJson(writer, request.externalId)
        writer.name("externalService")
        stringAdapter.toJson(writer, request.externalService)
        writer.name("region")
        regionAdapter.toJson(writer, request.region)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is the exact length: 21 for the prefix, 25 for the class name and 1 for the closing
        // parenthesis.
        val sb =  StringBuilder(47)
        sb.append("GeneratedJsonAdapter(").append("AuthorizationPhoneRequest").append(')')
        return sb.toString()
    }
}
