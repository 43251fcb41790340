package app.product2

import ru.eltalin.obbevex.domain.models.product.ProductResponse

/**
 * [ProductListUseCase.load] of a list type alone (no search, sort, filter or page), typed: the
 * decompiled suspend function returns Any?.
 */
suspend fun ProductListUseCase.load(type: String?): ProductResponse =
    load(type, null, null, null, null) as ProductResponse
