/*
 * A contract combining a flow of read story ids, a suspend write that marks one story read, and a
 * suspend fetch of stories by category id.
 */
package xl

import kotlinx.coroutines.flow.Flow
import ru.eltalin.obbevex.domain.models.stories.StoriesResponse

/** Stories of a region from the server, and the ids of the stories the user has read (kept on the device). Implemented by app.data.ReadStoriesRepositoryImpl. */
interface ReadStoriesRepository {
    fun observeReadStories(): Flow<List<String>?>
    suspend fun markStoryRead(storyId: String?)
    suspend fun fetchStories(categoryId: Long): StoriesResponse
}
