/*
 * Keeps the checkout's address list in LiveData, starting from the list in the screen's args, and
 * keeps it matched to the server. A delete goes through the delete use case. An add or edit comes
 * back from the address form as a fragment result, under the key that addressArgs gives the form.
 * Both paths end in updateAddresses, which sets the shown list and passes the same list to the
 * user-data repository. The loading and error LiveData cover only the delete, and result builds
 * the Bundle that the checkout reads.
 */
package ru.eltalin.obbevex.presentation.main.create_order.delivery_addresses

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import addresses.DeleteUserAddressUseCase
import app.livedata.Event
import app.livedata.getOrThrow
import app.livedata.postEvent
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import popup.MessagePopup
import repository.UserDataRepository
import ru.eltalin.obbevex.domain.models.profile.AddressResponse
import ru.eltalin.obbevex.domain.models.profile.UserAddress
import ru.eltalin.obbevex.presentation.main.delivery_address.DeliveryAddressVM
import su.ias.obbevex.R
import ui.fragment.FragmentResultListener

/**
 * The checkout's list of the user's addresses: pick one, add, edit or delete. The profile keeps the
 * list the server answers with, and the picked address goes back to the checkout.
 */
class DeliveryAddressesVM(
    handle: SavedStateHandle,
    private val application: Application,
    private val userDataRepository: UserDataRepository,
    private val deleteUserAddressUseCase: DeleteUserAddressUseCase,
) : ViewModel(), FragmentResultListener {

    /**
     * Read once from the saved state under "args", the key that create stores them under in the
     * fragment's arguments.
     */
    val args: DeliveryAddressesArgs = handle.getOrThrow("args")

    private val addressesMutable = MutableLiveData(args.addresses)
    val addresses: LiveData<List<UserAddress>> = addressesMutable

    private val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingMutable

    private val errorMutable = MutableLiveData<Event<MessagePopup.Args>>()
    val error: LiveData<Event<MessagePopup.Args>> = errorMutable

    /** An added or edited address: the form hands back the server's list of addresses. */
    override fun onResult(requestKey: Any, result: Bundle) {
        // The cast throws for any key that is not a RequestKey. If the result has no
        // AddressResponse, or the response has no address list, null is passed on, and the shown
        // list becomes empty.
        when (requestKey as RequestKey) {
            RequestKey.EDIT_ADDRESS -> updateAddresses((result.get(RequestKey.EDIT_ADDRESS.name) as AddressResponse?)?.address)
        }
    }

    /** The address form's args: a new address when address is null. */
    fun addressArgs(address: UserAddress?) = DeliveryAddressVM.DeliveryAddressArgs(RequestKey.EDIT_ADDRESS.name, address)

    /**
     * Loading is turned on before the call and off after it, whether the call succeeds or fails.
     * On failure the list stays as it was, and the popup shows the exception's message, or the
     * generic error string when there is no message.
     */
    fun deleteAddress(address: UserAddress) {
        viewModelScope.launch {
            loadingMutable.value = true
            try {
                updateAddresses(deleteUserAddressUseCase(address).address)
            } catch (e: Exception) {
                e.printStackTrace()
                errorMutable.postEvent(
                    MessagePopup.Args(MessagePopup.Action.ERROR, e.message ?: application.getString(R.string.error), null)
                )
            }
            loadingMutable.value = false
        }
    }

    /** The result for the checkout: the picked address, the last (only) one of its list. */
    fun result(selected: UserAddress?): Bundle = bundleOf(args.requestKey to AddressResponse(listOfNotNull(selected)))

    /**
     * A null list is shown as an empty list, but the repository still gets null, not an empty
     * list.
     */
    private fun updateAddresses(addresses: List<UserAddress>?) {
        addressesMutable.value = addresses.orEmpty()
        userDataRepository.updateProfileList(addresses)
    }

    enum class RequestKey {
        EDIT_ADDRESS
    }

    /**
     * Carried in the fragment's arguments under "args". requestKey is the key that result uses
     * both for the Bundle entry and for the checkout to read it.
     */
    @Parcelize
    class DeliveryAddressesArgs(
        val requestKey: String,
        val addresses: List<UserAddress>,
        val selectedAddress: UserAddress?,
    ) : Parcelable

    companion object {
        /**
         * The entry point gets the args as its arguments, which is where the view model's
         * SavedStateHandle reads them from.
         */
        fun create(args: DeliveryAddressesArgs) = DeliveryAddressesEntryPoint().apply { arguments = bundleOf("args" to args) }
    }
}
