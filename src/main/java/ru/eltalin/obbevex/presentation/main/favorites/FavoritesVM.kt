/*
 * Exposes favorites and basket as LiveData mirrored from repository flows, and runs the favorites
 * refresh, adding favorites to the basket and unfavoriting in viewModelScope coroutines. Each
 * action maps failures the same way: API and unauthorized errors are only logged, network-type
 * IOExceptions raise the favoritesData signal, and any other exception raises an error popup
 * through message. loadFavorites also drives loading and refreshing. unfavorite calls
 * loadFavorites after a successful change. Observers read the list from favorites, since the
 * use-case results are not read here.
 */
package ru.eltalin.obbevex.presentation.main.favorites

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.error.ApiException
import app.error.UnauthorizedException
import popup.MessagePopup
import app.analytics2.IncreaseBasketItemUseCase
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import app.favorites2.GetFavoritesUseCase
import app.favorites2.SetFavoriteUseCase
import kotlinx.coroutines.launch
import ru.eltalin.obbevex.domain.models.product.ProductItem
import su.ias.obbevex.R
import repository.BasketRepository
import repositories.FavoritesRepository
import repository.FirebaseRepository
import app.livedata.Event
import app.livedata.postEvent
import app.livedata.postUnit
import app.product3.ProductActions as MainUtilRepository

class FavoritesVM(
    private val application: Application,
    basketRepository: BasketRepository,
    favoritesRepository: FavoritesRepository,
    private val firebaseRepository: FirebaseRepository,
    private val mainUtilRepository: MainUtilRepository,
    private val getFavoritesUseCase: GetFavoritesUseCase,
    private val increaseBasketItemUseCase: IncreaseBasketItemUseCase,
    private val setFavoriteUseCase: SetFavoriteUseCase
): ViewModel() {

    companion object

    /**
     * loading is written with value rather than posted, which needs the main thread;
     * viewModelScope's default dispatcher provides it, so the change is seen at once.
     */
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading


    /**
     * These Event<Unit> streams carry signals with no payload; only the fact that they fired
     * matters to observers.
     */
    private val mutableRefreshing = MutableLiveData<Event<Unit>>()
    val refreshing: LiveData<Event<Unit>> = mutableRefreshing

    private val mutableFavorites = MutableLiveData<Event<Unit>>()
    val favoritesData: LiveData<Event<Unit>> = mutableFavorites

    private val mutableMessage: MutableLiveData<Event<MessagePopup.Args>> = MutableLiveData()
    val message: LiveData<Event<MessagePopup.Args>> = mutableMessage

    /**
     * Both streams are converted with asLiveData, so they collect from the repositories only while
     * they have active observers.
     */
    val favorites: LiveData<List<ProductItem>> = favoritesRepository.getFavorites().asLiveData()
    val basket = basketRepository.getBasket().asLiveData()

    fun loadFavorites() {
        viewModelScope.launch {
            mutableLoading.value = true
            try {
                // Awaited inside the try so that its failures reach the clauses below. The first
                // matching clause wins, so the UnknownHostException and ConnectException
                // subclasses must stay ahead of IOException, with Exception last.
                getFavoritesUseCase.run()

            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                mutableFavorites.postUnit()
            } catch (e: ConnectException) {
                e.printStackTrace()
                mutableFavorites.postUnit()
            } catch (e: IOException) {
                e.printStackTrace()
                mutableFavorites.postUnit()
            } catch (e: Exception) {
                e.printStackTrace()
                // The popup text falls back to the R.string.error resource when the exception
                // carries no message.
                mutableMessage.postEvent(
                    MessagePopup.Args(
                        MessagePopup.Action.ERROR,
                        e.message ?: application.getString(R.string.error),
                        null
                    )
                )
            }

            // Reached after success and after any caught exception, so every call ends with
            // refreshing fired once and loading reset to false.
            mutableRefreshing.postUnit()
            mutableLoading.value = false
        }
    }

    fun resetMain() {
        mainUtilRepository.onRefreshClicked()
    }

    fun increaseBasketItems(favorites: List<ProductItem>?, exit: Boolean) {

        // собираем только те, у которых есть id
        val names: MutableList<String> = ArrayList()
        favorites
            ?.stream()
            ?.filter { !it.id.isNullOrBlank() }
            ?.forEach { names.add(it.id!!) }

        // A null or empty list launches nothing, so no basket call, callback or error signal is
        // produced.
        if (!favorites.isNullOrEmpty()) {

            viewModelScope.launch {
                try {

                    increaseBasketItemUseCase.sendProducts(favorites)

                    // Reached only when sendProducts returned without throwing. With exit false
                    // the basket is still updated, but neither the firebaseRepository loading flag
                    // nor the retry action is touched.
                    if (exit) {
                        firebaseRepository.setLoading(false)
                        mainUtilRepository.onRetryClicked()
                    }

                } catch (e: ApiException) {
                    e.printStackTrace()
                } catch (e: UnauthorizedException) {
                    e.printStackTrace()
                } catch (e: UnknownHostException) {
                    e.printStackTrace()
                    mutableFavorites.postUnit()
                } catch (e: IOException) {
                    e.printStackTrace()
                    mutableFavorites.postUnit()
                } catch (e: Exception) {
                    e.printStackTrace()
                    mutableMessage.postEvent(
                        MessagePopup.Args(
                            MessagePopup.Action.ERROR,
                            e.message ?: application.getString(R.string.error),
                            null
                        )
                    )
                }
            }
        }
    }

    fun unfavorite(productItems: List<ProductItem>) {
        viewModelScope.launch {
            try {
                // loadFavorites below runs only if this call returns without throwing; on failure
                // the list is not reloaded.
                setFavoriteUseCase.addProductNames(productItems, false)
                // loadFavorites starts its own coroutine, so a failed reload is handled by its
                // clauses rather than the ones here. This coroutine ends without waiting for the
                // reload.
                loadFavorites()

            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                mutableFavorites.postUnit()
            } catch (e: IOException) {
                e.printStackTrace()
                mutableFavorites.postUnit()

            } catch (e: Exception) {
                e.printStackTrace()
                mutableMessage.postEvent(
                    MessagePopup.Args(
                        MessagePopup.Action.ERROR,
                        e.message ?: application.getString(R.string.error),
                        null
                    )
                )
            }
        }
    }
}
