/*
 * Loads one order for OrderFragment by calling the use case with the id from OrderArgs, and
 * publishes the result as order. IO failures post a one-shot ioException event, which the fragment
 * turns into a retry view. Other failures are only logged and leave order unchanged. The companion
 * builds the fragment with its arguments under the same "args" key the view model reads.
 */
package ru.eltalin.obbevex.presentation.main.profile.orders.order

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.Event
import app.livedata.getOrThrow
import app.livedata.postUnit
import app.orders.CreateOrderUseCase
import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import ru.eltalin.obbevex.domain.models.order.OrderStatus

/**
 * One order's details, loaded from the server by the order id of the arguments.
 */
class OrderVM(
    handle: SavedStateHandle,
    private val orderDetailsUseCase: CreateOrderUseCase,
) : ViewModel() {

    val args = handle.getOrThrow<OrderArgs>("args")

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableIoException = MutableLiveData<Event<Unit>>()
    val ioException: LiveData<Event<Unit>> = mutableIoException

    private val mutableOrder = MutableLiveData<OrderStatus>()
    val order: LiveData<OrderStatus> = mutableOrder

    fun loadOrder() {
        viewModelScope.launch {
            mutableLoading.value = true
            try {
                // On success, any previous value is replaced. The loader is cleared below on every
                // path that ends in success or a caught Exception.
                mutableOrder.value = orderDetailsUseCase.createOrder(args.id) as OrderStatus
            } catch (e: IOException) {
                e.printStackTrace()
                mutableIoException.postUnit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mutableLoading.value = false
        }
    }

    @Parcelize
    class OrderArgs(val id: String) : Parcelable

    companion object {
        /**
         * The bundle key must match getOrThrow("args") above, or the view model cannot find the
         * id.
         */
        fun newInstance(args: OrderArgs): Fragment =
            OrderFragment().apply { arguments = bundleOf("args" to args) }

        /**
         * This is a second entry point that gives the same result as newInstance.
         */
        fun create(args: OrderArgs): Fragment = newInstance(args)
    }
}
