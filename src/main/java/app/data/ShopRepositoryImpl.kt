/*
 * Requests shops for one shop id on Dispatchers.IO. It throws ApiException with the server's
 * message when the response flags an error, and otherwise returns the response's shops.
 */
package app.data

import app.auth.AppServiceProvider
import app.error.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import xl.ShopRepository

class ShopRepositoryImpl(
    private val appServiceProvider: AppServiceProvider
) : ShopRepository {

    override suspend fun fetchShop(shopId: Long) = withContext(Dispatchers.IO) {
        val response = appServiceProvider.api.getShops(shopId)

        if (response.data.error) throw ApiException(response.data.message)

        return@withContext response.data.shops
    }

}
