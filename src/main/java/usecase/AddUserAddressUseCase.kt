/*
 * Stores a new address through the address source, keyed by the chosen region's id.
 */
package usecase

import app.domain.AddressSource
import repository.RegionRepository
import ru.eltalin.obbevex.domain.models.profile.AddressResponse
import ru.eltalin.obbevex.domain.models.profile.UserAddress

/**
 * Example: with no region chosen, getRegion() is null, so the id sent is 1.
 */
class AddUserAddressUseCase(
    private val addressSource: AddressSource,
    private val regionRepository: RegionRepository,
) {
    /** Adds the address in the current region (region 1 when none is chosen). */
    suspend operator fun invoke(address: UserAddress): AddressResponse =
        addressSource.updateAddress(regionRepository.getRegion()?.id ?: 1L, address)
}
