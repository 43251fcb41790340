/*
 * Reads and writes ProductRatingDetail as a JSON object with the keys quality, appearance and
 * convenience, all through one boxed Float adapter. A missing key and a JSON null both give null,
 * and unknown keys are skipped, so no defaults or bit masks are needed.
 */
package ru.eltalin.obbevex.domain.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductRatingDetailJsonAdapter(moshi: Moshi) : JsonAdapter<ProductRatingDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("quality", "appearance", "convenience")

    /**
     * Shared by all three scores, despite its name.
     */
    private val qualityAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "quality")

    public override fun toJson(writer: JsonWriter, value_: ProductRatingDetail?) {
        writeDetail(writer, value_)
    }

    /**
     * A repeated key keeps its last value. The reader must be at the start of an object, and it
     * ends just past the closing brace.
     */
    public override fun fromJson(reader: JsonReader): ProductRatingDetail {
        reader.beginObject()
        var quality: Float? = null
        var appearance: Float? = null
        var convenience: Float? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    quality = qualityAdapter.fromJson(reader)
                }
                1 -> {
                    appearance = qualityAdapter.fromJson(reader)
                }
                2 -> {
                    convenience = qualityAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductRatingDetail(quality = quality, appearance = appearance, convenience = convenience,)
    }

    /**
     * Always emits the three names in a fixed order. Whether null scores appear follows the
     * writer's serializeNulls setting.
     */
    public fun writeDetail(writer: JsonWriter, Detail: ProductRatingDetail?) {
        if (Detail == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quality")
        qualityAdapter.toJson(writer, Detail.quality)
        writer.name("appearance")
        qualityAdapter.toJson(writer, Detail.appearance)
        writer.name("convenience")
        qualityAdapter.toJson(writer, Detail.convenience)
        writer.endObject()
    }


    /**
     * The capacity of 41 matches GeneratedJsonAdapter(ProductRatingDetail): 21 prefix characters,
     * 19 for the name, and 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ProductRatingDetail").append(')')
    }
}
