/*
 * Sends item requests to the service API on the IO dispatcher. If the response sets its error
 * flag, an ApiException is thrown; otherwise the response message is returned.
 */
package app.data

import app.auth.AppServiceProvider
import repositories.BonusesRepository
import app.error.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CatalogRepository(private val appServiceProvider: AppServiceProvider): BonusesRepository {

    override suspend fun fetchItem(
        userHash: String?,
        id: Long
    ): String? = withContext(Dispatchers.IO) {
        val response = appServiceProvider.api.sendBonuses(userHash.orEmpty(), id).data
        // The same message field serves as the exception text on error and as the result on
        // success.
        if (response.error) throw ApiException(response.message)
        response.message
    }

    override suspend fun fetchItemByKey(
        key: String?,
        id: Long
    ): String? = withContext(Dispatchers.IO) {
        val response = appServiceProvider.api.setRewardCode(id, key.orEmpty()).data
        if (response.error) throw ApiException(response.message)
        response.message
    }

}
