/*
 * Loads the categories of one section in one language and opens a tapped category through its
 * link. Screen input arrives as Args, put into the fragment arguments by newInstance and read from
 * the SavedStateHandle under the same "args" key. loadCategories shows loading around the fetch,
 * turns IO failures into a connection-error event and other exceptions into an error popup.
 * openCategory wraps the category URL in an Intent and publishes the deeplink resolver's answer as
 * a navigation event.
 */
package ru.eltalin.obbevex.presentation.main.categories_main.categories

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import popup.MessagePopup
import catalog.CategoriesUseCase
import kotlinx.coroutines.launch
import ru.eltalin.obbevex.domain.models.category.Category
import ru.eltalin.obbevex.presentation.main.DeeplinkResolver
import su.ias.obbevex.R
import app.navigation2.ScreenType
import app.livedata.SavedStateHandleKt.getOrThrow
import app.livedata.Event
import app.livedata.postUnit
import app.livedata.postEvent as setEvent
import java.io.IOException

class CategoriesVM(
    handle: SavedStateHandle,
    private val application: Application,
    private val categoriesUseCase: CategoriesUseCase,
    private var deepLinkResolver: DeeplinkResolver
) : ViewModel() {
    /**
     * Parcel layout is category, then screenType; createFromParcel must read in that same order.
     */
    class Args(
        val category: Category,
        val screenType: ScreenType?
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(category, flags)
            dest.writeParcelable(screenType, flags)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Args> {
            /**
             * category is asserted non-null when read back, while screenType may come back null.
             */
            override fun createFromParcel(parcel: Parcel): Args =
                Args(parcel.readParcelable(Args::class.java.classLoader)!!, parcel.readParcelable(Args::class.java.classLoader))

            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
        }
    }

    private val _loading = MutableLiveData<Boolean>()
    private val _connectionError = MutableLiveData<Event<Unit>>()
    private val _errorMessage = MutableLiveData<Event<MessagePopup.Args>>()
    private val _categories = MutableLiveData<List<Category>>()
    private val _navigation = MutableLiveData<Event<Pair<*, *>?>>()
    val loading = _loading as LiveData<Boolean>
    val connectionError = _connectionError as LiveData<Event<Unit>>
    val errorMessage = _errorMessage as LiveData<Event<MessagePopup.Args>>
    val categories = _categories as LiveData<List<Category>>
    val navigation = _navigation as LiveData<Event<Pair<*, *>?>>
    /**
     * The key must match the one newInstance uses for the fragment arguments.
     */
    val args: Args = getOrThrow(handle, "args")

    fun loadCategories(lang: String, sectionId: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, which is why the LiveData values are set
            // directly here.
            _loading.value = true
            try {
                // A successful fetch replaces the whole list.
                _categories.value = categoriesUseCase.getCategories(lang, sectionId)
            } catch (e: IOException) {
                e.printStackTrace()
                // Loading stays on here; the assignment after the try turns it off for this path
                // too.
                _connectionError.postUnit()
            } catch (e: Exception) {
                e.printStackTrace()
                _loading.value = false
                _errorMessage.setEvent(
                    MessagePopup.Args(MessagePopup.Action.ERROR, e.message ?: application.getString(R.string.error), null)
                )
            }
            // Runs after success and after either catch, since neither rethrows.
            _loading.value = false
        }
    }

    fun openCategory(category: Category) {
        val intent = Intent().setData(Uri.parse(category.url))
        // The resolver's result is wrapped and sent even when it is null.
        _navigation.setEvent(deepLinkResolver.resolveTarget(intent))
    }

    companion object {
        fun newInstance(args: Args): Fragment = CategoriesFragment().apply {
            arguments = bundleOf("args" to args)
        }
    }
}
