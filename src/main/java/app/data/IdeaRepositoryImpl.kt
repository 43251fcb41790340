/*
 * Loads the ideas for one idea id, title and slug on the IO dispatcher, always asking for the
 * IMAGE_SIZE_640_640 image size.
 */
package app.data

import app.error.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.image.ImageSize
import app.repository.IdeaRepository
import app.auth.AppServiceProvider

class IdeaRepositoryImpl(private val appServiceProvider: AppServiceProvider) : IdeaRepository {
    override suspend fun fetchIdeaImage(ideaId: Long, title: String, slug: String) =
        withContext(Dispatchers.IO) {
            val result = appServiceProvider.api.getInteriorDesign(
                ideaId,
                title,
                slug,
                ImageSize.IMAGE_SIZE_640_640.value
            ).data
            // A set error flag becomes an ApiException with the response message; otherwise only
            // the ideas list of the response is returned.
            if (result.error) throw ApiException(result.message)
            result.ideas
        }
}
