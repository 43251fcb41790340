/*
 * Converts SendFormRequest to and from JSON for Moshi. The object is built with its no-arg
 * constructor and then filled through its mutable properties. While reading, a flag per field
 * records whether its name appeared, and only those fields are assigned. An absent key therefore
 * keeps the constructor's value, while an explicit JSON null overwrites it with null. toJson
 * writes all eight names in a fixed order.
 */
package ru.eltalin.obbevex.domain.models.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SendFormRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendFormRequest>() {
    /**
     * Each name's position (0 to 7) is the index that selectName returns, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attachments", "city", "email",
            "formCode", "name", "phone", "text", "typeMessage")

    /**
     * The attachments value is read as a JSON array of strings.
     */
    private val attachmentsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "attachments")

    /**
     * A single String adapter serves all seven string fields.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "city")

    override fun fromJson(reader: JsonReader): SendFormRequest {
        var attachments: List<String>? = null
        var city: String? = null
        var email: String? = null
        var formCode: String? = null
        var name: String? = null
        var phone: String? = null
        var text: String? = null
        var typeMessage: String? = null

        // These flags tell "absent" apart from "present but null", which the nullable locals alone
        // cannot do.
        var attachmentsSet = false
        var citySet = false
        var emailSet = false
        var formCodeSet = false
        var nameSet = false
        var phoneSet = false
        var textSet = false
        var typeMessageSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For example, {"attachments": null} sets attachmentsSet to true and stores
                    // null.
                    attachments = attachmentsAdapter.fromJson(reader)
                    attachmentsSet = true
                }
                1 -> {
                    city = stringAdapter.fromJson(reader)
                    citySet = true
                }
                2 -> {
                    email = stringAdapter.fromJson(reader)
                    emailSet = true
                }
                3 -> {
                    formCode = stringAdapter.fromJson(reader)
                    formCodeSet = true
                }
                4 -> {
                    name = stringAdapter.fromJson(reader)
                    nameSet = true
                }
                5 -> {
                    phone = stringAdapter.fromJson(reader)
                    phoneSet = true
                }
                6 -> {
                    text = stringAdapter.fromJson(reader)
                    textSet = true
                }
                7 -> {
                    typeMessage = stringAdapter.fromJson(reader)
                    typeMessageSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This needs SendFormRequest to have a no-arg constructor and var properties.
        val result = SendFormRequest()
        // For input {"city":"X"}, only city is assigned, and the other seven properties keep
        // whatever the constructor set.
        if (attachmentsSet) {
            result.attachments = attachments
        }
        if (citySet) {
            result.city = city
        }
        if (emailSet) {
            result.email = email
        }
        if (formCodeSet) {
            result.formCode = formCode
        }
        if (nameSet) {
            result.name = name
        }
        if (phoneSet) {
            result.phone = phone
        }
        if (textSet) {
            result.text = text
        }
        if (typeMessageSet) {
            result.typeMessage = typeMessage
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: SendFormRequest?) {
        // Passing null throws, so wrap the adapter in nullSafe() where the value may be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attachments")
        attachmentsAdapter.toJson(writer, value.attachments)

        writer.name("city")
        stringAdapter.toJson(writer, value.city)

        writer.name("email")
        stringAdapter.toJson(writer, value.email)

        writer.name("formCode")
        stringAdapter.toJson(writer, value.formCode)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)

        writer.name("text")
        stringAdapter.toJson(writer, value.text)

        writer.name("typeMessage")
        stringAdapter.toJson(writer, value.typeMessage)

        writer.endObject()
    }

    /**
     * 37 is the length of "GeneratedJsonAdapter(SendFormRequest)": 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SendFormRequest").append(')')
    }
}
