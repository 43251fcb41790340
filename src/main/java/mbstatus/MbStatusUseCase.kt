/*
 * Reads the user's integration flag through UserDataRepository.loadUserData, after looking up the
 * current region in RegionRepository.
 */
package mbstatus

import repository.RegionRepository
import repository.UserDataRepository

class MbStatusUseCase(
    private val regionRepository: RegionRepository,
    private val userDataRepository: UserDataRepository,
) {
    /** Whether the Mindbox integration is on for the user in the current region (region 1 when none is chosen). */
    suspend fun loadForRegion(): Boolean = userDataRepository.loadUserData(regionRepository.getRegion()?.id ?: 1L)
}
