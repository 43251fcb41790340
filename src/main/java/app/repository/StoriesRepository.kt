/*
 * The two getStories overloads differ by argument. With no argument it gives a Flow that may emit
 * null; with a region id it is a one-shot suspending fetch of a StoriesResponse.
 */
package app.repository

import kotlinx.coroutines.flow.Flow
import ru.eltalin.obbevex.domain.models.stories.StoriesResponse

/** Stories as the home screen uses them. Implemented by app.data.ReadStoriesRepositoryImpl. */
interface StoriesRepository {
    /** Ids of the stories the user has read. */
    fun getStories(): Flow<List<String>?>
    suspend fun getStories(regionId: Long): StoriesResponse
}
