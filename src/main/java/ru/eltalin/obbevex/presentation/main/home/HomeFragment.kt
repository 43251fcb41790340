/*
 * Connects HomeVM's LiveData to the home screen's lists and sends its events on to navigation and
 * dialogs. onViewCreated builds the lists, subscribes the feed, event and search observers, and
 * registers HomeVM as the listener for dialog and stories results. checkRegion and
 * initRemoteConfig run only for the first view. loadFeed asks the view model for every section at
 * once, and it runs again from the retry view, after a region change and on the fallback event.
 * Events are handled once each through observeEvent, and openTarget turns deep-link targets into
 * destinations.
 */
package ru.eltalin.obbevex.presentation.main.home

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.banners.BannerAdapter
import app.categories.CategoriesAdapter
import app.livedata.Event
import app.navigation3.NavigationUtilsKt.navigateSafely
import app.navigation3.NavigationUtilsKt.navigateWithArgs
import app.pool.IdeaColorsAdapter
import app.pool.IdeaItemsAdapter
import app.product2.ProductListUseCase
import app.ui.binding.FragmentHomeBinding
import app.ui.ext.loadUrl
import app.navigation2.ScreenType
import kotlin.jvm.internal.Ref
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.banner.Banner
import ru.eltalin.obbevex.domain.models.category.Category
import ru.eltalin.obbevex.domain.models.product.Product
import ru.eltalin.obbevex.domain.models.product.ProductItem
import ru.eltalin.obbevex.domain.models.set.Set
import ru.eltalin.obbevex.domain.models.stories.Stories
import ru.eltalin.obbevex.presentation.main.DeeplinkResolver
import ru.eltalin.obbevex.presentation.main.home.current_region.CurrentRegionRequestVM
import ru.eltalin.obbevex.presentation.main.home.location_permission.LocationPermissionRequestVM
import ru.eltalin.obbevex.presentation.main.home.stories.StoriesVM
import ru.eltalin.obbevex.presentation.main.home.update_dialog.HomeUpdateVM
import ru.eltalin.obbevex.presentation.main.products.ProductsVM
import ru.eltalin.obbevex.presentation.main.products.product.ProductVM
import ru.eltalin.obbevex.presentation.main.products_set.ProductsSetVM
import ru.eltalin.obbevex.presentation.main.regions.RegionsVM
import ru.eltalin.obbevex.presentation.main.search.SearchVM
import ru.eltalin.obbevex.presentation.main.update.UpdateRequestVM
import ru.eltalin.obbevex.presentation.main.update.openStore
import ru.eltalin.obbevex.presentation.main.web.WebVM
import su.ias.obbevex.R
import ui.BaseHiltFragment
import ui.ProductAdapter
import ui.SetAdapter
import ui.StoriesAdapter
import ui.fragment.setResultListeners
import ui.fragment.showDialogIfAbsent

/**
 * The MAIN tab: stories, special-offer categories, banners, the promo banner, the main sets, the
 * discount, fast-delivery and AR product rows and the interior ideas, all from HomeVM. The feed is
 * loaded for the stored region; without one, the location permission and current-region sheets
 * (or the region choice) come first, and a region change reloads it.
 */
class HomeFragment : BaseHiltFragment() {

