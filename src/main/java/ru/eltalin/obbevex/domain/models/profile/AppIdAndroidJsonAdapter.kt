/*
 * Moshi adapter for AppIdAndroid. It maps app_id and app_type_id to the two nullable string
 * properties with one shared string adapter. Unknown keys are skipped, and both fields are written
 * back under their snake_case names.
 */
package ru.eltalin.obbevex.domain.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AppIdAndroidJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppIdAndroid>() {
    private val options: JsonReader.Options = JsonReader.Options.of("app_id", "app_type_id")

    /**
     * Shared by appId and appTypeId. The name argument "appId" is only used as a label by Moshi.
     */
    private val appIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "appId")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AppIdAndroid").append(')')
    }

    override fun fromJson(reader: JsonReader): AppIdAndroid {
        var appId: String? = null
        var appTypeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appId = appIdAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                1 -> appTypeId = appIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Neither field is required, so {} yields AppIdAndroid(null, null).
        return AppIdAndroid(
            appId = appId,
            appTypeId = appTypeId
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppIdAndroid?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_id")
        appIdAdapter.toJson(writer, value_.appId)
        writer.name("app_type_id")
        appIdAdapter.toJson(writer, value_.appTypeId)
        writer.endObject()
    }
}
