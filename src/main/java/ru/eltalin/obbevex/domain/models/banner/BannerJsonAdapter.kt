/*
 * Reads and writes a Banner as a JSON object with eight keys, and maps the snake_case keys
 * link_id, link_type and section_name onto the camel-case properties. fromJson matches each key to
 * its index in options, stores the value in a local and clears that index's bit in mask, while
 * toJson writes every property in a fixed order. When any key was absent, the mask goes to
 * Banner's default-argument constructor, which is looked up once by reflection and cached in
 * constructorRef.
 */
package ru.eltalin.obbevex.domain.models.banner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * JSON adapter для [Banner].
 */
class BannerJsonAdapter(moshi: Moshi) : JsonAdapter<Banner>() {
    /**
     * The position of each name here is the index that the when branches in fromJson use and the
     * bit that they clear in mask, so reordering the names changes both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "img", "link_id", "link_type", "models", "sort", "section_name", "url")

    private val idAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "img")
    private val modelsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "models")

    /**
     * This is filled lazily by the first object that lacks a key. Volatile makes the cached
     * constructor visible to other threads, and if two threads race, both do the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Banner>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Banner)"

    override fun fromJson(reader: JsonReader): Banner {
        reader.beginObject()
        var id: Long? = null
        var img: String? = null
        var linkId: String? = null
        var linkType: String? = null
        var models: List<String>? = null
        var sort: String? = null
        var sectionName: String? = null
        var url: String? = null
        // Every bit starts set, and bit n is cleared when key n of options is read. A bit that is
        // still set marks a parameter that should take its default value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // If a key repeats, the later value overwrites the earlier one, and its bit is
                // already clear.
                0 -> { id = idAdapter.fromJson(reader); mask = mask and (1 shl 0).inv() }
                1 -> { img = stringAdapter.fromJson(reader); mask = mask and (1 shl 1).inv() }
                2 -> { linkId = stringAdapter.fromJson(reader); mask = mask and (1 shl 2).inv() }
                3 -> { linkType = stringAdapter.fromJson(reader); mask = mask and (1 shl 3).inv() }
                4 -> { models = modelsAdapter.fromJson(reader); mask = mask and (1 shl 4).inv() }
                5 -> { sort = stringAdapter.fromJson(reader); mask = mask and (1 shl 5).inv() }
                6 -> { sectionName = stringAdapter.fromJson(reader); mask = mask and (1 shl 6).inv() }
                7 -> { url = stringAdapter.fromJson(reader); mask = mask and (1 shl 7).inv() }
            }
        }
        reader.endObject()
        // All eight fields were present: no defaults needed
        if (mask == 0xff.inv()) {
            return Banner(id, img, linkId, linkType, models, sort, sectionName, url)
        }
        // Example: if only id and url are present, bits 0 and 7 are cleared and bits 1 to 6 stay
        // set, so img through sectionName take Banner's declared defaults.
        val localConstructor = constructorRef ?: run {
            // The list holds the eight property types, then the Int mask and
            // DefaultConstructorMarker that Kotlin adds to a constructor with default arguments.
            // It must match Banner's primary constructor exactly.
            val params = arrayOf<Class<*>>(
                Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                List::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.java, DefaultConstructorMarker::class.java
            )
            Banner::class.java.getDeclaredConstructor(*params).also { constructorRef = it }
        }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(id, img, linkId, linkType, models, sort, sectionName, url, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Banner?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // A null property is written as JSON null, and the writer may drop that name and value
        // unless it is set to serialize nulls.
        writer.name("id"); idAdapter.toJson(writer, value.id)
        writer.name("img"); stringAdapter.toJson(writer, value.img)
        writer.name("link_id"); stringAdapter.toJson(writer, value.linkId)
        writer.name("link_type"); stringAdapter.toJson(writer, value.linkType)
        writer.name("models"); modelsAdapter.toJson(writer, value.models as List<String>?)
        writer.name("sort"); stringAdapter.toJson(writer, value.sort)
        writer.name("section_name"); stringAdapter.toJson(writer, value.sectionName)
        writer.name("url"); stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
