/*
 * Backs a delivery-address form: it takes the address to edit, or none, from a parcelable argument
 * stored under "args", and exposes LiveData for the loading flag, per-field errors, the selected
 * address, the server response and error popup arguments. The selected address comes either from
 * those arguments through setSelectedAddressFromArgs or from a map-picker result delivered to
 * onResult. validateAndSubmit checks the required fields, then, in a coroutine, builds a
 * UserAddress and calls the edit or add use case. Every update goes through postValue, so
 * observers get it asynchronously on the main thread.
 */
package ru.eltalin.obbevex.presentation.main.delivery_address

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.Event
import app.livedata.getOrThrow
import app.livedata.postEvent
import usecase.AddUserAddressUseCase
import usecase.EditUserAddressUseCase
import kotlinx.coroutines.launch
import popup.MessagePopup.Action
import popup.MessagePopup.Args
import ru.eltalin.obbevex.domain.models.profile.AddressResponse
import ru.eltalin.obbevex.domain.models.profile.UserAddress
import su.ias.obbevex.R
import ui.fragment.FragmentResultListener

class DeliveryAddressVM(
    handle: SavedStateHandle,
    private val application: Application,
    private val addUserAddressUseCase: AddUserAddressUseCase,
    private val editUserAddressUseCase: EditUserAddressUseCase
) : ViewModel(),
    FragmentResultListener {

    companion object {
        /**
         * Stores args in the fragment's argument bundle under "args", the same key that args below
         * is read under.
         */
        fun newInstance(args: DeliveryAddressArgs) =
            DeliveryAddressFragment().apply { arguments = bundleOf("args" to args) }
    }

    /**
     * onResult casts every incoming key to this enum, so only RequestKey values may be registered
     * for results here.
     */
    enum class RequestKey {
        MAP_ADDRESS
    }

    class DeliveryAddressArgs(
        val requestKey: String,
        val address: UserAddress?,
    ) : Parcelable {
        /**
         * The write order, requestKey then address, must match the read order in createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeString(requestKey)
                writeParcelable(address, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * requestKey is read with !!, so it must have been written non-null; address may come back
         * null for a new address.
         */
        companion object CREATOR : Parcelable.Creator<DeliveryAddressArgs> {
            override fun createFromParcel(parcel: Parcel): DeliveryAddressArgs {
                return parcel.run {
                    DeliveryAddressArgs(
                        requestKey = readString()!!,
                        address = readParcelable(DeliveryAddressArgs::class.java.classLoader),
                    )
                }
            }

            override fun newArray(size: Int): Array<DeliveryAddressArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Read once when the view model is built; later changes to the handle are not seen.
     */
    val args: DeliveryAddressArgs = handle.getOrThrow("args")

    override fun onResult(requestKey: Any, result: Bundle) {
        when (requestKey as RequestKey) {
            RequestKey.MAP_ADDRESS -> {
                onMapAddressSelected(result)
            }
        }
    }

    /**
     * A bundle without a "MAP_ADDRESS" entry yields null, which is posted as the selected address.
     */
    private fun onMapAddressSelected(data: Bundle) {
        val address = data.get("MAP_ADDRESS") as UserAddress?
        selectedAddressMutable.postValue(address)
    }

    /**
     * Each private MutableLiveData is written only inside this class and exposed read-only through
     * the LiveData declared beside it.
     */
    private val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingMutable
    private val streetErrorMutable = MutableLiveData<String>()
    val streetError: LiveData<String> = streetErrorMutable
    private val cityErrorMutable = MutableLiveData<String>()
    val cityError: LiveData<String> = cityErrorMutable
    private val buildingErrorMutable = MutableLiveData<String>()
    val buildingError: LiveData<String> = buildingErrorMutable
    private val selectedAddressMutable = MutableLiveData<UserAddress>()
    val selectedAddress: LiveData<UserAddress> = selectedAddressMutable
    private val responseMutable = MutableLiveData<AddressResponse?>()
    val response: LiveData<AddressResponse?> = responseMutable
    private val errorMutable = MutableLiveData<Event<Args>>()
    val error: LiveData<Event<Args>> = errorMutable

    fun setSelectedAddressFromArgs() {
        selectedAddressMutable.postValue(args.address)
    }

    /**
     * A cleared error is null, while validateAndSubmit marks a field as failing by posting an
     * empty string, so observers must tell the two states apart by null.
     */
    fun clearBuildingError() {
        buildingErrorMutable.postValue(null)
    }

    fun clearCityError() {
        cityErrorMutable.postValue(null)
    }


    fun clearStreetError() {
        streetErrorMutable.postValue(null)
    }

    /**
     * Only street, city and building are required; the other fields are passed through unchecked
     * and may be null or blank.
     */
    fun validateAndSubmit(
        street: String?,
        city: String?,
        building: String?,
        korpus: String?,
        flat: String?,
        porch: String?,
        intercom: String?,
        floor: String?
    ) {

        // All three checks run before the early return, so every empty field is flagged at once.
        // For example, street "Main", blank city and null building post cityError and
        // buildingError, leave streetError untouched and show one popup.
        var valid = true
        if (street.isNullOrBlank()) {
            streetErrorMutable.postValue("")
            valid = false
        }
        if (city.isNullOrBlank()) {
            cityErrorMutable.postValue("")
            valid = false
        }
        if (building.isNullOrBlank()) {
            buildingErrorMutable.postValue("")
            valid = false
        }
        // One popup with the required-field message is posted however many fields failed, and no
        // request is sent.
        if (!valid) {
            this@DeliveryAddressVM.errorMutable.postEvent(
                Args(
                    Action.ERROR,
                    application.getString(R.string.error_required),
                    null
                )
            )
            return
        }

        viewModelScope.launch {
            // The flag goes true before the request and false at the end in both outcomes, because
            // the catch block does not rethrow.
            loadingMutable.postValue(true)

            try {
                // Id, strAddress, kmMkad, default and regionId are carried over from the
                // incoming address so an edit keeps them; for a new address they are all null.
                val addr = UserAddress(
                    id = args.address?.id,
                    strAddress = args.address?.strAddress,
                    city = city,
                    street = street,
                    building = building,
                    korpus = korpus,
                    flat = flat,
                    porch = porch,
                    intercom = intercom,
                    floor = floor,
                    kmMkad = args.address?.kmMkad,
                    _default = args.address?._default,
                    regionId = args.address?.regionId
                )
                // An address that already has an id is edited, otherwise a new one is added
                val response = if (addr.id != null) {
                    editUserAddressUseCase(addr)
                } else {
                    addUserAddressUseCase(addr)
                }
                // Only a successful call posts a response; a failure leaves the previous value in
                // place.
                responseMutable.postValue(response)
            } catch (e: Exception) {
                e.printStackTrace()
                // The popup shows the exception's message, or the generic error string when the
                // message is null.
                errorMutable.postEvent(
                    Args(
                        Action.ERROR,
                        e.message ?: application.getString(R.string.error),
                        null
                    )
                )
            }

            loadingMutable.postValue(false)
        }
    }

}
