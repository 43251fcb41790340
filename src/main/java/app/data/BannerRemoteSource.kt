package app.data

import app.auth.AppServiceProvider
import app.domain.BannerSource
import app.image.ImageSize
import app.error.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.eltalin.obbevex.domain.models.banner.Banner

/**
 * Loads banners from the remote API held by appServiceProvider.
 */
class BannerRemoteSource(
    private val appServiceProvider: AppServiceProvider,
) : BannerSource {

    override suspend fun loadBanners(
        userId: Long,
        token: String?,
        cityAlias: String,
        cityUrl: String
    ): List<Banner> = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO; userId is sent as regionId and a null token as an empty type.
        val response = appServiceProvider.api.getBanners(
            regionId = userId,
            type = token.orEmpty(),
            previewPicSize = ImageSize.IMAGE_SIZE_640_640.value,
            bannerFor = cityAlias,
            value = cityUrl,
        ).data

        // An error flag throws ApiException carrying the response message.
        if (response.error) {
            throw ApiException(response.message)
        }

        // A missing banner list becomes empty, never null.
        response.banners ?: emptyList()
    }
}
