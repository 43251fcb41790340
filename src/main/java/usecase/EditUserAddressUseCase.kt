/*
 * Saves an edited address by passing it whole to the address source and returning the source's
 * response; no region lookup happens here.
 */
package usecase

import app.domain.AddressSource
import ru.eltalin.obbevex.domain.models.profile.AddressResponse
import ru.eltalin.obbevex.domain.models.profile.UserAddress

class EditUserAddressUseCase(
    private val addressSource: AddressSource,
) {
    /** Saves the changes to an existing address (its id and region go with it). */
    suspend operator fun invoke(address: UserAddress): AddressResponse = addressSource.createAddress(address)
}
