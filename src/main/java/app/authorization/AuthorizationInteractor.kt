/*
 * Signs a user in by phone code, email and password, social profile or an already issued session,
 * then brings the locally stored data up to date. Each path resolves the current region (region id
 * 1 when none is set), calls the user data repository, and passes the returned profile to
 * syncUserInfo, which stores it together with the device UUID. Favorites and basket are refreshed
 * for that same region only when the profile has both a non-blank login and a non-blank password.
 * requestPhoneCode is the first phone step; authorizeByPhone then sends the code for the same
 * cleaned number.
 */
package app.authorization

import ru.eltalin.obbevex.domain.models.profile.AuthorizationEmailRequest
import ru.eltalin.obbevex.domain.models.profile.AuthorizationPhoneRequest
import ru.eltalin.obbevex.domain.models.profile.AuthorizationSocialRequest
import ru.eltalin.obbevex.domain.models.profile.UserInfo
import repository.BasketRepository
import repositories.FavoritesRepository
import app.data.InstallationInfoRepository
import repository.RegionRepository
import repository.UserDataRepository

class AuthorizationInteractor(
    private val basketRepository: BasketRepository,
    private val favoritesRepository: FavoritesRepository,
    private val installationInfoRepository: InstallationInfoRepository,
    private val regionRepository: RegionRepository,
    private val userDataRepository: UserDataRepository
) {

    /**
     * Sends a null confirmation code and returns the repository's answer as is, without saving the
     * profile or refreshing any data.
     */
    suspend fun requestPhoneCode(phone: String): UserInfo.Set2 {
        // Spaces, parentheses and hyphens are stripped from the number, so "(12) 3-4" becomes
        // "1234"; authorizeByPhone strips the same characters so both requests carry the same
        // externalId.
        val requestParams = AuthorizationPhoneRequest(
            confirmationCode = null,
            externalId = phone.replace(Regex("[ ()-]"), ""),
            externalService = "Mindbox",
            region = (regionRepository.currentRegion()?.id) ?: 1L
        )
        return userDataRepository.authorizePhone(requestParams)
    }

    suspend fun authorizeByEmail(email: String, password: String): UserInfo.Set2 {
        val regionId = (regionRepository.currentRegion()?.id) ?: 1L

        val userInfo = userDataRepository.authorizeByEmail(
            requestParams = AuthorizationEmailRequest(
                email = email,
                password = password,
                region = regionId
            )
        )

        syncUserInfo(userInfo = userInfo)

        // A profile lacking either a login or a password is still saved by syncUserInfo, but
        // favorites and basket are left as they were.
        if (userInfo.login.isNullOrBlank() || userInfo.password.isNullOrBlank()) {
            return userInfo
        }

        // Favorites are refreshed before the basket, and both use the region id read at the start
        // rather than reading it again.
        refreshFavorites(regionId = regionId)

        refreshBasket(regionId = regionId)

        return userInfo
    }

    suspend fun authorizeBySocial(firstName: String, lastName: String, email: String, userId: String, birthday: String?): UserInfo.Set2 {
        val regionId = (regionRepository.currentRegion()?.id) ?: 1L
        // When no installation info exists, appInstallationId is sent as null.
        val installationInfo = installationInfoRepository.installationInfo()

        // A blank or null birthday is sent as null, so the request never carries an empty string
        // for it.
        val userInfo = userDataRepository.authorizeBySocial(
            requestParams = AuthorizationSocialRequest(
                birthday = if (!birthday.isNullOrBlank()) birthday else null,
                firstName = firstName,
                appInstallationId = installationInfo?.installationId,
                lastName = lastName,
                region = regionId,
                email = email,
                userId = userId
            )
        )

        syncUserInfo(userInfo = userInfo)

        if (userInfo.login.isNullOrBlank() || userInfo.password.isNullOrBlank()) {
            return userInfo
        }

        refreshFavorites(regionId = regionId)

        refreshBasket(regionId = regionId)

        return userInfo
    }

    suspend fun authorizeByPhone(phone: String, confirmationCode: String): UserInfo.Set2 {
        val externalId = phone.replace(Regex("[ ()-]"), "")
        val regionId = (regionRepository.currentRegion()?.id) ?: 1L

        val userInfo = userDataRepository.authorizePhone(
            requestParams = AuthorizationPhoneRequest(
                confirmationCode = confirmationCode,
                externalId = externalId,
                externalService = "Mindbox",
                region = regionId
            )
        )

        syncUserInfo(userInfo = userInfo)

        if (userInfo.login.isNullOrBlank() || userInfo.password.isNullOrBlank()) {
            return userInfo
        }

        refreshFavorites(regionId = regionId)

        refreshBasket(regionId = regionId)

        return userInfo
    }

    /**
     * Signs in with a session the server has already given (a new registration): keeps its login and
     * token for the later requests, then stores it as the other sign-ins do.
     */
    suspend fun setToken(userInfo: UserInfo.Set2) {
        val regionId = (regionRepository.currentRegion()?.id) ?: 1L

        // The session is handed to the repository before the profile is saved, so the refresh
        // calls below run after it is already in place.
        userDataRepository.updateUserData(userInfo = userInfo)

        syncUserInfo(userInfo = userInfo)

        if (userInfo.login.isNullOrBlank() || userInfo.password.isNullOrBlank()) {
            return
        }

        refreshFavorites(regionId = regionId)

        refreshBasket(regionId = regionId)
    }

    /**
     * Runs the same store-and-refresh sequence as the sign-ins, but for a profile supplied by the
     * caller, and returns nothing.
     */
    suspend fun updateUserInfo(userInfo: UserInfo.Set2) {
        val regionId = (regionRepository.currentRegion()?.id) ?: 1L

        userDataRepository.updateUserInfo(userInfo = userInfo)

        syncUserInfo(userInfo = userInfo)

        if (userInfo.login.isNullOrBlank() || userInfo.password.isNullOrBlank()) {
            return
        }

        refreshFavorites(regionId = regionId)

        refreshBasket(regionId = regionId)
    }

    // Stores the device UUID again unless the profile's first mindbox entry already holds it
    private suspend fun syncUserInfo(userInfo: UserInfo.Set2) {
        val deviceUuid = userDataRepository.deviceUuid()

        val appIdAndroids = userInfo.appIdAndroids
        if (!appIdAndroids.isNullOrEmpty()) {
            // Keeps the entries whose appTypeId contains the marker text; an entry with a null
            // appTypeId is dropped, and only the first match is compared below.
            val mindboxAppIdAndroids = appIdAndroids.filter {
                (it.appTypeId?.contains("mindbox_device_uuid")) ?: false
            }
            if (mindboxAppIdAndroids.isNotEmpty()) {
                // For example, with a matching entry holding "abc": a device UUID of "abc" saves
                // only the profile, while "xyz" stores the UUID first and then saves the profile.
                if (mindboxAppIdAndroids[0].appId != deviceUuid) {
                    saveDeviceUuid(deviceUuid = deviceUuid, userInfo = userInfo)
                } else {
                    saveUserInfo(userInfo = userInfo)
                }

                return
            }
        }

        // Reached when the list is null or empty, or when no entry matches, so the UUID is always
        // stored in these cases.
        saveDeviceUuid(deviceUuid = deviceUuid, userInfo = userInfo)
    }

    private suspend fun saveDeviceUuid(deviceUuid: String, userInfo: UserInfo.Set2) {
        userDataRepository.setDeviceUuid(deviceUuid = deviceUuid)

        saveUserInfo(userInfo = userInfo)
    }

    //region update User's and associated data
    private suspend fun saveUserInfo(userInfo: UserInfo.Set2) {
        userDataRepository.saveUserInfo(userInfo = userInfo)
    }

    private suspend fun refreshFavorites(regionId: Long) {
        favoritesRepository.refresh(regionId = regionId)
    }

    private suspend fun refreshBasket(regionId: Long) {
        basketRepository.refresh(regionId = regionId)
    }
    //endregion
}
