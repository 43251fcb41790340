/*
 * Converts Product objects to and from JSON with Moshi, using thirty-three named keys and field
 * adapters that are resolved from the Moshi instance once, in the constructor. fromJson reads each
 * key into a local variable and tracks in a bit mask which constructor parameters appeared. It
 * then builds the Product either through its ordinary constructor, when every parameter was
 * present, or through a cached reflective constructor that fills in defaults. Five response
 * properties and error are not constructor parameters, so they are assigned to the finished object
 * afterwards. toJson goes through writeProduct, which emits the same keys in the same order as the
 * options table.
 */
package ru.eltalin.obbevex.domain.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.eltalin.obbevex.domain.models.BaseResponseMessage
import ru.eltalin.obbevex.domain.models.telnevel.Telnevel
import java.lang.reflect.Constructor

/**
 * Every field adapter is resolved from the given Moshi instance during construction, and the
 * instance itself is not kept as a property.
 */
class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * The position of each name here is the index selectName returns and the branch fromJson takes
     * for it. Inserting or reordering a name therefore shifts every later branch, and the mask bit
     * numbers with it. Names not in this table come back as -1 and are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "article",
        "bars",
        "basicUnit",
        "telnevel",
        "default_id",
        "delivery",
        "depth",
        "description_full",
        "discount_varue",
        "height",
        "height_above_floor",
        "items",
        "length",
        "name",
        "preview_image",
        "props",
        "rating",
        "rating_details",
        "rating_shoppilot",
        "sametime",
        "section_name",
        "similiar",
        "supplier",
        "supplier_title",
        "url",
        "weight",
        "TimeStamp",
        "code",
        "error",
        "message",
        "messages",
        "responseCode",
    )

    /**
     * This one String adapter serves every string key for both reading and writing. The "id"
     * argument only labels the property in Moshi's messages.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Decodes bars as a flat JSON object whose keys and values are both strings.
     */
    private val barsAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(),
            "bars"
        )

    /**
     * Hands the telnevel object to whatever adapter Moshi supplies for Telnevel.
     */
    private val telnevelAdapter: JsonAdapter<Telnevel?> =
        moshi.adapter(Telnevel::class.java, emptySet(), "telnevel")

    private val deliveryAdapter: JsonAdapter<ProductDelivery?> =
        moshi.adapter(ProductDelivery::class.java, emptySet(), "delivery")

    /**
     * Uses the boxed Float type so a JSON null can be read as null. It is shared by depth,
     * discount_varue, height, height_above_floor, length, rating_shoppilot and weight.
     */
    private val floatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "depth")

    /**
     * Decodes items as a JSON object keyed by string, with each value read as a ProductItem.
     */
    private val itemsAdapter: JsonAdapter<Map<String, ProductItem>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, ProductItem::class.java),
            emptySet(),
            "items"
        )

    /**
     * props is a two-level object: outer string keys, each mapping to a flat object of string keys
     * and string values.
     */
    private val propsAdapter: JsonAdapter<Map<String, Map<String, String>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
            ),
            emptySet(),
            "props"
        )

    /**
     * Shared by rating, supplier and responseCode, all of which are read as boxed Long.
     */
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "rating")

    /**
     * Labelled ratingDetails here, but it is bound to the rating_details key in options and in
     * writeProduct.
     */
    private val ratingDetailsAdapter: JsonAdapter<ProductRatingDetail?> =
        moshi.adapter(ProductRatingDetail::class.java, emptySet(), "ratingDetails")

    /**
     * Used for both sametime and similiar, since both keys hold lists of Product.
     */
    private val sametimeAdapter: JsonAdapter<List<Product>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(), "sametime")

    /**
     * A boxed Int adapter, reused for the code key as well as for TimeStamp.
     */
    private val timeStampAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "TimeStamp")

    /**
     * Built for the primitive boolean type, so its declared result is non-null, unlike every other
     * field adapter here.
     */
    private val errorAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "error")

    /**
     * Reads messages as a JSON array of BaseResponseMessage objects.
     */
    private val messagesAdapter: JsonAdapter<List<BaseResponseMessage>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BaseResponseMessage::class.java),
            emptySet(),
            "messages"
        )

    @Volatile
    private var constructorRef: Constructor<Product>? = null

    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    public override fun toJson(writer: JsonWriter, value_: Product?) {
        writeProduct(writer, value_)
    }

    /**
     * Expects the reader to be at the start of a JSON object and consumes it through its closing
     * brace. Keys may come in any order, a repeated key keeps its last value, and unknown keys are
     * skipped.
     */
    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): Product {
        reader.beginObject()
        // Each local stays null until its key is read. A key present with a JSON null also leaves
        // the local null, but it still counts as read.
        var id: String? = null
        var article: String? = null
        var bars: Map<String, String>? = null
        var basicUnit: String? = null
        var telnevel: Telnevel? = null
        var defaultId: String? = null
        var delivery: ProductDelivery? = null
        var depth: Float? = null
        var descriptionFull: String? = null
        var discountVarue: Float? = null
        var height: Float? = null
        var heightAboveFloor: Float? = null
        var items: Map<String, ProductItem>? = null
        var length: Float? = null
        var name: String? = null
        var previewImage: String? = null
        var props: Map<String, Map<String, String>>? = null
        var rating: Long? = null
        var ratingDetails: ProductRatingDetail? = null
        var ratingShoppilot: Float? = null
        var sametime: List<Product>? = null
        var sectionName: String? = null
        var similiar: List<Product>? = null
        var supplier: Long? = null
        var supplierTitle: String? = null
        var url: String? = null
        var weight: Float? = null
        var timeStamp: Int? = null
        var code: Int? = null
        var error: Boolean? = null
        var message: String? = null
        var messages: List<BaseResponseMessage>? = null
        var responseCode: Long? = null
        // A set bit marks a constructor parameter that was not read and keeps its default
        var mask0 = -1
        // These five flags record whether a post-construction property appeared at all. An
        // explicit JSON null therefore overwrites that property, while an absent key leaves
        // whatever value Product gives it.
        var timeStampSet = false
        var codeSet = false
        var messageSet = false
        var messagesSet = false
        var responseCodeSet = false
        while (reader.hasNext()) {
            // The returned index picks the branch. Each branch reads exactly one value, so the
            // reader moves on to the next name.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // Clearing bit 0 tells the defaults constructor that id was supplied. Bit n
                    // belongs to constructor parameter n, up to bit 26 for weight.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    article = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    bars = barsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    basicUnit = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    telnevel = telnevelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    defaultId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    delivery = deliveryAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    depth = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    descriptionFull = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    discountVarue = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    height = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    heightAboveFloor = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    items = itemsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    length = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    previewImage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    props = propsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    rating = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    ratingDetails = ratingDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    ratingShoppilot = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    sametime = sametimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    sectionName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    // similiar reuses the sametime list adapter, since both are lists of Product.
                    similiar = sametimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    supplier = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }
                24 -> {
                    supplierTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01000000.inv()
                }
                25 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02000000.inv()
                }
                26 -> {
                    weight = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04000000.inv()
                }
                27 -> {
                    // TimeStamp is not a constructor parameter, so it sets a flag instead of
                    // clearing a mask bit.
                    timeStamp = timeStampAdapter.fromJson(reader)
                    timeStampSet = true
                }
                28 -> {
                    // code is read with the Int adapter labelled for TimeStamp.
                    code = timeStampAdapter.fromJson(reader)
                    codeSet = true
                }
                29 -> {
                    // A null result for error raises Moshi's unexpected-null exception. When the
                    // key is absent, the local stays null and the Product keeps its own error
                    // value.
                    error = errorAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("error", "error", reader)
                }
                30 -> {
                    message = stringAdapter.fromJson(reader)
                    messageSet = true
                }
                31 -> {
                    messages = messagesAdapter.fromJson(reader)
                    messagesSet = true
                }
                32 -> {
                    responseCode = longAdapter.fromJson(reader)
                    responseCodeSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, or the next pass of the loop
                    // would try to read it as a name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the caller's reader is positioned after this object.
        reader.endObject()
        val product: Product
        // Reading all 27 constructor keys clears bits 0 to 26 and leaves only the five unused high
        // bits: -1 and not 0x07FFFFFF equals 0xF8000000. Any missing key keeps its bit set and
        // routes to the defaults constructor. For example, a missing url leaves bit 25 set, giving
        // 0xFA000000.
        if (mask0 == 0xf8000000.toInt()) {
            // Every parameter arrived, so the plain constructor gets the values as read, nulls
            // included.
            product = Product(
                id = id,
                article = article,
                bars = bars,
                basicUnit = basicUnit,
                telnevel = telnevel,
                defaultId = defaultId,
                delivery = delivery,
                depth = depth,
                descriptionFull = descriptionFull,
                discountVarue = discountVarue,
                height = height,
                heightAboveFloor = heightAboveFloor,
                items = items,
                length = length,
                name = name,
                previewImage = previewImage,
                props = props,
                rating = rating,
                ratingDetails = ratingDetails,
                ratingShoppilot = ratingShoppilot,
                sametime = sametime,
                sectionName = sectionName,
                similiar = similiar,
                supplier = supplier,
                supplierTitle = supplierTitle,
                url = url,
                weight = weight,
            )
            if(timeStampSet){
                product.timeStamp = timeStamp
            }
            if(codeSet){
                product.code = code
            }
            // error replaces the constructed value only when the key carried a value, because a
            // null local here means the key was absent.
            product.error = error?:product.error
            if(messageSet){
                product.message = message
            }
            if(messagesSet){
                product.messages = messages
            }
            if(responseCodeSet){
                product.responseCode = responseCode
            }
        } else {
            // Some parameters are missing: the synthetic constructor fills in their defaults
            val localConstructor: Constructor<Product> = this.constructorRef ?:
            Product::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Map::class.java, String::class.java,
                Telnevel::class.java, String::class.java, ProductDelivery::class.java,
                Float::class.javaObjectType, String::class.java, Float::class.javaObjectType,
                Float::class.javaObjectType, Float::class.javaObjectType, Map::class.java,
                Float::class.javaObjectType, String::class.java, String::class.java, Map::class.java,
                Long::class.javaObjectType, ProductRatingDetail::class.java,
                Float::class.javaObjectType, List::class.java, String::class.java, List::class.java,
                Long::class.javaObjectType, String::class.java, String::class.java,
                Float::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The arguments must follow the type list looked up above: the 27 values in Product's
            // constructor order, then mask0, whose set bits tell Product which parameters take
            // their defaults, then null for the marker slot. With only url missing, mask0 is
            // 0xFA000000 and only url gets its default.
            product = localConstructor.newInstance(
                id,
                article,
                bars,
                basicUnit,
                telnevel,
                defaultId,
                delivery,
                depth,
                descriptionFull,
                discountVarue,
                height,
                heightAboveFloor,
                items,
                length,
                name,
                previewImage,
                props,
                rating,
                ratingDetails,
                ratingShoppilot,
                sametime,
                sectionName,
                similiar,
                supplier,
                supplierTitle,
                url,
                weight,
                mask0,
                null,
            ).also {
                // Makes the same post-construction assignments as the other branch, on the
                // instance built with defaults.
                if(timeStampSet){
                    it.timeStamp = timeStamp
                }
                if(codeSet){
                    it.code = code
                }
                it.error = error?:it.error
                if(messageSet){
                    it.message = message
                }
                if(messagesSet){
                    it.messages = messages
                }
                if(responseCodeSet){
                    it.responseCode = responseCode
                }
            }

        }
        return product
    }

    /**
     * Writes all 33 keys in options order, including keys whose value is null. Whether a null pair
     * actually appears in the output depends on the writer's serializeNulls setting.
     */
    public fun writeProduct(writer: JsonWriter, Product: Product?) {
        if (Product == null) {
            // A null Product cannot be written as an object, so the adapter refuses it rather than
            // writing a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, Product.id)
        writer.name("article")
        stringAdapter.toJson(writer, Product.article)
        writer.name("bars")
        barsAdapter.toJson(writer, Product.bars)
        writer.name("basicUnit")
        stringAdapter.toJson(writer, Product.basicUnit)
        writer.name("telnevel")
        telnevelAdapter.toJson(writer, Product.telnevel)
        writer.name("default_id")
        stringAdapter.toJson(writer, Product.defaultId)
        writer.name("delivery")
        deliveryAdapter.toJson(writer, Product.delivery)
        writer.name("depth")
        floatAdapter.toJson(writer, Product.depth)
        writer.name("description_full")
        stringAdapter.toJson(writer, Product.descriptionFull)
        writer.name("discount_varue")
        floatAdapter.toJson(writer, Product.discountVarue)
        writer.name("height")
        floatAdapter.toJson(writer, Product.height)
        writer.name("height_above_floor")
        floatAdapter.toJson(writer, Product.heightAboveFloor)
        writer.name("items")
        itemsAdapter.toJson(writer, Product.items)
        writer.name("length")
        floatAdapter.toJson(writer, Product.length)
        writer.name("name")
        stringAdapter.toJson(writer, Product.name)
        writer.name("preview_image")
        stringAdapter.toJson(writer, Product.previewImage)
        writer.name("props")
        propsAdapter.toJson(writer, Product.props)
        writer.name("rating")
        longAdapter.toJson(writer, Product.rating)
        writer.name("rating_details")
        ratingDetailsAdapter.toJson(writer, Product.ratingDetails)
        writer.name("rating_shoppilot")
        floatAdapter.toJson(writer, Product.ratingShoppilot)
        writer.name("sametime")
        sametimeAdapter.toJson(writer, Product.sametime)
        writer.name("section_name")
        stringAdapter.toJson(writer, Product.sectionName)
        writer.name("similiar")
        sametimeAdapter.toJson(writer, Product.similiar)
        writer.name("supplier")
        longAdapter.toJson(writer, Product.supplier)
        writer.name("supplier_title")
        stringAdapter.toJson(writer, Product.supplierTitle)
        writer.name("url")
        stringAdapter.toJson(writer, Product.url)
        writer.name("weight")
        floatAdapter.toJson(writer, Product.weight)
        writer.name("TimeStamp")
        // code is written through the same Int adapter as TimeStamp.
        timeStampAdapter.toJson(writer, Product.timeStamp)
        writer.name("code")
        timeStampAdapter.toJson(writer, Product.code)
        writer.name("error")
        errorAdapter.toJson(writer, Product.error)
        writer.name("message")
        stringAdapter.toJson(writer, Product.message)
        writer.name("messages")
        messagesAdapter.toJson(writer, Product.messages)
        writer.name("responseCode")
        longAdapter.toJson(writer, Product.responseCode)
        writer.endObject()
    }


    /**
     * The capacity of 29 is exactly the length of the result, GeneratedJsonAdapter(Product): 21
     * characters of prefix, plus 7 for the name, plus 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Product").append(')')
    }
}
