package app.data

import app.auth.AppServiceProvider
import app.domain.AddressSource
import app.errors.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.eltalin.obbevex.domain.models.profile.AddressResponse
import ru.eltalin.obbevex.domain.models.profile.UserAddress

class AddressRepository(
    private val appServiceProvider: AppServiceProvider
) : AddressSource {

    /**
     * Calls the delete endpoint with the address id and returns the server body when no error is
     * flagged.
     */
    override suspend fun fetchAddress(address: UserAddress): AddressResponse = withContext(Dispatchers.IO) {
        val response = appServiceProvider.api.deleteAddress(address.addressId)
        val body = response.data
        // Each call turns a server error flag into an ApiException with the server message.
        if (body.error) {
            throw ApiException(body.message)
        }
        body
    }

    override suspend fun createAddress(address: UserAddress): AddressResponse = withContext(Dispatchers.IO) {
        // A null region id is sent as "1"; arguments go by position, so their order must match the
        // api method.
        val response = appServiceProvider.api.editAddress(
            address.regionId ?: "1",
            address.addressId,
            address.city,
            address.street,
            address.building,
            address.korpus,
            address.porch,
            address.flat,
            address.intercom,
            address.defaultFlag,
            address.floor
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
        // The region id is not sent here; only the listed fields go to the server, passed by name.
        val response = appServiceProvider.api.updateAddress(
            addressId = addressId,
            city = address.city,
            street = address.street,
            build = address.building,
            korpus = address.korpus,
            porch = address.porch,
            flat = address.flat,
            intercom = address.intercom,
            isDefault = address.defaultFlag,
            floor = address.floor
        )
        val body = response.data
        if (body.error) {
            throw ApiException(body.message)
        }
        body
    }
}
