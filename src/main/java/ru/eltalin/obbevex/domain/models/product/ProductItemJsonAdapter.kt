package ru.eltalin.obbevex.domain.models.product

import yc.h_2
import yc.m_2
import yc.q_2
import yc.t_2
import yc.x_2

/** Сгенерированный JSON-адаптер для ProductItem. */
class ProductItemJsonAdapter(
    moshi: t_2,
) : h_2<ProductItem>() {
    /**
     * Position in this list is the index I0 returns, so 0 is id and 18 is weight. Inserting or
     * reordering a name means renumbering every case in c.
     */
    private val options = m_2.a_2.a(
        "id",
        "ar_model",
        "arPath",
        "id_ones",
        "images",
        "color_id",
        "color_image",
        "color_name",
        "discount_value",
        "model_id",
        "model_name",
        "old_price",
        "packs",
        "price",
        "rating_shoppilot",
        "service_params",
        "url",
        "volume",
        "weight",
    )

    /**
     * One string adapter serves all String fields; the trailing name argument only labels the
     * adapter lookup.
     */
    private val stringAdapter: h_2<String> =
        moshi.f(String::class.java, emptySet(), "id")
    private val listOfStringAdapter: h_2<List<String>?> =
        moshi.f(
            x_2.j(List::class.java, String::class.java),
            emptySet(),
            "images",
        )
    /**
     * The boxed Java classes are used so the adapters deal in Long and Float objects instead of
     * primitives.
     */
    private val longAdapter: h_2<Long> =
        moshi.f(java.lang.Long::class.java, emptySet(), "colorId")
    private val floatAdapter: h_2<Float> =
        moshi.f(java.lang.Float::class.java, emptySet(), "discountValue")
    private val serviceParamsAdapter: h_2<Map<String, ProductServiceParam>?> =
        moshi.f(
            x_2.j(Map::class.java, String::class.java, ProductServiceParam::class.java),
            emptySet(),
            "serviceParams",
        )

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ProductItem").append(')')
    }

    /**
     * Every field starts as null and stays null when its key is absent, so a partial object still
     * builds without error.
     */
    override fun c(reader: m_2): ProductItem {
        var id: String? = null
        var arModel: String? = null
        var arPath: String? = null
        var idOnes: String? = null
        var images: List<String>? = null
        var colorId: Long? = null
        var colorImage: String? = null
        var colorName: String? = null
        var discountValue: Float? = null
        var modelId: String? = null
        var modelName: String? = null
        var oldPrice: Float? = null
        var packs: Float? = null
        var price: Float? = null
        var ratingShoppilot: Float? = null
        var serviceParams: Map<String, ProductServiceParam>? = null
        var url: String? = null
        var volume: Float? = null
        var weight: Float? = null

        reader.d()
        // H reports whether more names remain in the current object, so the loop ends at the
        // closing brace.
        while (reader.H()) {
            when (reader.I0(options)) {
                0 -> id = stringAdapter.c(reader)
                1 -> arModel = stringAdapter.c(reader)
                2 -> arPath = stringAdapter.c(reader)
                3 -> idOnes = stringAdapter.c(reader)
                4 -> images = listOfStringAdapter.c(reader)
                5 -> colorId = longAdapter.c(reader)
                6 -> colorImage = stringAdapter.c(reader)
                7 -> colorName = stringAdapter.c(reader)
                8 -> discountValue = floatAdapter.c(reader)
                9 -> modelId = stringAdapter.c(reader)
                10 -> modelName = stringAdapter.c(reader)
                11 -> oldPrice = floatAdapter.c(reader)
                12 -> packs = floatAdapter.c(reader)
                13 -> price = floatAdapter.c(reader)
                14 -> ratingShoppilot = floatAdapter.c(reader)
                15 -> serviceParams = serviceParamsAdapter.c(reader)
                16 -> url = stringAdapter.c(reader)
                17 -> volume = floatAdapter.c(reader)
                18 -> weight = floatAdapter.c(reader)
                -1 -> {
                    reader.M0()
                    reader.N0()
                }
            }
        }
        // Closes the object opened by d; the reader must be at its end here.
        reader.i()

        return ProductItem(
            id = id,
            arModel = arModel,
            arPath = arPath,
            idOnes = idOnes,
            images = images,
            colorId = colorId,
            colorImage = colorImage,
            colorName = colorName,
            discountValue = discountValue,
            modelId = modelId,
            modelName = modelName,
            oldPrice = oldPrice,
            packs = packs,
            price = price,
            ratingShoppilot = ratingShoppilot,
            serviceParams = serviceParams,
            url = url,
            volume = volume,
            weight = weight,
        )
    }

    /**
     * Writes every key, including null ones, in the same order as the option list.
     */
    override fun j(writer: q_2, value_: ProductItem?) {
        // Only a null ProductItem itself is rejected; wrapping the adapter in nullSafe writes JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.L("id")
        stringAdapter.j(writer, value_.id)
        writer.L("ar_model")
        stringAdapter.j(writer, value_.arModel)
        writer.L("arPath")
        stringAdapter.j(writer, value_.arPath)
        writer.L("id_ones")
        stringAdapter.j(writer, value_.idOnes)
        writer.L("images")
        listOfStringAdapter.j(writer, value_.images)
        writer.L("color_id")
        longAdapter.j(writer, value_.colorId)
        writer.L("color_image")
        stringAdapter.j(writer, value_.colorImage)
        writer.L("color_name")
        stringAdapter.j(writer, value_.colorName)
        writer.L("discount_value")
        floatAdapter.j(writer, value_.discountValue)
        writer.L("model_id")
        stringAdapter.j(writer, value_.modelId)
        writer.L("model_name")
        stringAdapter.j(writer, value_.modelName)
        writer.L("old_price")
        floatAdapter.j(writer, value_.oldPrice)
        writer.L("packs")
        floatAdapter.j(writer, value_.packs)
        writer.L("price")
        floatAdapter.j(writer, value_.price)
        writer.L("rating_shoppilot")
        floatAdapter.j(writer, value_.ratingShoppilot)
        writer.L("service_params")
        serviceParamsAdapter.j(writer, value_.serviceParams)
        writer.L("url")
        stringAdapter.j(writer, value_.url)
        writer.L("volume")
        floatAdapter.j(writer, value_.volume)
        writer.L("weight")
        floatAdapter.j(writer, value_.weight)
        // Closes the object opened by d at the start of the write.
        writer.u()
    }
}
