/*
 * Three private MutableStateFlows back the three getters, and each is handed out only as a
 * read-only Flow. The click methods and setLoading are the only writers. A new collector gets the
 * current value first, so a screen that subscribes late still sees the loader state, the last
 * action and the last product.
 */
package app.data

import app.livedata.Event
import app.product3.ProductActions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.eltalin.obbevex.domain.models.product.ProductItem

/**
 * The screens' shared state that the main activity shows (through MainVM): whether the loader is
 * on (status), the last action asked of the main screen (alert: an Event each time, so that the
 * same action asked again acts again), and the product picked last.
 * This is the app's MainUtilRepository.
 */
class MainUtilRepositoryImpl : ProductActions {

    /** What a screen asked the main screen to do. */
    enum class Action {
        BACK,
        CLEAR,
        REFRESH,
        RETRY,
    }

    private val loading = MutableStateFlow(false)
    /**
     * Null until the first action, so collectors must handle null.
     */
    private val action = MutableStateFlow<Event<Action>?>(null)
    private val product = MutableStateFlow<ProductItem?>(null)

    override fun getCartItems(): Flow<Boolean> = loading

    override fun getFavoriteItems(): Flow<Event<Action>?> = action

    override fun getProductItems(): Flow<ProductItem?> = product

    override fun onBackClicked() {
        action.value = Event(Action.BACK)
    }

    override fun onClearClicked() {
        action.value = Event(Action.CLEAR)
    }

    /**
     * A null productItem is stored as it is and clears the picked product.
     */
    override fun onProductClicked(productItem: ProductItem?) {
        product.value = productItem
    }

    override fun onRefreshClicked() {
        action.value = Event(Action.REFRESH)
    }

    override fun onRetryClicked() {
        action.value = Event(Action.RETRY)
    }

    /**
     * Setting the same value twice emits only once, because a StateFlow skips values equal to the
     * current one.
     */
    override fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }
}
