/*
 * Converts AuthorizationSocialRequest to and from a JSON object with Moshi. fromJson maps each key
 * to an index in options, stores values in nullable locals and skips unknown keys. It then builds
 * the object after the closing brace. writeRequest, reached through toJson, emits all seven keys
 * in declaration order. region is the only field that must be present and non-null.
 */
package ru.eltalin.obbevex.domain.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthorizationSocialRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthorizationSocialRequest>() {
    /**
     * Positions in this list are the indexes the when in fromJson switches on, so the two must
     * change together.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "appInstallationId", "birthday",
        "email", "firstName", "lastName", "region", "userId"
    )

    /**
     * One nullable String adapter serves all six string fields, so a JSON null for any of them
     * leaves that field null instead of failing.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "appInstallationId")

    val regionAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "region")

    override fun toJson(writer: JsonWriter, value: AuthorizationSocialRequest?) {
        writeRequest(writer, value)
    }

    override fun fromJson(reader: JsonReader): AuthorizationSocialRequest {
        reader.beginObject()
        var appInstallationId: String? = null
        var birthday: String? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var region: Long? = null
        var userId: String? = null
        // A key that appears twice keeps its last value, because each branch simply reassigns its
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> appInstallationId = stringAdapter.fromJson(reader)
                1 -> birthday = stringAdapter.fromJson(reader)
                2 -> email = stringAdapter.fromJson(reader)
                3 -> firstName = stringAdapter.fromJson(reader)
                4 -> lastName = stringAdapter.fromJson(reader)
                // Unlike the string branches, region rejects an explicit JSON null right away.
                5 -> region = regionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("region", "region", reader)

                6 -> userId = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Every field except region passes through as read. For example, {"email":"x","region":2}
        // yields a request with only email and region set, while an object without region throws a
        // missing-property error.
        return AuthorizationSocialRequest(
                
                    appInstallationId = appInstallationId,
            birthday = birthday,
                    email = email,
                    firstName = firstName,
                    lastName = lastName,
                    region = region ?: throw Util.missingProperty("region", "region",
                            reader),
            userId = userId
        )
    }

    fun writeRequest(writer: JsonWriter, request: AuthorizationSocialRequest?) {
        // A null request is rejected here; wrapping the adapter with nullSafe() makes Moshi write
        // a JSON null instead.
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appInstallationId")
        stringAdapter.toJson(writer, request.appInstallationId)
        writer.name("birthday")
        stringAdapter.toJson(writer, request.birthday)
        writer.name("email")
        stringAdapter.toJson(writer, request.email)
        writer.name("firstName")
        stringAdapter.toJson(writer, request.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, request.lastName)
        writer.name("region")
        regionAdapter.toJson(writer, request.region)
        writer.name("userId")
        stringAdapter.toJson(writer, request.userId)
        writer.endObject()
    }

    override fun toString(): String {
        // 48 equals 21 characters of prefix, 26 for the class name and 1 for the parenthesis.
        val sb =  StringBuilder(48)
        sb.append("GeneratedJsonAdapter(").append("AuthorizationSocialRequest").append(')')
        return sb.toString()
    }
}
