/*
 * Deletes the account through the user data repository, sending the current region's id and the
 * confirmation code.
 */
package usecase

import repository.RegionRepository
import repository.UserDataRepository
import ru.eltalin.obbevex.domain.models.BaseResponse

/**
 * A null code is sent as an empty string, never as null, and a missing region falls back to id 1.
 */
class DeleteUserUseCase(
    private val regionRepository: RegionRepository,
    private val userDataRepository: UserDataRepository,
) {
    /**
     * Deletes the account with the confirmation code, in the current region (region 1 when none is
     * chosen); without a code the server sends one.
     */
    suspend operator fun invoke(code: String?): BaseResponse =
        userDataRepository.updateRegion(regionRepository.getRegion()?.id ?: 1L, code.orEmpty())
}
