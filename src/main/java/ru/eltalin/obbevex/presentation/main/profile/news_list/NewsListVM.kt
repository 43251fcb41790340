/*
 * Loads the news list for the user's region in a coroutine and exposes the loading state, the list
 * and one-shot network-error events. An unknown host or a refused connection sends an ioException
 * event; any other exception is only logged, and the list stays as it was.
 */
package ru.eltalin.obbevex.presentation.main.profile.news_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.NewsSource
import app.livedata.Event
import app.livedata.postUnit
import kotlinx.coroutines.launch
import repository.RegionRepository
import ru.eltalin.obbevex.domain.models.news.News
import java.net.ConnectException
import java.net.UnknownHostException

/** The news of the user's region (region 1 while none is chosen). */
class NewsListVM(
    private val newsSource: NewsSource,
    private val regionRepository: RegionRepository,
) : ViewModel() {

    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    private val newsState = MutableLiveData<List<News>>()
    val news: LiveData<List<News>> = newsState

    private val ioExceptionEvent = MutableLiveData<Event<Unit>>()
    val ioException: LiveData<Event<Unit>> = ioExceptionEvent

    fun loadNews() {
        viewModelScope.launch {
            loadingState.value = true
            try {
                // A null response becomes an empty list, so the screen shows its empty view and
                // not stale rows.
                newsState.value = newsSource.getNews(regionRepository.getRegion()?.id ?: 1L).orEmpty()
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                ioExceptionEvent.postUnit()
            } catch (e: ConnectException) {
                e.printStackTrace()
                ioExceptionEvent.postUnit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached after every outcome, because no catch rethrows, so the loader always hides.
            loadingState.value = false
        }
    }
}
