/*
 * Answers whether a product was shown in AR by asking ProductModelLoader.isDownloaded with the
 * same id.
 */
package ru.eltalin.obbevex.presentation.base.service

/** Whether a product was shown in AR this session: ProductModelLoader records each product it shows. */
object ArViewTracker {
    @JvmStatic
    fun wasViewedInAr(productId: String?): Boolean = ProductModelLoader.isDownloaded(productId)
}
