package ru.eltalin.obbevex.domain.models.product

import yc.h_2
import yc.m_2
import yc.q_2
import yc.t_2

/** Сгенерированный JSON-адаптер для ProductDelivery. */
class ProductDeliveryJsonAdapter(
    moshi: t_2,
) : h_2<ProductDelivery>() {
    /**
     * Index in this list is what the reader's selection returns, so the order must match the cases
     * in the read loop: 0 is detail, 1 is preview.
     */
    private val options = m_2.a_2.a("detail", "preview")

    private val stringAdapter: h_2<String> =
        moshi.f(String::class.java, emptySet(), "detail")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ProductDelivery").append(')')
    }

    override fun c(reader: m_2): ProductDelivery {
        var detail: String? = null
        var preview: String? = null

        // Fields missing from the JSON stay null, and unknown names are skipped.
        reader.d()
        while (reader.H()) {
            when (reader.I0(options)) {
                0 -> detail = stringAdapter.c(reader)
                1 -> preview = stringAdapter.c(reader)
                -1 -> {
                    reader.M0()
                    reader.N0()
                }
            }
        }
        reader.i()

        return ProductDelivery(
            detail = detail,
            preview = preview,
        )
    }

    /**
     * A null value itself is rejected here; null fields are passed on to the string adapter as
     * they are.
     */
    override fun j(writer: q_2, value_: ProductDelivery?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.L("detail")
        stringAdapter.j(writer, value_.detail)
        writer.L("preview")
        stringAdapter.j(writer, value_.preview)
        writer.u()
    }
}
