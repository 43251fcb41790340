/*
 * Moshi adapter for AuthorizationEmailRequest. It treats all three keys as required: an explicit
 * null fails while reading, and a missing key fails when the object is built. Nullable local
 * variables track whether each key was seen. Writing emits the three keys in a fixed order.
 */
package ru.eltalin.obbevex.domain.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AuthorizationEmailRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthorizationEmailRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "region")

    /**
     * The non-null String type is shared by email and password.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")

    /**
     * Declared with the primitive long type, matching the non-null region property.
     */
    private val regionAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "region")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AuthorizationEmailRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): AuthorizationEmailRequest {
        var email: String? = null
        var password: String? = null
        // region is held as Long? locally so that an absent key can be told apart from 0.
        var region: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    // Each branch rejects an explicit JSON null at once with unexpectedNull.
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                1 -> {
                    password = stringAdapter.fromJson(reader)
                    if (password == null) {
                        throw Util.unexpectedNull("password", "password", reader)
                    }
                }
                2 -> {
                    region = regionAdapter.fromJson(reader)
                    if (region == null) {
                        throw Util.unexpectedNull("region", "region", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty. For example,
        // {"email":"a","password":"b"} fails on region.
        return AuthorizationEmailRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader)
        )
    }

    /**
     * Every field is non-null, so all three names are always followed by real values.
     */
    override fun toJson(writer: JsonWriter, value_: AuthorizationEmailRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("region")
        regionAdapter.toJson(writer, value_.region)
        writer.endObject()
    }
}
