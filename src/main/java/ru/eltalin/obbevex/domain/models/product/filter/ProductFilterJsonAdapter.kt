/*
 * Converts JSON objects to ProductFilter and back for Moshi. The constructor asks the given Moshi
 * for one delegate adapter per distinct value type. fromJson and toJson send each field through
 * those delegates: bar and supplier share the string-map delegate, and depth, height, length and
 * price share the Size delegate. Reading fills local nullable variables, so any key that is absent
 * stays null. Writing passes every field to its delegate, null or not, and rejects a null root
 * value.
 */
package ru.eltalin.obbevex.domain.models.product.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProductFilterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductFilter>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order. Inserting a name in the middle would shift every later
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bar", "colors", "depth",
        "extra_prop", "height", "length", "price", "region_id", "section_id", "supplier")

    /**
     * Serves both bar and supplier, whose JSON values are objects of string to string.
     */
    private val barAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "bar")

    /**
     * Reads and writes colors as a JSON array of strings.
     */
    private val colorsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "colors")

    /**
     * Despite its name, this Size delegate also handles height, length and price.
     */
    private val depthAdapter: JsonAdapter<Size?> = moshi.adapter(Size::class.java, emptySet(),
        "depth")

    /**
     * Reads extra_prop as an object whose values are arrays of strings.
     */
    private val extraPropAdapter: JsonAdapter<Map<String, List<String>>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "extraProp")

    /**
     * Asks Moshi for the boxed Long type, so that a region_id of null fits the nullable field.
     */
    private val regionIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "regionId")

    private val sectionIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "sectionId")

    override fun fromJson(reader: JsonReader): ProductFilter {
        reader.beginObject()
        var bar: Map<String, String>? = null
        var colors: List<String>? = null
        var depth: Size? = null
        var extraProp: Map<String, List<String>>? = null
        var height: Size? = null
        var length: Size? = null
        var price: Size? = null
        var regionId: Long? = null
        var sectionId: String? = null
        var supplier: Map<String, String>? = null
        while (reader.hasNext()) {
            // selectName gives the name's index in options, or -1 for any name outside it. If a
            // key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> bar = barAdapter.fromJson(reader)
                1 -> colors = colorsAdapter.fromJson(reader)
                2 -> depth = depthAdapter.fromJson(reader)
                3 -> extraProp = extraPropAdapter.fromJson(reader)
                4 -> height = depthAdapter.fromJson(reader)
                5 -> length = depthAdapter.fromJson(reader)
                6 -> price = depthAdapter.fromJson(reader)
                7 -> regionId = regionIdAdapter.fromJson(reader)
                8 -> sectionId = sectionIdAdapter.fromJson(reader)
                9 -> supplier = barAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for whoever called
        // it.
        reader.endObject()
        // Keys that never appeared stay null. For example, input that holds only a price object
        // yields a filter with just price set.
        return ProductFilter(
            bar = bar,
            colors = colors,
            depth = depth,
            extraProp = extraProp,
            height = height,
            length = length,
            price = price,
            regionId = regionId,
            sectionId = sectionId,
            supplier = supplier
        )
    }

    /**
     * Writes the same snake_case key spellings that options matches on read, in the order of the
     * options table.
     */
    override fun toJson(writer: JsonWriter, value: ProductFilter?) {
        // Moshi adapters are not null-safe unless wrapped, so a null root value is refused here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bar")
        barAdapter.toJson(writer, value.bar)
        writer.name("colors")
        colorsAdapter.toJson(writer, value.colors)
        writer.name("depth")
        depthAdapter.toJson(writer, value.depth)
        writer.name("extra_prop")
        extraPropAdapter.toJson(writer, value.extraProp)
        writer.name("height")
        depthAdapter.toJson(writer, value.height)
        writer.name("length")
        depthAdapter.toJson(writer, value.length)
        writer.name("price")
        depthAdapter.toJson(writer, value.price)
        writer.name("region_id")
        regionIdAdapter.toJson(writer, value.regionId)
        writer.name("section_id")
        sectionIdAdapter.toJson(writer, value.sectionId)
        writer.name("supplier")
        barAdapter.toJson(writer, value.supplier)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the handled type. The 35 only sizes the builder at the start.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ProductFilter").append(')')
    }
}
