/*
 * Converts Category to and from JSON and maps the snake_case keys depth_level, has_children,
 * parent_id and section_id onto its properties. fromJson reads each known key into a local,
 * records in a bit mask which keys were seen, and skips unknown keys. When every key is present it
 * calls the normal constructor. Otherwise it calls Kotlin's default-argument constructor through
 * reflection, so missing keys get the defaults declared in Category. toJson always writes all
 * eleven keys, nulls included.
 */
package ru.eltalin.obbevex.domain.models.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Category>() {
    /**
     * The index order here fixes the when branch numbers and the bit positions in fromJson: "id"
     * is branch 0 and bit 0, and "url" is branch 10 and bit 10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "count", "depth_level",
        "has_children", "icon", "isBrowser", "name", "parent_id", "section_id", "sort", "url")

    /**
     * One adapter per value type is shared by every property of that type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "count")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "hasChildren")

    @Volatile
    private var constructorRef: Constructor<Category>? = null

    override fun fromJson(reader: JsonReader): Category {
        var id: String? = null
        var count: Long? = null
        var depthLevel: Long? = null
        var hasChildren: Boolean? = null
        var icon: String? = null
        var isBrowser: Boolean? = null
        var name: String? = null
        var parentId: String? = null
        var sectionId: String? = null
        var sort: Long? = null
        var url: String? = null
        // The mask starts with all bits set, and each key read clears its own bit, so a bit still
        // set means "not supplied, use the default".
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    count = longAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    depthLevel = longAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    hasChildren = booleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    icon = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    // An explicit JSON null also clears the bit, so isBrowser becomes null instead
                    // of its default false.
                    isBrowser = booleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    parentId = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    sectionId = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    sort = longAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all eleven low bits leaves exactly 0xfffff800, which means every key was
        // supplied and no default is needed.
        if (mask == 0xfffff800.toInt()) {
            // All parameters present, invoke the constructor.
            return Category(id, count, depthLevel, hasChildren, icon, isBrowser, name, parentId,
                sectionId, sort, url)
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter list mirrors Category's eleven properties in order, followed by
                // the Int mask and the marker type that Kotlin adds to its default-argument
                // constructor. Any change to Category's properties must be matched here and in
                // newInstance.
                localConstructor = Category::class.java.getDeclaredConstructor(String::class.java,
                    Long::class.javaObjectType, Long::class.javaObjectType,
                    Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Example: input with only "id" and "name" clears bits 0 and 6. The bits that remain
            // set make the constructor apply defaults, so isBrowser becomes false and the other
            // eight missing properties become null.
            return localConstructor.newInstance(id, count, depthLevel, hasChildren, icon, isBrowser,
                name, parentId, sectionId, sort, url, mask, null)
        }
    }

    /**
     * Throws instead of writing null; wrap the adapter with nullSafe() to accept a null Category.
     */
    override fun toJson(writer: JsonWriter, value_: Category?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("count")
        longAdapter.toJson(writer, value_.count)
        writer.name("depth_level")
        longAdapter.toJson(writer, value_.depthLevel)
        writer.name("has_children")
        booleanAdapter.toJson(writer, value_.hasChildren)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("isBrowser")
        booleanAdapter.toJson(writer, value_.isBrowser)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("parent_id")
        // The property parent_id has no @Json name; its own name already matches the key written
        // here.
        stringAdapter.toJson(writer, value_.parent_id)
        writer.name("section_id")
        stringAdapter.toJson(writer, value_.sectionId)
        writer.name("sort")
        longAdapter.toJson(writer, value_.sort)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * 30 is the exact length of "GeneratedJsonAdapter(Category)".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Category").append(')')
    }
}
