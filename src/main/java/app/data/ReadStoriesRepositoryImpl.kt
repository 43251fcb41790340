/*
 * Tracks the ids of stories the user has read and fetches a category's stories from the API. Read
 * ids live in a state flow that is seeded from a JSON string list in SharedPreferences and written
 * back whenever a new id is marked. The two getStories overloads only delegate to the observe and
 * fetch methods, so both interfaces share the same state and the same network call.
 */
package app.data

import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.error.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.image.ImageSize
import app.repository.StoriesRepository
import ru.eltalin.obbevex.domain.models.stories.StoriesResponse
import xl.ReadStoriesRepository
import app.auth.AppServiceProvider
import java.lang.reflect.ParameterizedType

class ReadStoriesRepositoryImpl(
    private val appServiceProvider: AppServiceProvider,
    private val storiesSharedPreferences: SharedPreferences,
    moshi: Moshi
) : ReadStoriesRepository, StoriesRepository {

    private val listType: ParameterizedType = Types.newParameterizedType(
        List::class.java,
        String::class.java
    )

    private val adapter: JsonAdapter<List<String>> = moshi.adapter(listType)

    /**
     * This must stay below adapter, because loadReadStories uses adapter while the constructor is
     * still running.
     */
    private val readStories = MutableStateFlow<List<String>?>(loadReadStories())

    override fun observeReadStories(): Flow<List<String>?> = readStories

    override suspend fun markStoryRead(storyId: String?) {
        withContext(Dispatchers.IO) {
            try {
                // Null or blank ids and ids already in the list are ignored, so the list never
                // holds duplicates and preferences are not rewritten for them.
                if (storyId.isNullOrBlank() || readStories.value?.contains(storyId) == true) return@withContext

                // Newest read story goes first
                val updatedList = mutableListOf<String>().apply {
                    add(storyId)
                    // Example: with a stored list [b, a], marking c gives [c, b, a].
                    addAll(readStories.value?.toMutableList().orEmpty())
                }

                // The flow is updated before saving, so observers see the new id even if the save
                // fails; any exception is only printed.
                readStories.value = updatedList

                val json = adapter.toJson(updatedList)
                storiesSharedPreferences.edit()
                    .putString(READ_STORIES_KEY, json)
                    .apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override suspend fun fetchStories(categoryId: Long) = withContext(Dispatchers.IO) {
        val result = appServiceProvider.api.getStories(
            categoryId,
            1,
            1000000,
            ImageSize.IMAGE_SIZE_166_166.value,
            ImageSize.IMAGE_SIZE_640_640.value
        ).data
        // A set error flag becomes an ApiException; otherwise the whole response is returned.
        if (result.error) throw ApiException(result.message)
        result
    }

    override fun getStories(): Flow<List<String>?> = observeReadStories()

    override suspend fun getStories(regionId: Long): StoriesResponse = fetchStories(regionId)

    fun loadReadStories(): List<String>? =
        try {
            // A missing key gives null, and malformed JSON is caught and also gives null, so the
            // flow starts at null rather than at an empty list.
            storiesSharedPreferences.getString(READ_STORIES_KEY, null)?.let(adapter::fromJson)
        } catch (e: Exception) {
            null
        }

    private companion object {
        const val READ_STORIES_KEY = "read_stories_key"
    }
}
