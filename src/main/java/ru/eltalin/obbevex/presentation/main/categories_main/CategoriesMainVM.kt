/*
 * Backs the main categories screen by loading root-section banners and top-level categories
 * through use cases inside viewModelScope, then exposing them as LiveData. One-time reactions such
 * as navigation, errors, popups and banner targets are wrapped in Event. handleBanner sends each
 * banner tap to one of several event streams according to the banner's link type. openCategory
 * turns a category tap into an Intent, which the deeplink resolver maps to a navigation event.
 * Screen arguments travel as a Parcelable Args under the "args" key: createFragment writes it and
 * the SavedStateHandle reads it back, so both sides must use that same key.
 */
package ru.eltalin.obbevex.presentation.main.categories_main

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
import banners.GetBannersUseCase
import catalog.CategoriesUseCase
import java.io.IOException
import kotlinx.coroutines.launch
import app.livedata.Event
import app.livedata.getOrDefault
import app.livedata.LiveDataEventsKt.postEvent
import app.livedata.LiveDataEventsKt.postUnit
import app.navigation2.ScreenType
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.banner.Banner
import ru.eltalin.obbevex.domain.models.category.Category
import ru.eltalin.obbevex.domain.models.product.Product
import ru.eltalin.obbevex.presentation.main.DeeplinkResolver
import ru.eltalin.obbevex.presentation.main.profile.news_list.news.NewsVM
import su.ias.obbevex.R
import types.BannerType
import types.SectionType

class CategoriesMainVM(
    handle: SavedStateHandle,
    private val application: Application,
    private val categoriesUseCase: CategoriesUseCase,
    private val getBannersUseCase: GetBannersUseCase,
    private var deepLinkResolver: DeeplinkResolver
) : ViewModel() {

    /**
     * Falls back to MAIN_TYPE when the handle holds no "args" entry, which matches the default
     * that createFragment writes when it is given null.
     */
    val args: Args = handle.getOrDefault("args", Args(ScreenType.MAIN_TYPE))
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    // Signals that a categories load has finished
    private val _refreshing = MutableLiveData<Event<Unit>>()
    val refreshing: LiveData<Event<Unit>> = _refreshing
    private val _error = MutableLiveData<Event<Unit>>()
    val error: LiveData<Event<Unit>> = _error
    private val _message = MutableLiveData<Event<MessagePopup.Args>>()
    val message: LiveData<Event<MessagePopup.Args>> = _message
    private val _sections = MutableLiveData<List<Banner>>()
    val sections: LiveData<List<Banner>> = _sections
    private val _product = MutableLiveData<Event<Any>>()
    val product: LiveData<Event<Any>> = _product
    private val _models = MutableLiveData<Event<Any>>()
    val models: LiveData<Event<Any>> = _models
    private val _news = MutableLiveData<Event<Any>>()
    val news: LiveData<Event<Any>> = _news
    private val _section = MutableLiveData<Event<Category>>()
    val section: LiveData<Event<Category>> = _section
    private val _url = MutableLiveData<Event<Any>>()
    val url: LiveData<Event<Any>> = _url
    private val _categories = MutableLiveData<List<Category>>()
    val categories: LiveData<List<Category>> = _categories
    private val _navigation = MutableLiveData<Event<Pair<*, *>?>>()
    val navigation: LiveData<Event<Pair<*, *>?>> = _navigation


    fun openCategory(category: Category) {
        // The category URL is placed in the Intent's data so the resolver can choose a destination
        // from it. The navigation stream's type allows the posted target to be null.
        val deepLink = Intent().apply { data = Uri.parse(category.url) }
        postEvent(_navigation, deepLinkResolver.resolveTarget(deepLink))
    }

    fun loadSections() {
        viewModelScope.launch {
            try {
                // Only banners of the root section type are requested, and each successful load
                // replaces the whole list.
                val nsections = getBannersUseCase.getBanners(SectionType.SECTION_ROOT.value)
                _sections.value = nsections
            } catch (e: IOException) {
                e.printStackTrace()
                postUnit(_error)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    // Routes a banner to the screen matching its link type
    fun handleBanner(banner: Banner?) {
        if (banner == null) return
        val type = banner.linkType
        // Each branch that reaches the final post assigns both liveData and the object. A branch
        // whose data check fails returns early, so nothing is posted for an incomplete banner. For
        // example, a DETAIL banner with a blank linkId returns without posting.
        val liveData: MutableLiveData<Event<Any>>
        val `object`: Any
        if (type == BannerType.DETAIL.value) {
            if (banner.linkId.isNullOrBlank()) return
            liveData = _product
            `object` = Product(banner.linkId)
        } else if (type == BannerType.MODELS.value) {
            if (banner.models.isNullOrEmpty()) return
            liveData = _models
            `object` = banner.models!!
        } else if (type == BannerType.PRESS.value) {
            if (banner.linkId.isNullOrEmpty()) return
            liveData = _news
            `object` = NewsVM.NewsArgs(banner.linkId!!)
        } else if (type == BannerType.SECTION.value) {
            // SECTION posts to its own stream and returns at once, because _section carries a
            // Category rather than Any.
            if (!banner.linkId.isNullOrEmpty()) {
                postEvent(_section, Category(banner.linkId))
            }
            return
        } else if (type == BannerType.URL.value) {
            if (banner.url.isNullOrBlank()) return
            liveData = _url
            `object` = banner.url!!
        } else return
        postEvent(liveData, `object`)
    }

    fun loadCategories() {
            viewModelScope.launch {
                // The loading flag is raised before the request starts and lowered at the end,
                // whatever the outcome.
                _isLoading.value = true
                try {
                    val ncategories = categoriesUseCase.getCategories("0", null)
                    _categories.value = ncategories

                } catch (e: IOException) {
                    e.printStackTrace()
                    postUnit(_error)
                } catch (e: Exception) {
                    // For non-IO failures, the popup shows the exception's message, or the generic
                    // error string when that message is null.
                    e.printStackTrace()
                    _isLoading.value = false
                    postEvent(
                        _message,
                        MessagePopup.Args(
                            MessagePopup.Action.ERROR,
                            e.message ?: application.getString(R.string.error),
                            null
                        )
                    )
                }
                // Both catch blocks swallow their exception, so this line runs after a success and
                // after either kind of failure. Observers therefore always see the refresh end.
                postUnit(_refreshing)
                _isLoading.value = false
            }
        }

    /**
     * Only the screen type is parcelled. createFromParcel reads it back with this class's class
     * loader, so what writeToParcel writes must match what it reads.
     */
    class Args(
        val type: ScreenType?
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeParcelable(type, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                override fun createFromParcel(parcel: Parcel): Args =
                    Args(parcel.readParcelable(Args::class.java.classLoader))
                override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        fun createFragment(args: Args?): Fragment {
            val fragment: Fragment = CategoriesMainFragment()
            // A null args is replaced by the MAIN_TYPE default under the same "args" key that the
            // view model reads.
            val bundle = bundleOf("args" to (args ?: Args(ScreenType.MAIN_TYPE)))
            fragment.arguments = bundle
            return fragment
        }
    }
}
