package app.data

import ek.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.image.ImageSize
import xl.IdeaRepository
import app.auth.AppServiceProvider

class IdeaRepositoryImpl(private val appServiceProvider: AppServiceProvider) : IdeaRepository {
    override suspend fun fetchIdeaImage(ideaId: Long, title: String, slug: String) =
        withContext(Dispatchers.IO) {
            val result = appServiceProvider.obbevexApi().getIdeaImage(
                ideaId,
                title,
                slug,
                ImageSize.IMAGE_SIZE_640_640.value
            ).data
            if (result.error) throw ApiException(result.message)
            result.ideas
        }
}
