/*
 * Sets out the user's session and profile as state properties, and the sign-in, profile and logout
 * work as suspending calls, most of which return the server's reply or a new UserInfo. The session
 * comes as UserInfo.Set2 and the profile as UserInfo.Set1. The bodied members below only read
 * those properties or pass their arguments on, apart from saveUserInfo, which joins two calls in
 * order.
 */
package repository

import app.data.LogoutState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.eltalin.obbevex.domain.models.BaseResponse
import ru.eltalin.obbevex.domain.models.profile.AuthorizationEmailRequest
import ru.eltalin.obbevex.domain.models.profile.AuthorizationPhoneRequest
import ru.eltalin.obbevex.domain.models.profile.AuthorizationSocialRequest
import ru.eltalin.obbevex.domain.models.profile.Bonus
import ru.eltalin.obbevex.domain.models.profile.RegisterRequest
import ru.eltalin.obbevex.domain.models.profile.UserAddress
import ru.eltalin.obbevex.domain.models.profile.UserInfo

/**
 * The signed-in user: the stored session (Set2), the profile loaded from the server (Set1), and the
 * authorisation, profile and subscription calls. Implemented by app.data.UserRepositoryImpl; the
 * members with a body are the names the use cases and view models call, each mapped onto the
 * implementation's member that does that work.
 */
interface UserDataRepository {
    val authInfo: UserInfo.Set2?
    val userProfile: UserInfo.Set1?
    val userProfileFlow: StateFlow<UserInfo.Set1?>
    /**
     * Typed as MutableStateFlow, so any holder of this interface can set the logout state, not
     * just the implementation.
     */
    val logoutState: MutableStateFlow<LogoutState>
    /**
     * getCheckedVersions below reads this Int-to-Boolean map, and saveCheckedVersions writes one
     * through saveAppVersionCodes.
     */
    val appVersionCodes: Map<Int, Boolean>

    /**
     * Takes a non-null session, unlike setAuthInfo, which is why saveUserInfo has to test for null
     * before calling it.
     */
    suspend fun saveAuthInfo(userInfo: UserInfo.Set2)

    /** Loads the profile of the given session from the server; null or an unauthorised session throws. */
    suspend fun setAuthInfo(userInfo: UserInfo.Set2?)
    fun hasCredentials(): Boolean
    suspend fun saveCredentials(userInfo: UserInfo.Set2)
    suspend fun logout()
    suspend fun logoutIfRequested(userId: Long, needRemoveData: Boolean?)
    suspend fun loadSettings(): String?
    fun isSettingsLoaded(): Boolean
    suspend fun sendCode(phone: String): BaseResponse
    suspend fun authorizePhone(requestParams: AuthorizationPhoneRequest): UserInfo.Set2
    suspend fun authorizeEmail(request: AuthorizationEmailRequest): UserInfo.Set2
    suspend fun authorizeSocial(request: AuthorizationSocialRequest): UserInfo.Set2
    suspend fun register(request: RegisterRequest): UserInfo.Set2
    suspend fun updateUserInfo(userInfo: UserInfo.Set1): UserInfo.Set1
    suspend fun syncUserInfo()
    suspend fun checkCode(id: String): Boolean
    suspend fun fetchSettings()
    suspend fun fetchNotifications()
    suspend fun unsubscribeEmail()
    suspend fun checkProfileComplete(complete: Long): Boolean
    suspend fun updateProfile(resource: Long, value: String): BaseResponse
    fun updateProfileList(it: List<UserAddress>?)
    /**
     * Returns a nullable Boolean, so callers must treat null as a third answer besides true and
     * false.
     */
    fun shouldShowRateApp(): Boolean?
    fun saveAppVersionCodes(codes: Map<Int, Boolean>)

    // Names the callers use.
    val userData: UserInfo.Set2?
        get() = authInfo
    /**
     * This property and userData have only getters with no backing field, so every read goes to
     * userProfileFlow or authInfo afresh.
     */
    val userDataState: StateFlow<UserInfo.Set1?>
        get() = userProfileFlow

    /**
     * getUserInfo gives the current profile value, while the two flow getters return the same
     * StateFlow for callers that observe changes.
     */
    fun getUserInfo(): UserInfo.Set1? = userProfile
    fun getUserInfoFlow(): StateFlow<UserInfo.Set1?> = userProfileFlow
    fun userInfoFlow(): StateFlow<UserInfo.Set1?> = userProfileFlow
    /**
     * Both read the current profile, so they return null when userProfile is null as well as when
     * the field itself is null.
     */
    fun getBonuses(): List<Bonus>? = userProfile?.bonuses
    fun getBirthdate(): String? = userProfile?.birthday
    /**
     * isLoggedIn, isAuthorized and hasUserData all return hasCredentials, so they always agree.
     */
    fun isLoggedIn(): Boolean = hasCredentials()
    fun isAuthorized(): Boolean = hasCredentials()
    fun hasUserData(): Boolean = hasCredentials()
    fun getCheckedVersions(): Map<Int, Boolean> = appVersionCodes
    fun saveCheckedVersions(versions: Map<Int, Boolean>) = saveAppVersionCodes(versions)

    suspend fun authorizeByEmail(requestParams: AuthorizationEmailRequest): UserInfo.Set2 = authorizeEmail(requestParams)
    suspend fun authorizeBySocial(requestParams: AuthorizationSocialRequest): UserInfo.Set2 = authorizeSocial(requestParams)
    suspend fun editUserInfo(userInfo: UserInfo.Set1): UserInfo.Set1 = updateUserInfo(userInfo)

    /** Reloads the profile of the given session. */
    suspend fun updateUserInfo(userInfo: UserInfo.Set2?) = setAuthInfo(userInfo)

    /** Stores the session, then loads its profile. */
    suspend fun saveUserInfo(userInfo: UserInfo.Set2?) {
        // With null, nothing is stored and the call goes straight to setAuthInfo; otherwise the
        // session is saved first, so it is in place before its profile loads.
        if (userInfo != null) saveAuthInfo(userInfo)
        setAuthInfo(userInfo)
    }

    suspend fun updateUserData(userInfo: UserInfo.Set2) = saveCredentials(userInfo)
    /**
     * orEmpty turns a null from loadSettings into an empty string, so deviceUuid never returns
     * null.
     */
    suspend fun deviceUuid(): String = loadSettings().orEmpty()
    suspend fun setDeviceUuid(deviceUuid: String) {
        sendCode(deviceUuid)
    }

    /** Asks the server to send the password to the given e-mail. */
    suspend fun getUserProfile(email: String): Boolean = checkCode(email)

    /** Deletes the account with the confirmation code. */
    suspend fun updateRegion(regionId: Long, confirmationCode: String): BaseResponse = updateProfile(regionId, confirmationCode)

    /** Logs out, removing the user's data on the server first when asked. */
    suspend fun updateUserRegion(regionId: Long, needRemoveData: Boolean?) = logoutIfRequested(regionId, needRemoveData)

    /** Whether the server's Mindbox integration is on for this user. */
    suspend fun loadUserData(regionId: Long): Boolean = checkProfileComplete(regionId)

    /** Newsletter subscriptions; each reloads the profile afterwards. */
    suspend fun subscribeEmail() = syncUserInfo()
    suspend fun subscribePhone() = fetchSettings()
    suspend fun unsubscribePhone() = fetchNotifications()
}
