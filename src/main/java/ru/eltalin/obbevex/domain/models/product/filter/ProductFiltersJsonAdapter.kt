/*
 * Converts JSON objects to ProductFilters and back for Moshi. The constructor asks the given Moshi
 * for three delegates: one for the colors map, one for ProductFilter and one for
 * ProductFilterRange. Moshi then picks the adapters defined for those classes, so parsing one
 * ProductFilters object recurses into their fromJson and toJson.
 */
package ru.eltalin.obbevex.domain.models.product.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProductFiltersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductFilters>() {
    /**
     * Each name's index here is the number the when in fromJson branches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("colors", "filter", "range")

    /**
     * Reads colors as a JSON object whose values are Color objects.
     */
    private val colorsAdapter: JsonAdapter<Map<String, Color>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Color::class.java), emptySet(), "colors")

    private val filterAdapter: JsonAdapter<ProductFilter?> =
        moshi.adapter(ProductFilter::class.java, emptySet(), "filter")

    private val rangeAdapter: JsonAdapter<ProductFilterRange?> =
        moshi.adapter(ProductFilterRange::class.java, emptySet(), "range")

    /**
     * Matched keys fill nullable locals, and unknown keys are skipped with their whole value. A
     * key that is missing leaves its field null.
     */
    override fun fromJson(reader: JsonReader): ProductFilters {
        reader.beginObject()
        var colors: Map<String, Color>? = null
        var filter: ProductFilter? = null
        var range: ProductFilterRange? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> colors = colorsAdapter.fromJson(reader)
                1 -> filter = filterAdapter.fromJson(reader)
                2 -> range = rangeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader stands after this object.
        reader.endObject()
        return ProductFilters(
            colors = colors,
            filter = filter,
            range = range
        )
    }

    /**
     * A null root value is refused. The three keys are written in options order, and null fields
     * still go to their delegates.
     */
    override fun toJson(writer: JsonWriter, value: ProductFilters?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("colors")
        colorsAdapter.toJson(writer, value.colors)
        writer.name("filter")
        filterAdapter.toJson(writer, value.filter)
        writer.name("range")
        rangeAdapter.toJson(writer, value.range)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the handled type. The 36 only sizes the builder at the start.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ProductFilters").append(')')
    }
}
