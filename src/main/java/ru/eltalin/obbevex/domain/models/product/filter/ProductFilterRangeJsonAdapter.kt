/*
 * Converts JSON objects to ProductFilterRange and back for Moshi. Three delegate adapters come
 * from the given Moshi: one for string maps (bar and supplier), one for Size (depth, height,
 * length and price), and one for the map of ExtraProps. fromJson collects matched keys into
 * nullable locals and skips unknown ones. toJson writes all seven keys in the options order.
 */
package ru.eltalin.obbevex.domain.models.product.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProductFilterRangeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductFilterRange>() {
    /**
     * The when branches in fromJson match on these positions, so this order must stay in step with
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bar", "depth", "extra_props",
        "height", "length", "price", "supplier")

    /**
     * Used for both bar and supplier.
     */
    private val barAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "bar")

    /**
     * Despite its name, this delegate also serves height, length and price.
     */
    private val depthAdapter: JsonAdapter<Size?> = moshi.adapter(Size::class.java, emptySet(),
        "depth")

    /**
     * Each value under extra_props is read as an ExtraProps object by whichever adapter Moshi
     * provides for that class.
     */
    private val extraPropsAdapter: JsonAdapter<Map<String, ExtraProps>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            ExtraProps::class.java), emptySet(), "extraProps")

    override fun fromJson(reader: JsonReader): ProductFilterRange {
        reader.beginObject()
        var bar: Map<String, String>? = null
        var depth: Size? = null
        var extraProps: Map<String, ExtraProps>? = null
        var height: Size? = null
        var length: Size? = null
        var price: Size? = null
        var supplier: Map<String, String>? = null
        while (reader.hasNext()) {
            // An index of -1 marks a name not in options. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> bar = barAdapter.fromJson(reader)
                1 -> depth = depthAdapter.fromJson(reader)
                2 -> extraProps = extraPropsAdapter.fromJson(reader)
                3 -> height = depthAdapter.fromJson(reader)
                4 -> length = depthAdapter.fromJson(reader)
                5 -> price = depthAdapter.fromJson(reader)
                6 -> supplier = barAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields whose keys were missing come out null. An empty object yields a range with every
        // field null.
        return ProductFilterRange(
            bar = bar,
            depth = depth,
            extraProps = extraProps,
            height = height,
            length = length,
            price = price,
            supplier = supplier
        )
    }

    /**
     * A null root value is refused. Each field, null or not, is handed to its delegate under its
     * JSON key.
     */
    override fun toJson(writer: JsonWriter, value: ProductFilterRange?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bar")
        barAdapter.toJson(writer, value.bar)
        writer.name("depth")
        depthAdapter.toJson(writer, value.depth)
        writer.name("extra_props")
        extraPropsAdapter.toJson(writer, value.extraProps)
        writer.name("height")
        depthAdapter.toJson(writer, value.height)
        writer.name("length")
        depthAdapter.toJson(writer, value.length)
        writer.name("price")
        depthAdapter.toJson(writer, value.price)
        writer.name("supplier")
        barAdapter.toJson(writer, value.supplier)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the handled type. The 40 only sizes the builder at the start.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ProductFilterRange").append(')')
    }
}
