/*
 * Loads one news article by id for the user's region, with the same loading state and
 * network-error events as the list's view model. The id comes from NewsArgs in the saved state
 * under "args", and the companion builds the fragment with the same key. Only the first entry of
 * the response is shown; a null or empty response leaves news without a value, so the screen stays
 * blank once the loader hides.
 */
package ru.eltalin.obbevex.presentation.main.profile.news_list.news

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.NewsSource
import app.livedata.Event
import app.livedata.getOrThrow
import app.livedata.postUnit
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import repository.RegionRepository
import ru.eltalin.obbevex.domain.models.news.News
import java.net.ConnectException
import java.net.UnknownHostException

/** One news article, by its id, in the user's region (region 1 while none is chosen). */
class NewsVM(
    handle: SavedStateHandle,
    private val newsSource: NewsSource,
    private val regionRepository: RegionRepository,
) : ViewModel() {

    /**
     * Read under "args", the key that newInstance writes.
     */
    val args: NewsArgs = handle.getOrThrow("args")

    @Parcelize
    class NewsArgs(val id: String) : Parcelable

    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    private val newsState = MutableLiveData<News>()
    val news: LiveData<News> = newsState

    private val ioExceptionEvent = MutableLiveData<Event<Unit>>()
    val ioException: LiveData<Event<Unit>> = ioExceptionEvent

    fun loadNews() {
        viewModelScope.launch {
            loadingState.value = true
            try {
                // The source answers with a list, and only its first entry is used; for a null or
                // empty list nothing is set.
                newsSource.getNewsArticle(regionRepository.getRegion()?.id ?: 1L, args.id)
                    ?.firstOrNull()
                    ?.let { newsState.value = it }
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                ioExceptionEvent.postUnit()
            } catch (e: ConnectException) {
                e.printStackTrace()
                ioExceptionEvent.postUnit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached after every outcome, so the loader always hides.
            loadingState.value = false
        }
    }

    companion object {
        fun newInstance(args: NewsArgs): Fragment = NewsFragment().apply {
            // The "args" key must match the handle lookup above.
            arguments = bundleOf("args" to args)
        }

        /**
         * Builds the same fragment as newInstance.
         */
        fun create(args: NewsArgs): Fragment = newInstance(args)
    }
}
