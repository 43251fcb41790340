/*
 * Reads product list JSON through a plain Moshi adapter for BaseDataWrapper of ProductResponse. No
 * custom adapters are added to the builder, so the models' own adapters do the reading. One test
 * reads a full reply and checks names, numbers and nested maps. The other shows that a null error
 * flag fails the parse rather than taking a default.
 */
package ru.eltalin.obbevex.domain.models.product

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import result.Outcome
import ru.eltalin.obbevex.domain.models.BaseDataWrapper

/** A product list response as the server sends it, read by the models' own JSON adapters. */
class ProductListResponseJsonTest {

    /**
     * newParameterizedType is needed because the wrapper's class alone would lose its type
     * argument.
     */
    private val adapter = Moshi.Builder().build().adapter<BaseDataWrapper<ProductResponse>>(
        Types.newParameterizedType(BaseDataWrapper::class.java, ProductResponse::class.java)
    )

    @Test
    fun readsTheFieldsThatTheProductListShows() {
        // The adapters must skip unknown_key without error and read whole numbers such as
        // old_price 2500 into floats.
        val json = """
            {"status": "success", "data": {
              "models": [{"id": "m1", "name": "Oak chair", "preview_image": "http://127.0.0.1/img/m1.png",
                "rating": 4, "unknown_key": [1, 2],
                "items": {"i1": {"id": "i1", "price": 1990.5, "old_price": 2500, "color_name": "Oak"}}}],
              "pagination": {"curPage": 1, "itemsCount": 25, "pagesCount": 3, "pageSize": 10},
              "sort_list": [{"by": "price", "order": "asc", "title": "By price", "sort": 1}],
              "error": false, "TimeStamp": 1700000000}}
        """.trimIndent()

        val response = adapter.fromJson(json)!!

        assertEquals(Outcome.success, response.status)
        val product = response.data!!.models!!.single()
        assertEquals("Oak chair", product.name)
        assertEquals("http://127.0.0.1/img/m1.png", product.previewImage)
        // A rating of 4 in the JSON reads as a Long.
        assertEquals(4L, product.rating)
        val item = product.items!!.getValue("i1")
        assertEquals(1990.5f, item.price)
        assertEquals(2500f, item.oldPrice)
        assertEquals("Oak", item.colorName)
        assertEquals(3, response.data!!.pagination!!.pagesCount)
        assertEquals(1700000000, response.data!!.timeStamp)
    }

    @Test
    fun rejectsAResponseWhoseErrorFlagIsNull() {
        val json = """{"status": "success", "data": {"models": [], "error": null}}"""

        val thrown = runCatching { adapter.fromJson(json) }.exceptionOrNull()

        assertTrue(thrown is JsonDataException)
        // The exception message names the field that failed.
        assertTrue(thrown!!.message!!.contains("error"))
    }
}
