/*
 * Converts ProductResponse to and from JSON, including the status fields it inherits from
 * BaseResponse. fromJson matches each key against a fixed list and collects the values in locals.
 * It builds the object from the six constructor fields, then assigns the inherited fields
 * afterwards. Flags record which inherited keys appeared, so a missing key leaves the default from
 * BaseResponse in place, while a present key, even with a null value, overwrites it. toJson always
 * writes all twelve keys in a fixed order.
 */
package ru.eltalin.obbevex.domain.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.eltalin.obbevex.domain.models.BaseResponseMessage
import ru.eltalin.obbevex.domain.models.Pagination
import ru.eltalin.obbevex.domain.models.module_system.ModuleSystem
import ru.eltalin.obbevex.domain.models.product.filter.ProductFilters

class ProductResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductResponse>() {
    /**
     * Each key's position here is the index that selectName returns and that fromJson switches on:
     * 0 to 5 map to the constructor fields, and 6 ("TimeStamp") to 11 ("responseCode") map to
     * inherited ones. Adding or reordering keys needs matching changes to the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filters",
            "models", "moduleSystem", "pagination", "sort", "sort_list", "TimeStamp", "code",
            "error", "message", "messages", "responseCode")

    /**
     * All delegate adapters are resolved once, when the adapter is constructed. The last argument
     * is the field name that Moshi uses in error messages.
     */
    private val filtersAdapter: JsonAdapter<ProductFilters?> =
            moshi.adapter(ProductFilters::class.java, emptySet(), "filters")

    private val modelsAdapter: JsonAdapter<List<Product>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java),
            emptySet(), "models")

    private val moduleSystemAdapter: JsonAdapter<ModuleSystem?> =
            moshi.adapter(ModuleSystem::class.java, emptySet(), "moduleSystem")

    private val paginationAdapter: JsonAdapter<Pagination?> = moshi.adapter(Pagination::class.java,
            emptySet(), "pagination")

    private val sortAdapter: JsonAdapter<ProductSort?> =
            moshi.adapter(ProductSort::class.java, emptySet(), "sort")

    private val sortListAdapter: JsonAdapter<List<ProductSort>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProductSort::class.java),
            emptySet(), "sortList")

    /**
     * This boxed Int adapter also reads and writes the "code" key, which is an Int? as well.
     */
    private val timeStampAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "TimeStamp")

    /**
     * This adapter is for non-null Boolean, so a null read for "error" fails parsing rather than
     * being stored.
     */
    private val errorAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "error")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val messagesAdapter: JsonAdapter<List<BaseResponseMessage>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BaseResponseMessage::class.java),
            emptySet(), "messages")
    private val responseCodeAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "responseCode")

    /**
     * The capacity of 37 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 15 for "ProductResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ProductResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductResponse {
        reader.beginObject()
        var filters: ProductFilters? = null
        var models: List<Product>? = null
        var moduleSystem: ModuleSystem? = null
        var pagination: Pagination? = null
        var sort: ProductSort? = null
        var sortList: List<ProductSort>? = null
        var timeStamp: Int? = null
        var code: Int? = null
        var error: Boolean? = null
        var message: String? = null
        var messages: List<BaseResponseMessage>? = null
        var responseCode: Long? = null
        // These flags tell an absent key apart from one that is present with a null value. "error"
        // needs no flag because its null already means absent.
        var timeStamp_Set = false
        var code_Set = false
        var message_Set = false
        var messages_Set = false
        var responseCode_Set = false
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not listed.
            when (reader.selectName(options)) {
                0 -> filters =
                        filtersAdapter.fromJson(reader)
                1 -> models =
                        modelsAdapter.fromJson(reader)
                2 -> moduleSystem =
                        moduleSystemAdapter.fromJson(reader)
                3 -> pagination =
                        paginationAdapter.fromJson(reader)
                4 -> sort =
                        sortAdapter.fromJson(reader)
                5 -> sortList =
                        sortListAdapter.fromJson(reader)
                6 -> {
                    timeStamp =
                            timeStampAdapter.fromJson(reader)
                    timeStamp_Set = true
                }
                7 -> {
                    code =
                            timeStampAdapter.fromJson(reader)
                    code_Set = true
                }
                8 -> error =
                        errorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                                "error", reader)
                9 -> {
                    message = messageAdapter.fromJson(reader)
                    message_Set = true
                }
                10 -> {
                    messages =
                            messagesAdapter.fromJson(reader)
                    messages_Set = true
                }
                11 -> {
                    responseCode =
                            responseCodeAdapter.fromJson(reader)
                    responseCode_Set = true
                }
                -1 -> {
                    // Discards the unknown name and its whole value, nested objects and arrays
                    // included, so parsing continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The inherited fields are not constructor parameters, so they are applied to the new
        // object in also.
        return ProductResponse(
                filters = filters,
                models = models,
                moduleSystem = moduleSystem,
                pagination = pagination,
                sort = sort,
                sortList = sortList
                ).also {
            if (timeStamp_Set) {
                it.timeStamp = timeStamp
            }
            if (code_Set) {
                it.code = code
            }
            // When "error" is missing, the value that BaseResponse initialised is kept.
            it.error = error ?: it.error
            if (message_Set) {
                it.message = message
            }
            if (messages_Set) {
                it.messages = messages
            }
            if (responseCode_Set) {
                it.responseCode = responseCode
            }
        }
    }

    /**
     * Throws on a null value; callers that need null support wrap the adapter with nullSafe().
     * Null fields are handed to their adapters, and the writer's settings decide whether they are
     * emitted.
     */
    override fun toJson(writer: JsonWriter, value: ProductResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filters")
        filtersAdapter.toJson(writer, value.filters)
        writer.name("models")
        modelsAdapter.toJson(writer, value.models)
        writer.name("moduleSystem")
        moduleSystemAdapter.toJson(writer, value.moduleSystem)
        writer.name("pagination")
        paginationAdapter.toJson(writer, value.pagination)
        writer.name("sort")
        sortAdapter.toJson(writer, value.sort)
        writer.name("sort_list")
        sortListAdapter.toJson(writer, value.sortList)
        writer.name("TimeStamp")
        timeStampAdapter.toJson(writer, value.timeStamp)
        writer.name("code")
        // "code" shares the Int? adapter created for "TimeStamp".
        timeStampAdapter.toJson(writer, value.code)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("messages")
        messagesAdapter.toJson(writer, value.messages)
        writer.name("responseCode")
        responseCodeAdapter.toJson(writer, value.responseCode)
        writer.endObject()
    }
}
