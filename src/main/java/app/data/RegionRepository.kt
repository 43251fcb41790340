/*
 * Loads one level of child categories for a region from the API on the IO dispatcher. A response
 * error flag becomes an ApiException. A NetworkException is logged through LogsRepository with a
 * rebuilt endpoint string and then replaced by a plain Exception.
 */
package app.data

import app.auth.AppServiceProvider
import app.domain.RegionSource
import app.error.ApiException
import app.logs.LogsRepository
import error.NetworkException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegionRepository(
    private val appServiceProvider: AppServiceProvider,
    private val logsRepository: LogsRepository
): RegionSource {

    override suspend fun fetchRegionCategories(
        region: Long,
        parentCategory: String?,
        section: String?,
        clearHistory: Boolean?
    ) = withContext(Dispatchers.IO) {
        try {
            val response = appServiceProvider.api.getCategories(
                region,
                parentCategory,
                section,
                1,
                clearHistory
            ).data
            if (response.error) throw ApiException(response.message)
            response.categories
        } catch (ex: NetworkException) {
            val msg = ex.localizedMessage
            // A null or blank parent selects the section form. For example, region 5 with section
            // abc yields regionId/5/?sectionId=abc&depthSize=1.
            val byParent = parentCategory == null || parentCategory.isBlank()
            // Rebuild the requested endpoint so the failure can be logged
            val method = buildString {
                append("regionId/")
                append(region)
                if (byParent) append("/?sectionId=")
                else append("/?parentId=")
                if (byParent) append(section)
                else append(parentCategory)
                // Matches the depth value 1 passed to getCategories above.
                append("&depthSize=1")
            }
            logsRepository.postRegionLog(region, method, msg)
            throw Exception()
        }
    }

}
