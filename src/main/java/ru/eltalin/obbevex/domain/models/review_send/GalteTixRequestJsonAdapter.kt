/*
 * Converts GalteTixRequest to and from a JSON object for Moshi. fromJson reads each key into a
 * local and sets a flag for every key it sees. It then builds the object and copies in only the
 * flagged values, so absent keys keep the class defaults. toJson writes all 17 keys in a fixed
 * alphabetical order. Each value goes through one of four delegate adapters, which are resolved
 * from the Moshi instance once, when this adapter is built. The options table, the when branches
 * in fromJson and those delegates must stay in step.
 */
package ru.eltalin.obbevex.domain.models.review_send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * GENERATED CODE
 */
class GalteTixRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GalteTixRequest>() {
    /**
     * selectName returns a matched name's position in this list, from 0 for "age" to 16 for
     * "usage", and -1 for anything else. The when branches in fromJson depend on this exact order,
     * so inserting or reordering a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("age", "appearance", "authorEmail",
            "authorName", "authorOrder", "body", "cons", "convenience", "photos", "productId", "pros",
            "quality", "rating", "recommended", "regionName", "tags", "usage")

    /**
     * One String adapter serves all ten String properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "age")

    /**
     * This adapter is looked up with the boxed Integer class, so the four Int properties
     * (appearance, convenience, quality, rating) read a JSON null as null instead of failing.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "appearance")

    /**
     * This adapter serves both photos and tags; the parameterized List<String> type makes Moshi
     * read each element with its String adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "photos")

    /**
     * The boxed Boolean class means an explicit JSON null for recommended decodes to null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "recommended")

    /**
     * Capacity 39 is the length of "GeneratedJsonAdapter(GalteTixRequest)": 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("GalteTixRequest").append(')') }

    /**
     * Reads one JSON object. If a key appears twice, it is read twice and the later value wins,
     * because each branch just overwrites its local.
     */
    override fun fromJson(reader: JsonReader): GalteTixRequest {
        var age: String? = null
        var appearance: Int? = null
        var authorEmail: String? = null
        var authorName: String? = null
        var authorOrder: String? = null
        var body: String? = null
        var cons: String? = null
        var convenience: Int? = null
        var photos: List<String>? = null
        var productId: String? = null
        var pros: String? = null
        var quality: Int? = null
        var rating: Int? = null
        var recommended: Boolean? = null
        var regionName: String? = null
        var tags: List<String>? = null
        var usage: String? = null
        // Each ...Set flag records that its key appeared, even with a null value, so the apply
        // block can tell an absent key from an explicit null.
        var ageSet: Boolean = false
        var appearanceSet: Boolean = false
        var authorEmailSet: Boolean = false
        var authorNameSet: Boolean = false
        var authorOrderSet: Boolean = false
        var bodySet: Boolean = false
        var consSet: Boolean = false
        var convenienceSet: Boolean = false
        var photosSet: Boolean = false
        var productIdSet: Boolean = false
        var prosSet: Boolean = false
        var qualitySet: Boolean = false
        var ratingSet: Boolean = false
        var recommendedSet: Boolean = false
        var regionNameSet: Boolean = false
        var tagsSet: Boolean = false
        var usageSet: Boolean = false
        // beginObject fails unless the next token is an object, so an array or a primitive here
        // throws instead of producing a default instance.
        reader.beginObject()
        while (reader.hasNext()) {
            // The branch numbers are indices into options.
            when (reader.selectName(options)) {
                0 -> {
                    age = stringAdapter.fromJson(reader)
                    ageSet = true
                }
                1 -> {
                    appearance = intAdapter.fromJson(reader)
                    appearanceSet = true
                }
                2 -> {
                    authorEmail = stringAdapter.fromJson(reader)
                    authorEmailSet = true
                }
                3 -> {
                    authorName = stringAdapter.fromJson(reader)
                    authorNameSet = true
                }
                4 -> {
                    authorOrder = stringAdapter.fromJson(reader)
                    authorOrderSet = true
                }
                5 -> {
                    body = stringAdapter.fromJson(reader)
                    bodySet = true
                }
                6 -> {
                    cons = stringAdapter.fromJson(reader)
                    consSet = true
                }
                7 -> {
                    convenience = intAdapter.fromJson(reader)
                    convenienceSet = true
                }
                8 -> {
                    photos = listOfStringAdapter.fromJson(reader)
                    photosSet = true
                }
                9 -> {
                    productId = stringAdapter.fromJson(reader)
                    productIdSet = true
                }
                10 -> {
                    pros = stringAdapter.fromJson(reader)
                    prosSet = true
                }
                11 -> {
                    quality = intAdapter.fromJson(reader)
                    qualitySet = true
                }
                12 -> {
                    rating = intAdapter.fromJson(reader)
                    ratingSet = true
                }
                13 -> {
                    recommended = booleanAdapter.fromJson(reader)
                    recommendedSet = true
                }
                14 -> {
                    regionName = stringAdapter.fromJson(reader)
                    regionNameSet = true
                }
                15 -> {
                    tags = listOfStringAdapter.fromJson(reader)
                    tagsSet = true
                }
                16 -> {
                    usage = stringAdapter.fromJson(reader)
                    usageSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the reader stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built with the no-argument constructor and then patched, with only flagged
        // properties assigned. For input {"rating":5}, the result has rating 5, recommended false
        // from its default, and every other property null.
        return GalteTixRequest().apply {
            if (ageSet) {
                this.age = age
            }
            if (appearanceSet) {
                this.appearance = appearance
            }
            if (authorEmailSet) {
                this.authorEmail = authorEmail
            }
            if (authorNameSet) {
                this.authorName = authorName
            }
            if (authorOrderSet) {
                this.authorOrder = authorOrder
            }
            if (bodySet) {
                this.body = body
            }
            if (consSet) {
                this.cons = cons
            }
            if (convenienceSet) {
                this.convenience = convenience
            }
            if (photosSet) {
                this.photos = photos
            }
            if (productIdSet) {
                this.productId = productId
            }
            if (prosSet) {
                this.pros = pros
            }
            if (qualitySet) {
                this.quality = quality
            }
            if (ratingSet) {
                this.rating = rating
            }
            // For example, {"recommended":null} sets the flag, so recommended becomes null instead
            // of keeping its default false.
            if (recommendedSet) {
                this.recommended = recommended
            }
            if (regionNameSet) {
                this.regionName = regionName
            }
            if (tagsSet) {
                this.tags = tags
            }
            if (usageSet) {
                this.usage = usage
            }
        }
    }

    /**
     * Every property is written, null or not, in the same alphabetical order as options. Whether a
     * null value's name actually appears in the output depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: GalteTixRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("age")
        stringAdapter.toJson(writer, value.age)
        writer.name("appearance")
        intAdapter.toJson(writer, value.appearance)
        writer.name("authorEmail")
        stringAdapter.toJson(writer, value.authorEmail)
        writer.name("authorName")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("authorOrder")
        stringAdapter.toJson(writer, value.authorOrder)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("cons")
        stringAdapter.toJson(writer, value.cons)
        writer.name("convenience")
        intAdapter.toJson(writer, value.convenience)
        writer.name("photos")
        listOfStringAdapter.toJson(writer, value.photos)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("pros")
        stringAdapter.toJson(writer, value.pros)
        writer.name("quality")
        intAdapter.toJson(writer, value.quality)
        writer.name("rating")
        intAdapter.toJson(writer, value.rating)
        writer.name("recommended")
        booleanAdapter.toJson(writer, value.recommended)
        writer.name("regionName")
        stringAdapter.toJson(writer, value.regionName)
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value.tags)
        writer.name("usage")
        stringAdapter.toJson(writer, value.usage)
        writer.endObject()
    }
}
