/*
 * Holds the order list for OrdersFragment. The list is seeded from the Args stored under "args"
 * and replaced once loadOrders succeeds. The loading flag is on for the length of each load,
 * whether it succeeds or fails.
 */
package ru.eltalin.obbevex.presentation.main.profile.orders

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.getOrThrow
import app.orders.LoadOrdersUseCase
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import ru.eltalin.obbevex.domain.models.order.OrderStatus

/**
 * The user's orders: the list the profile already has is shown at once, then the history is loaded
 * again from the server.
 */
class OrdersVM(
    handle: SavedStateHandle,
    private val loadOrdersUseCase: LoadOrdersUseCase,
) : ViewModel() {

    val args = handle.getOrThrow<Args>("args")

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * Seeding from the arguments gives the screen a list before any request finishes.
     */
    private val mutableOrders = MutableLiveData(args.orders)
    val orders: LiveData<List<OrderStatus>> = mutableOrders

    fun loadOrders() {
        viewModelScope.launch {
            mutableLoading.value = true
            try {
                mutableOrders.value = loadOrdersUseCase.loadOrders() as List<OrderStatus>
            } catch (e: Exception) {
                // The list shown so far stays.
                e.printStackTrace()
            }
            mutableLoading.value = false
        }
    }

    /**
     * The Args reach the view model through the saved state, so the seed list survives process
     * recreation.
     */
    @Parcelize
    class Args(val orders: List<OrderStatus>) : Parcelable
}
