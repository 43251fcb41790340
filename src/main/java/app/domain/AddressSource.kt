package app.domain

import ru.eltalin.obbevex.domain.models.profile.AddressResponse
import ru.eltalin.obbevex.domain.models.profile.UserAddress

/** The user's delivery addresses on the server. Implemented by app.data.AddressRepository. */
interface AddressSource {
    /** Deletes the address. */
    suspend fun fetchAddress(address: UserAddress): AddressResponse

    /** Saves changes to an existing address. */
    suspend fun createAddress(address: UserAddress): AddressResponse

    /** Adds an address in the region. */
    suspend fun updateAddress(addressId: Long, address: UserAddress): AddressResponse
}
