/*
 * Keeps two short query lists in SharedPreferences as JSON string arrays, exposes them through
 * StateFlows, and uploads a picked image for a visual product search. The history list is read
 * once at construction into historyFlow, and addToHistory and clearHistory update the flow and the
 * stored JSON together. addToRecent only rewrites preferences and raises recentPending, so
 * recentFlow changes only when loadRecentProducts next runs. Image search reads the URI's name and
 * size, then streams its bytes into a multipart request through UriRequestBody.
 */
package app.data

import android.annotation.SuppressLint
import android.app.Application
import android.content.ContentResolver
import android.content.SharedPreferences
import android.net.Uri
import android.provider.OpenableColumns
import app.auth.AppServiceProvider
import app.error.ApiException
import app.image.ImageSize
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import okio.source
import ru.eltalin.obbevex.domain.models.BaseDataWrapper
import ru.eltalin.obbevex.domain.models.product.ProductResponse

class SearchRepository(
    private val application: Application,
    private val appServiceProvider: AppServiceProvider,
    private val searchHistorySharedPreferences: SharedPreferences,
    private val searchRecentlySharedPreferences: SharedPreferences,
    moshi: Moshi
) : repository.SearchRepository {

    /**
     * Both adapters share this List<String> type, so stored values are plain JSON string arrays.
     */
    private val listType = Types.newParameterizedType(List::class.java, String::class.java)
    private val historyAdapter = moshi.adapter<List<String>>(listType)
    private val recentAdapter = moshi.adapter<List<String>>(listType)

    /**
     * Filled during construction. Null means nothing is stored or the JSON failed to parse, while
     * clearHistory leaves an empty list instead.
     */
    private val historyFlow = MutableStateFlow<List<String>?>(loadHistoryList())

    override val history: Flow<List<String>?>
        get() = historyFlow

    /**
     * Holds fetched product models, not the stored query strings.
     */
    private val recentFlow = MutableStateFlow<List<*>>(emptyList<Any>())

    override val recent: Flow<List<*>>
        get() = recentFlow

    // Set whenever the stored recent list changes, so the products are only reloaded then.
    private var recentPending = true

    /**
     * Uses the name "file.tmp" when the URI query yields nothing, and then the length stays null.
     * A response flagged as an error becomes an ApiException with the server message.
     */
    override suspend fun searchByImage(shopId: Long, uri: Uri): ProductResponse =
        withContext(Dispatchers.IO) {
            val contentResolver = application.contentResolver

            val fileInfo = contentResolver.queryFileInfo(uri)
            val name = fileInfo?.first ?: "file.tmp"

            val body = uri.createRequestBody(contentResolver, fileInfo?.second)

            val content = MultipartBody.Part.createFormData("image", name, body)
            val cat = "spider_vsearch".toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val android = "android".toRequestBody("multipart/form-data".toMediaTypeOrNull())

            val response = appServiceProvider.api.getPicturesSearch(shopId, cat, android, content)
            val data = response.data

            if (data.error) {
                throw ApiException(data.message)
            }

            data
        }

    override suspend fun loadRecentProducts(catalogId: Long) {
        withContext(Dispatchers.IO) {
            // With nothing added since the last load, returns without a request and leaves
            // recentFlow as it is.
            if (!recentPending) {
                return@withContext
            }

            // Cleared before the request, so if the request throws, later calls skip loading until
            // addToRecent runs again.
            recentPending = false

            val nomenclatures = loadRecentList()

            // A missing, unreadable or empty stored list yields an empty product list.
            if (nomenclatures.isNullOrEmpty()) {
                recentFlow.value = emptyList<Any>()
                return@withContext
            }

            val products = appServiceProvider
                .api
                .getModelProducts(
                    catalogId,
                    nomenclatures,
                    ImageSize.IMAGE_SIZE_50_50.value
                )
                .data
                .models
                ?.toMutableList()
                ?.apply {
                    // Shuffled, so the display order does not follow the stored query order.
                    shuffle()
                }

            recentFlow.value = products ?: emptyList<Any>()
        }
    }

    /**
     * Moves the query to the front and caps the list at five. For [a,b,c,d,e], adding f drops e
     * and gives [f,a,b,c,d], while adding c gives [c,a,b,d,e]. Null or blank queries are ignored,
     * and exceptions are printed, not thrown.
     */
    override suspend fun addToHistory(query: String?) {
        withContext(Dispatchers.IO) {
            try {
                if (query == null || query.isBlank()) {
                    return@withContext
                }

                val list: MutableList<String> = historyFlow.value?.toMutableList() ?: mutableListOf()
                val result = mutableListOf<String>()

                if (list.contains(query)) {
                    // Every copy equal to the query moves ahead, and the rest keep their order.
                    list.filter { it == query }.forEach { result.add(it) }
                    list.filter { it != query }.forEach { result.add(it) }
                } else {
                    if (list.size == 5) {
                        list.removeAt(list.lastIndex)
                    }

                    result.add(query)
                    result.addAll(list)
                }

                historyFlow.value = result
                searchHistorySharedPreferences.edit().putString(SEARCH_HISTORY_KEY, historyAdapter.toJson(result)).apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override suspend fun clearHistory() {
        withContext(Dispatchers.IO) {
            try {
                historyFlow.value = emptyList()
                // Putting null removes the key, so the next construction loads null history.
                searchHistorySharedPreferences.edit().putString(SEARCH_HISTORY_KEY, null).apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same front-move rule as addToHistory, but capped at ten and read from preferences rather
     * than from a flow.
     */
    override suspend fun addToRecent(query: String?) {
        withContext(Dispatchers.IO) {
            try {
                if (query.isNullOrBlank()) {
                    return@withContext
                }

                val list: MutableList<String> = loadRecentList()?.toMutableList() ?: mutableListOf()
                val result = mutableListOf<String>()

                if (list.contains(query)) {
                    list.filter { it == query }.forEach { result.add(it) }
                    list.filter { it != query }.forEach { result.add(it) }
                } else {
                    if (list.size == 10) {
                        list.removeAt(list.lastIndex)
                    }

                    result.add(query)
                    result.addAll(list)
                }

                recentPending = true
                searchRecentlySharedPreferences.edit().putString(SEARCH_RECENTLY_KEY, recentAdapter.toJson(result)).apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun loadHistoryList(): List<String>? {
        return try {
            val json = searchHistorySharedPreferences.getString(SEARCH_HISTORY_KEY, null)
            if (json != null) {
                historyAdapter.fromJson(json)
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Returns null when nothing is stored or the JSON cannot be parsed.
     */
    private fun loadRecentList(): List<String>? {
        return try {
            val json = searchRecentlySharedPreferences.getString(SEARCH_RECENTLY_KEY, null)
            if (json != null) {
                recentAdapter.fromJson(json)
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }
    }

    companion object {

        private const val SEARCH_HISTORY_KEY = "search_history_key"
        private const val SEARCH_RECENTLY_KEY = "search_recently_key"
    }
}

/**
 * Reads the display name and size from the first row. A null cursor gives null, and use closes the
 * cursor.
 */
@SuppressLint("Recycle")
private fun ContentResolver.queryFileInfo(uri: Uri): Pair<String?, Long>? =
    query(uri, null, null, null, null)?.use {
        val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)

        it.moveToFirst()

        Pair(it.getString(nameIndex), it.getLong(sizeIndex))
    }

private fun Uri.createRequestBody(contentResolver: ContentResolver, length: Long?): RequestBody =
    UriRequestBody(contentResolver, this, length)

private class UriRequestBody(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val length: Long?
) : RequestBody() {

    // -1 tells OkHttp the length is unknown.
    override fun contentLength() = length ?: -1

    override fun contentType() = resolver.getType(uri)?.toMediaTypeOrNull()

    override fun writeTo(sink: BufferedSink) {
        // Opens a fresh stream on each write, so the body can be written more than once. A null
        // stream writes nothing.
        resolver.openInputStream(uri)?.source()?.use(sink::writeAll)
    }
}