    /**
     * Not synchronized: LazyThreadSafetyMode.NONE assumes the owner is only ever read on the main
     * thread.
     */
    private val ownerLazy: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(FragmentOwnerProvider(this)))

    /**
     * Created on first access through ViewModelLazy, which asks the store and factory providers
     * for the view model at that point.
     */
    val viewModel: HomeVM by ViewModelLazy(
        HomeVM::class,
        ViewModelStoreProvider(ownerLazy),
        ViewModelFactoryProvider(this, ownerLazy)
    )

    private val searchOwnerLazy: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider2(FragmentOwnerProvider2(this)))

    /** The search field's view model, shared with the SearchFragment in v_home_search (its parent is this fragment). */
    val searchViewModel: SearchVM by ViewModelLazy(
        SearchVM::class,
        ViewModelStoreProvider2(searchOwnerLazy),
        ViewModelFactoryProvider2(this, searchOwnerLazy)
    )

    /**
     * Set in onCreateView and never cleared here, so after the view is destroyed it still refers
     * to the old view until a new one is inflated.
     */
    lateinit var binding: FragmentHomeBinding

    private val storiesAdapter = StoriesAdapter()
    private val bannerAdapter = BannerAdapter()
    private val setAdapter = SetAdapter()
    private val discountAdapter = ProductAdapter(false)
    private val fastAdapter = ProductAdapter(false)
    private val arAdapter = ProductAdapter(true)
    private val ideaColorsAdapter = IdeaColorsAdapter()
    /** An idea's item is a catalog section; its url is the section's deep link. */
    private val ideaItemsAdapter = IdeaItemsAdapter { item ->
        if (!item.url.isNullOrBlank()) viewModel.onCategoryClick(Category(name = item.name, sectionId = item.sectionId, url = item.url))
    }
    /**
     * The adapter's clicks arrive untyped, so the item is cast to Category before it goes to the
     * view model.
     */
    private val categoriesAdapter = CategoriesAdapter { category: Any? -> viewModel.onCategoryClick(category as Category) }

    /** The feed is asked for once per fragment; a view recreated on the way back keeps it. */
    private var started = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupLists()
        observeFeed()
        observeEvents()
        observeSearch()
        // Dialog answers come through this fragment's child manager, the stories viewer's through
        // the navigation host's.
        childFragmentManager.setResultListeners(viewLifecycleOwner, HomeVM.RequestKey.values(), viewModel)
        parentFragmentManager.setResultListeners(viewLifecycleOwner, arrayOf(HomeVM.RequestKey.OPEN_STORIES_RESULT), viewModel)
        // The flag belongs to the fragment instance, so a view recreated on the way back does not
        // check the region again, but a new fragment instance does.
        if (!started) {
            started = true
            viewModel.checkRegion()
            viewModel.initRemoteConfig()
        }
    }

    private fun setupLists() {
        binding.storiesList.horizontal(storiesAdapter)
        storiesAdapter.setOnStoryClickListener { stories: Any?, story: Any? ->
            @Suppress("UNCHECKED_CAST")
            openStories(stories as List<Stories>, story as Stories)
        }
        binding.categoriesList.horizontal(categoriesAdapter)
        binding.bannersList.horizontal(bannerAdapter)
        bannerAdapter.setOnBannerClickListener { banner: Any? -> viewModel.onBannerClick(banner as Banner?) }
        binding.collectionsList.horizontal(setAdapter)
        setAdapter.setOnSetClickListener { set: Any? -> (set as Set).setCode?.let { navigate(it) } }
        setAdapter.setOnProductClickListener { product: Any? -> openProduct(product as Product) }

        // All three product rows share the same handlers: open the product, toggle the favourite,
        // and add to the cart.
        for (adapter in listOf(discountAdapter, fastAdapter, arAdapter)) {
            adapter.setOnProductClickListener { product: Any? -> openProduct(product as Product) }
            adapter.setOnFavoriteToggleListener { item: Any?, favorite: Any? ->
                viewModel.setProductFavorite(item as ProductItem, favorite as Boolean)
            }
            // Here an item click adds the item to the cart; opening the product is handled by the
            // product click above.
            adapter.setOnItemClickListener { item: Any? -> viewModel.addProductToCart(item as ProductItem) }
        }
        val discountManager = binding.discountWeekList.horizontal(discountAdapter)
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.discountWeekList)
        // One mutable index, starting at 0, shared by the arrow buttons below and
        // ScrollPositionListener, so they all read and move the same position.
        val discountPosition = Ref.IntRef()
        binding.discountWeekList.addOnScrollListener(ScrollPositionListener(snapHelper, discountManager, discountPosition, this, discountAdapter))
        binding.discountWeekPrevButton.setOnClickListener {
            // Moves one item back and stops at 0: at index 2 a tap scrolls to 1, and at 0 it does
            // nothing.
            if (discountPosition.element > 0) binding.discountWeekList.smoothScrollToPosition(--discountPosition.element)
        }
        binding.discountWeekNextButton.setOnClickListener {
            // Stops at the last item: with 5 products the index never goes past 4.
            if (discountPosition.element < discountAdapter.itemCount - 1) binding.discountWeekList.smoothScrollToPosition(++discountPosition.element)
        }
        binding.discountWeekSeeAllButton.setOnClickListener { navigate(ProductListUseCase.ProductListType.DISCOUNT_65.value) }
        binding.bestsellersList.horizontal(fastAdapter)
        binding.arList.horizontal(arAdapter)
        binding.arSeeAllButton.setOnClickListener(OpenProductsClickListener(this))

        binding.interiorColorsList.horizontal(ideaColorsAdapter)
        binding.interiorImagesList.horizontal(ideaItemsAdapter)
        binding.interiorTabs.addOnTabSelectedListener(TabSelectionListener(Ref.IntRef(), this))
        binding.interiorSeeAllButton.setOnClickListener { navigateSafely(this, R.id.categories_main_fragment) }
        // Tapping the error view hides it and reloads every section.
        binding.ioExceptionView.root.setOnClickListener {
            it.visibility = View.GONE
            loadFeed()
        }
    }

    private fun observeFeed() {
        // Taken once, so every feed observer below stops along with the current view.
        val owner = viewLifecycleOwner
        viewModel.loadingStateLive.observe(owner) {
            binding.loaderView.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.storiesDataLive.observe(owner, ListSubmitObserver(storiesAdapter))
        viewModel.storiesLive.observe(owner, ListSubmitObserver2(storiesAdapter))
        viewModel.specialOffersLive.observe(owner, BannerListObserver(categoriesAdapter))
        viewModel.arProductsLive.observe(owner) {
            bannerAdapter.setBanners(it)
            binding.grayLayout.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.promoBannerLive.observe(owner) { banner ->
            binding.bonusCardImage.visibility = if (banner == null) View.GONE else View.VISIBLE
            // The click listener is replaced for each new banner, so a tap always opens the latest
            // one.
            if (banner != null) {
                binding.bonusCardImage.loadUrl(banner.img, R.drawable.ic_default_image)
                binding.bonusCardImage.setOnClickListener(BannerClickListener(this, banner))
            }
        }
        viewModel.setsDataLive.observe(owner) {
            setAdapter.setSets(it)
            binding.collectionsLayout.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.discountProductsLive.observe(owner, ProductListObserver(discountAdapter))
        viewModel.fastProductsLive.observe(owner, ProductListObserverB(fastAdapter))
        viewModel.regionDataLive.observe(owner, ProductListObserver(arAdapter))
        // The same favourites LiveData is observed three times, once for each product row, so each
        // adapter gets its own observer.
        viewModel.favoritesLive.observe(owner, IdeaListObserver(discountAdapter))
        viewModel.favoritesLive.observe(owner, IdeaListObserver(fastAdapter))
        viewModel.favoritesLive.observe(owner, IdeaListObserver(arAdapter))
        viewModel.ideasDataLive.observe(owner) { ideas ->
            binding.interiorTabs.removeAllTabs()
            ideas.orEmpty().forEachIndexed { index, idea ->
                binding.interiorTabs.addTab(binding.interiorTabs.newTab().setText(idea?.title).setTag(index), false)
            }
            binding.interiorLayout.visibility = if (ideas.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Tabs are added unselected, and then the first is selected explicitly so the
            // selection listener runs for it. With no ideas, getTabAt(0) is null and nothing is
            // selected.
            binding.interiorTabs.getTabAt(0)?.select()
        }
        viewModel.ideaLive.observe(owner) { idea ->
            if (idea != null) {
                // A null idea is skipped. A present one is passed to both interior adapters.
                IdeaSelectionObserver(ideaColorsAdapter, this).onChanged(idea)
                IdeaDescriptionObserver(ideaItemsAdapter).onChanged(idea)
            }
        }
    }

    /** What the search field picked: a product opens its card, a category or a picture's products their list. */
    private fun observeSearch() {
        // A null product in the event is ignored.
        observeEvent(searchViewModel.selectedProduct) { product -> product?.let { openProduct(it) } }
        // The category goes in the second slot of ProductsArgs and the found ids in the third; the
        // other slots stay null.
        observeEvent(searchViewModel.selectedCategory) { category ->
            navigateWithArgs(this, R.id.product_products_fragment, ProductsVM.ProductsArgs(null, category, null))
        }
        observeEvent(searchViewModel.foundProducts) { ids ->
            navigateWithArgs(this, R.id.product_products_fragment, ProductsVM.ProductsArgs(null, null, ids))
        }
    }

    private fun observeEvents() {
        // Redraws all the stories without new data.
        observeEvent(viewModel.storiesRefreshLive) { storiesAdapter.notifyDataSetChanged() }
        observeEvent(viewModel.errorEventLive) { binding.ioExceptionView.root.visibility = View.VISIBLE }
        // Server errors and a required update share this event.
        observeEvent(viewModel.unknownErrorEventLive) {
            binding.updateExceptionView.root.visibility = View.VISIBLE
            childFragmentManager.showDialogIfAbsent(UpdateRequestVM.create(), UPDATE_REQUEST_TAG)
        }
        observeEvent(viewModel.ideasErrorEventLive) { MessagePopup.create(requireContext(), binding.root, it) }
        observeEvent(viewModel.updateDialogLive) {
            childFragmentManager.showDialogIfAbsent(HomeUpdateVM.create(it), HOME_UPDATE_TAG)
        }
        observeEvent(viewModel.appUpdateEventLive) { openStore() }
        // The feed is loaded straight away, before any region is chosen, while the permission
        // sheet is shown. Its answer comes back under LOCATION_PERMISSION_REQUEST through the
        // child manager.
        observeEvent(viewModel.fallbackEventLive) {
            loadFeed()
            childFragmentManager.showDialogIfAbsent(
                LocationPermissionRequestVM.newInstance(
                    LocationPermissionRequestVM.Args(HomeVM.RequestKey.LOCATION_PERMISSION_REQUEST.name)
                ),
                LOCATION_PERMISSION_TAG
            )
        }
        // If permission is granted, the current-region sheet is shown; if refused, the region
        // list. Each answers under its own RequestKey through the child manager.
        observeEvent(viewModel.locationPermissionEventLive) { granted ->
            if (granted) {
                childFragmentManager.showDialogIfAbsent(
                    CurrentRegionRequestVM.newInstance(CurrentRegionRequestVM.Args(HomeVM.RequestKey.CURRENT_REGION_REQUEST.name)),
                    CURRENT_REGION_TAG
                )
            } else {
                childFragmentManager.showDialogIfAbsent(
                    RegionsVM.newInstance(RegionsVM.Args(null, HomeVM.RequestKey.REGIONS_REQUEST.name, null)),
                    REGIONS_TAG
                )
            }
        }
        // A new region reloads every section.
        observeEvent(viewModel.regionChangeEventLive) { loadFeed() }
        observeEvent(viewModel.detailNavigationLive) { openProduct(it) }
        // Null model ids are dropped before the list screen gets them.
        observeEvent(viewModel.modelsNavigationLive) { models ->
            navigateWithArgs(this, R.id.product_products_fragment, ProductsVM.ProductsArgs(null, null, models.filterNotNull()))
        }
        observeEvent(viewModel.pressNavigationLive) { navigateWithArgs(this, R.id.news_fragment, it) }
        observeEvent(viewModel.categoryNavigationLive) {
            navigateWithArgs(this, R.id.product_products_fragment, ProductsVM.ProductsArgs(null, it, null))
        }
        observeEvent(viewModel.urlNavigationLive) { openUrl(it) }
        // A value that is not a Pair arrives as null, and openTarget ignores it.
        observeEvent(viewModel.openLinkEventLive) { openTarget(it as? kotlin.Pair<*, *>) }
    }

    /**
     * Each event's content reaches handle at most once, even when the LiveData delivers the same
     * event again to the observer of a new view.
     */
    private fun <T> observeEvent(liveData: LiveData<Event<T>>, handle: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) handle(event.getContent())
        }
    }

    /**
     * Returns the manager so the discount row can share it with its scroll listener.
     */
    private fun RecyclerView.horizontal(adapter: RecyclerView.Adapter<*>): LinearLayoutManager {
        val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        layoutManager = manager
        this.adapter = adapter
        return manager
    }

    /**
     * Each section has its own LiveData, so the order of these calls does not change what the
     * screen ends up showing.
     */
    private fun loadFeed() {
        viewModel.loadStories()
        viewModel.loadSpecialOffers()
        viewModel.loadHomeList()
        viewModel.loadHomePromo()
        viewModel.loadSets()
        viewModel.loadDiscountProducts()
        viewModel.loadFastProducts()
        viewModel.loadArProducts()
        viewModel.loadIdeas("", "")
    }

    /** Opens the product list of a type or set code (ar-products, discount-65, a main set). */
    fun navigate(setCode: String) {
        // Set codes and list-type values such as DISCOUNT_65's both open the same set screen.
        navigateWithArgs(this, R.id.products_set_fragment, ProductsSetVM.SetArgs(setCode))
    }

    private fun openProduct(product: Product) {
        val id = product.id
        // A product without an id is not opened. defaultId is passed as the second argument.
        if (id.isNullOrBlank()) return
        navigateWithArgs(this, R.id.product_graph, ProductVM.ProductArgs(id, product.defaultId, ScreenType.MAIN_TYPE))
    }

    private fun openStories(stories: List<Stories>, story: Stories) {
        // A story that is not in the list gives indexOf -1, which becomes 0, so the viewer starts
        // at the first story.
        val position = stories.indexOf(story).coerceAtLeast(0)
        navigateWithArgs(this, R.id.stories_fragment, StoriesVM.StoriesArgs(stories, position))
    }

    private fun openUrl(url: String?) {
        if (url.isNullOrBlank()) return
        navigateWithArgs(this, R.id.web_fragment, WebVM.WebArgs(url))
    }

    /** A target of DeeplinkResolver: the host and the arguments of its screen. */
    private fun openTarget(target: kotlin.Pair<*, *>?) {
        // args is null when the second value is not Parcelable, and then the hosts that need
        // arguments do nothing.
        val args = target?.second as? Parcelable
        // A missing target, or a first value that is not a DeeplinkHost, returns before any
        // navigation.
        when (target?.first as? DeeplinkResolver.DeeplinkHost ?: return) {
            DeeplinkResolver.DeeplinkHost.BASKET -> navigateSafely(this, R.id.basket_fragment)
            // MAIN is this screen, so nothing happens.
            DeeplinkResolver.DeeplinkHost.MAIN -> Unit
            DeeplinkResolver.DeeplinkHost.PROFILE -> navigateSafely(this, R.id.profile_fragment)
            DeeplinkResolver.DeeplinkHost.MESSAGES -> navigateSafely(this, R.id.notifications_fragment)
            DeeplinkResolver.DeeplinkHost.SHOPS -> navigateSafely(this, R.id.shops_fragment)
            DeeplinkResolver.DeeplinkHost.CATALOG -> args?.let { navigateWithArgs(this, R.id.product_products_fragment, it) }
            DeeplinkResolver.DeeplinkHost.MODULE_SYSTEM -> args?.let { navigateWithArgs(this, R.id.module_system_fragment, it) }
            DeeplinkResolver.DeeplinkHost.NEWS -> args?.let { navigateWithArgs(this, R.id.news_fragment, it) }
            DeeplinkResolver.DeeplinkHost.ORDER -> args?.let { navigateWithArgs(this, R.id.order_fragment, it) }
            DeeplinkResolver.DeeplinkHost.PRODUCT -> args?.let { navigateWithArgs(this, R.id.product_graph, it) }
        }
    }

    /**
     * Tags for the child dialogs, each passed to showDialogIfAbsent along with its dialog.
     */
    private companion object {
        const val UPDATE_REQUEST_TAG = "UPDATE_REQUEST"
        const val HOME_UPDATE_TAG = "HOME_UPDATE"
        const val LOCATION_PERMISSION_TAG = "LOCATION_PERMISSION"
        const val CURRENT_REGION_TAG = "CURRENT_REGION"
        const val REGIONS_TAG = "REGIONS_DIALOG"
    }
}
