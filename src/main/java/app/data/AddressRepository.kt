/*
 * Wraps three address calls on the API held by appServiceProvider, and each call runs on the IO
 * dispatcher. Every method reads the response's data body. If the body's error flag is set, it
 * throws ApiException with the body's message; otherwise it returns the body as the
 * AddressResponse.
 */
package app.data

import app.auth.AppServiceProvider
import app.domain.AddressSource
import app.error.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.eltalin.obbevex.domain.models.profile.AddressResponse
import ru.eltalin.obbevex.domain.models.profile.UserAddress

class AddressRepository(
    private val appServiceProvider: AppServiceProvider
) : AddressSource {

    /**
     * Sends only the address id to the api's deleteAddress call, as an empty string when id is
     * null.
     */
    override suspend fun fetchAddress(address: UserAddress): AddressResponse = withContext(Dispatchers.IO) {
        val response = appServiceProvider.api.deleteAddress(address.id.orEmpty())
        val body = response.data
        // The error flag is checked before the body is returned, so a failed call never reaches
        // callers as a normal result.
        if (body.error) {
            throw ApiException(body.message)
        }
        body
    }

    override suspend fun createAddress(address: UserAddress): AddressResponse = withContext(Dispatchers.IO) {
        // Passes eleven positional arguments to editAddress, so their order must match that call's
        // parameter list. A null regionId is sent as "1" and other null text fields as empty
        // strings.
        val response = appServiceProvider.api.editAddress(
            address.regionId ?: "1",
            address.id.orEmpty(),
            address.city.orEmpty(),
            address.street.orEmpty(),
            address.building.orEmpty(),
            address.korpus.orEmpty(),
            address.porch.orEmpty(),
            address.flat.orEmpty(),
            address.intercom.orEmpty(),
            address._default,
            address.floor.orEmpty()
        )
        val body = response.data
        if (body.error) {
            throw ApiException(body.message)
        }
        body
    }

    override suspend fun updateAddress(
        addressId: Long,
        address: UserAddress
    ): AddressResponse = withContext(Dispatchers.IO) {
        // The address is added in the region given as addressId; only the listed fields go to the
        // server, passed by name.
        val response = appServiceProvider.api.addAddress(
            regionId = addressId,
            city = address.city.orEmpty(),
            street = address.street.orEmpty(),
            building = address.building.orEmpty(),
            korpus = address.korpus.orEmpty(),
            porch = address.porch.orEmpty(),
            flat = address.flat.orEmpty(),
            intercom = address.intercom.orEmpty(),
            default = address._default,
            floor = address.floor.orEmpty()
        )
        val body = response.data
        if (body.error) {
            throw ApiException(body.message)
        }
        body
    }
}
