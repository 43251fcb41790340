/*
 * Converts ModuleSystem to and from JSON. fromJson matches names by their index in options and
 * requires pictures to be present and non-null. title may be absent or null, and unknown keys are
 * skipped. toJson always writes both keys, writing title as null when it is unset.
 */
package ru.eltalin.obbevex.domain.models.module_system

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ModuleSystemJsonAdapter(moshi: Moshi) : JsonAdapter<ModuleSystem>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("pictures", "title")

    /**
     * Reads the pictures array as a List of String, using the MutableList parameterized type.
     */
    private val picturesAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, String::class.java),
        emptySet(),
        "pictures")

    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): ModuleSystem {
        var pictures: List<String>? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pictures = picturesAdapter.fromJson(reader)
                    // A JSON null for pictures is rejected here, while a missing pictures key is
                    // rejected after the loop.
                    if (pictures == null) {
                        throw Util.unexpectedNull("pictures", "pictures", reader)
                    }
                }
                1 -> title = titleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // title stays null when its key is absent, the same result as an explicit null.
        return ModuleSystem(
            pictures = pictures ?: throw Util.missingProperty("pictures", "pictures", reader),
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, value: ModuleSystem?) {
        // This adapter never writes a bare null; callers must wrap it with nullSafe() for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pictures")
        picturesAdapter.toJson(writer, value.pictures)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * 34 is the exact length of "GeneratedJsonAdapter(ModuleSystem)": 21 + 12 + 1 characters.
     */
    override fun toString(): String = StringBuilder(34)
        .append("GeneratedJsonAdapter(").append("ModuleSystem").append(')').toString()
}
