/*
 * Passes the given address to the address source's fetchAddress in one suspending call and returns
 * that source's response unchanged.
 */
package addresses

import app.domain.AddressSource
import ru.eltalin.obbevex.domain.models.profile.AddressResponse
import ru.eltalin.obbevex.domain.models.profile.UserAddress

class DeleteUserAddressUseCase(
    private val addressSource: AddressSource,
) {
    /** Deletes the address; the answer holds the user's remaining addresses. */
    suspend operator fun invoke(address: UserAddress): AddressResponse = addressSource.fetchAddress(address)
}
