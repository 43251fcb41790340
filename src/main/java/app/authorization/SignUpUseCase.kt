/*
 * Builds a RegisterRequest from the form values plus the stored installation id and region,
 * reports the registration to AppMetrica and Firebase, then returns the user repository's register
 * result.
 */
package app.authorization

import app.domain.InstallationInfoSource
import repository.AppMetricaRepository
import repository.FirebaseRepository
import repository.RegionRepository
import repository.UserDataRepository
import ru.eltalin.obbevex.domain.models.profile.RegisterRequest
import ru.eltalin.obbevex.domain.models.profile.UserInfo

class SignUpUseCase(
    private val appMetricaRepository: AppMetricaRepository,
    private val firebaseRepository: FirebaseRepository,
    private val installationInfoSource: InstallationInfoSource,
    private val regionRepository: RegionRepository,
    private val userDataRepository: UserDataRepository,
) {
    /**
     * Registers a user in the current region (region 1 when none is chosen) with the phone cleaned
     * of spaces, brackets and dashes; the registration is reported to both analytics first.
     */
    suspend fun signUp(
        name: String,
        email: String,
        password: String,
        phone: String?,
        isAcceptLp: Boolean,
        retrievesSalesInfo: Boolean,
    ): UserInfo.Set2 {
        val request = RegisterRequest(
            appInstallationId = installationInfoSource.getInstallationInfo()?.installationId,
            email = email,
            isAcceptLp = isAcceptLp,
            name = name,
            password = password,
            phone = phone?.replace("[ ()-]".toRegex(), ""),
            region = regionRepository.getRegion()?.id ?: 1L,
            retrievesSalesInfo = retrievesSalesInfo,
        )
        // Analytics run before the register call, so a registration is reported even when register
        // below throws.
        appMetricaRepository.reportRegistration()
        firebaseRepository.logRegistration()
        return userDataRepository.register(request)
    }
}
