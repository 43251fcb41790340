/*
 * Signs the user out through one UserDataRepository call that carries the current region and the
 * needRemoveData flag. Both the server and device steps happen inside that call.
 */
package logout

import repository.RegionRepository
import repository.UserDataRepository

class LogoutUseCase(
    private val regionRepository: RegionRepository,
    private val userDataRepository: UserDataRepository,
) {
    /**
     * Signs the user out: first on the server (in the current region, region 1 when none is chosen)
     * unless needRemoveData is false, then on the device.
     */
    suspend fun logout(needRemoveData: Boolean = true) {
        userDataRepository.updateUserRegion(regionRepository.getRegion()?.id ?: 1L, needRemoveData)
    }
}
