/*
 * Keeps the signed-in user's auth record and profile, backed by two SharedPreferences stores and
 * remote calls through serviceProvider.api. The auth record (UserInfo.Set2) is read from authPrefs
 * once at construction into authInfoState. saveAuthInfo rewrites it, and the logout paths clear
 * it. The fetched profile (UserInfo.Set1) lives only in memory in userProfileState. Most API
 * methods run on Dispatchers.IO and throw ApiException when the response's data.error flag is set,
 * and several then call setAuthInfo to refetch the profile. settingsPrefs separately holds the
 * rate-prompt date and the version-code map as Moshi JSON strings.
 */
package app.data

import android.app.Application
import android.content.SharedPreferences
import app.error.ApiException
import app.error.UnauthorizedException
import okhttp3.Credentials
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.lang.reflect.ParameterizedType
import java.time.LocalDateTime
import ru.eltalin.obbevex.domain.models.profile.AuthorizationEmailRequest
import ru.eltalin.obbevex.domain.models.profile.AuthorizationPhoneRequest
import ru.eltalin.obbevex.domain.models.profile.AuthorizationSocialRequest
import ru.eltalin.obbevex.domain.models.profile.RegisterRequest
import ru.eltalin.obbevex.domain.models.profile.UserAddress
import ru.eltalin.obbevex.domain.models.profile.UserInfo
import repository.UserDataRepository
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.auth.AppServiceProvider

class UserRepositoryImpl(
    private val application: Application,
    private val serviceProvider: AppServiceProvider,
    private val logoutRepository: LogoutRepository,
    private val settingsRepository: DeviceSettings,
    private val authPrefs: SharedPreferences,
    private val settingsPrefs: SharedPreferences,
    moshi: Moshi,
) : UserDataRepository {

    /**
     * Reads and writes the rate-prompt date, stored as a JSON string under RATE_APP_LAST_KEY in
     * settingsPrefs.
     */
    private val localDateTimeAdapter =
        moshi.adapter<LocalDateTime>(LocalDateTime::class.java)

    /**
     * Int::class.javaObjectType gives the boxed java.lang.Integer class, so this runtime type
     * matches Map<Int, Boolean> and Moshi can build a map adapter for it.
     */
    private val mapType: ParameterizedType = Types.newParameterizedType(
        Map::class.java,
        Int::class.javaObjectType,
        Boolean::class.javaObjectType,
    )

    private val mapAdapter: JsonAdapter<Map<Int, Boolean>> = moshi.adapter(mapType)
    /**
     * Turns the auth record into the JSON string kept under AUTH_INFO_KEY and back, and also
     * produces the log payload in loadUserInfo.
     */
    private val userInfoAdapter: JsonAdapter<UserInfo.Set2> =
        moshi.adapter(UserInfo.Set2::class.java)

    /**
     * Kotlin initializes properties in declaration order, and readStoredAuthInfo uses
     * userInfoAdapter, so this line must stay below the adapter declarations.
     */
    private val authInfoState = MutableStateFlow(readStoredAuthInfo())
    /**
     * Starts null and is filled only by setAuthInfo after a successful getUserInfo response;
     * setAuthInfo(null) resets it to null.
     */
    private val userProfileState = MutableStateFlow<UserInfo.Set1?>(null)

    override val authInfo: UserInfo.Set2?
        get() = authInfoState.value

    override val userProfile: UserInfo.Set1?
        get() = userProfileState.value

    /**
     * apply writes to disk asynchronously, while the state is updated at once, so authInfo returns
     * the new record right after this call.
     */
    override suspend fun saveAuthInfo(userInfo: UserInfo.Set2) {
        withContext(Dispatchers.IO) {
            val statusJson = userInfoAdapter.toJson(userInfo)
            authPrefs.edit().putString(AUTH_INFO_KEY, statusJson).apply()
            authInfoState.value = userInfo
        }
    }

    /**
     * A null record clears the profile and throws ApiException with an empty message. Otherwise
     * loadUserInfo may send a log, then getUserInfo is fetched with no arguments taken from the
     * record. An error response throws UnauthorizedException for code 401 and ApiException with
     * the server message otherwise, and only success replaces userProfileState.
     */
    override suspend fun setAuthInfo(userInfo: UserInfo.Set2?) {
        if (userInfo == null) {
            userProfileState.value = null
            throw ApiException("")
        }
        loadUserInfo(userInfo)

        withContext(Dispatchers.IO) {
            val parsedBody = serviceProvider.api.getUserInfo()
            if (parsedBody.data.error) {
                // 401 means the stored session is no longer valid
                if (parsedBody.data.responseCode == 401L) {
                    throw UnauthorizedException()
                } else {
                    throw ApiException(parsedBody.data.message)
                }
            }
            userProfileState.value = parsedBody.data
        }
    }

    override val userProfileFlow: StateFlow<UserInfo.Set1?>
        get() = userProfileState

    override val logoutState: MutableStateFlow<LogoutState>
        get() = logoutRepository.state

    /**
     * Only null counts as missing here, while saveCredentials also rejects blanks: login "" with
     * password "x" gives true here but is skipped there.
     */
    override fun hasCredentials(): Boolean {
        val userInfo = authInfo
        val login = userInfo?.login
        val password = userInfo?.password
        return login != null && password != null
    }

    /**
     * Returns quietly without saving when either value is null or blank.
     */
    override suspend fun saveCredentials(userInfo: UserInfo.Set2) {
        val login = userInfo.login
        val password = userInfo.password
        if (login.isNullOrBlank() || password.isNullOrBlank()) {
            return
        }
        settingsRepository.saveCredentials(
            login = userInfo.login.orEmpty(),
            pass = userInfo.password.orEmpty(),
        )
    }

    /**
     * Only authInfoState and the stored copies are reset; userProfileState keeps its current
     * value.
     */
    override suspend fun logout() {
        withContext(Dispatchers.IO) {
            authPrefs.edit().remove(AUTH_INFO_KEY).apply()
            settingsRepository.clearCredentials()
            authInfoState.value = null
        }
    }

    /**
     * needRemoveData must be exactly true, and null acts as false. If the removal call throws, the
     * clearing steps below it never run and the stored session remains.
     */
    override suspend fun logoutIfRequested(userId: Long, needRemoveData: Boolean?) {
        withContext(Dispatchers.IO) {
            if (needRemoveData == true) {
                deleteUser(userId)
            }
            logoutRepository.clear()
            settingsRepository.clearCredentials()
            authPrefs.edit().remove(AUTH_INFO_KEY).apply()
            authInfoState.value = null
        }
    }

    /**
     * Returns whatever fetchDeviceId returns; runBlocking holds the calling thread until that
     * finishes.
     */
    override suspend fun loadSettings() =
        runBlocking {
            settingsRepository.fetchDeviceId()
        }

    /**
     * The answer comes solely from checkArAvailability on the settings repository.
     */
    override fun isSettingsLoaded(): Boolean {
        return settingsRepository.checkArAvailability()
    }

    /**
     * Calls setAppId with the phone string and returns the response data without checking its
     * error flag.
     */
    override suspend fun sendCode(phone: String) =
        withContext(Dispatchers.IO) {
            serviceProvider.api.setAppId(phone).data
        }

    /**
     * Saves the returned login and password through settingsRepository only when the password is
     * non-blank; a null login is saved as an empty string. The record is returned but not written
     * to authPrefs, which is left to saveAuthInfo.
     */
    override suspend fun authorizePhone(request: AuthorizationPhoneRequest): UserInfo.Set2 {
        return withContext(Dispatchers.IO) {
            val parsedBody = serviceProvider.api.authorize(
                regionId = request.region,
                externalId = request.externalId,
                externalService = request.externalService,
                confirmationCode = request.confirmationCode.orEmpty(),
            )
            if (parsedBody.data.error) {
                throw ApiException(parsedBody.data.message)
            }

            val password = parsedBody.data.password
            if (!password.isNullOrBlank()) {
                settingsRepository.saveCredentials(
                    login = parsedBody.data.login.orEmpty(),
                    pass = password,
                )
            }
            parsedBody.data
        }
    }

    override suspend fun authorizeEmail(request: AuthorizationEmailRequest): UserInfo.Set2 {
        return withContext(Dispatchers.IO) {
            val parsedBody = serviceProvider.api.authorizeByToken(
                regionId = request.region,
                authorization = Credentials.basic(request.email, request.password),
            )
            if (parsedBody.data.error) {
                throw ApiException(parsedBody.data.message)
            }

            val password = parsedBody.data.password
            if (!password.isNullOrBlank()) {
                settingsRepository.saveCredentials(
                    login = parsedBody.data.login.orEmpty(),
                    pass = password,
                )
            }
            parsedBody.data
        }
    }

    override suspend fun authorizeSocial(request: AuthorizationSocialRequest): UserInfo.Set2 {
        return withContext(Dispatchers.IO) {
            // patronymic and phone are sent empty and both opt-in flags are sent as false. Device
            // brand and model come from the settings repository.
            val parsedBody = serviceProvider.api.registerWithOk(
                regionId = request.region,
                firstName = request.firstName.orEmpty(),
                lastName = request.lastName.orEmpty(),
                birthday = request.birthday.orEmpty(),
                userId = request.userId.orEmpty(),
                patronymic = "",
                email = request.email.orEmpty(),
                phone = "",
                retrievesSalesInfo = false,
                isAcceptLp = false,
                appInstallationId = request.appInstallationId.orEmpty(),
                vendor = settingsRepository.getDeviceBrand(),
                model = settingsRepository.getDeviceModel(),
            )
            if (parsedBody.data.error) {
                throw ApiException(parsedBody.data.message)
            }

            val password = parsedBody.data.password
            if (!password.isNullOrBlank()) {
                settingsRepository.saveCredentials(
                    login = parsedBody.data.login.orEmpty(),
                    pass = password,
                )
            }
            parsedBody.data
        }
    }

    override suspend fun register(request: RegisterRequest): UserInfo.Set2 {
        return withContext(Dispatchers.IO) {
            // Unlike the authorize methods, this one saves no credentials from the response.
            val parsedBody = serviceProvider.api.register(
                regionId = request.region,
                name = request.name,
                password = request.password,
                email = request.email.orEmpty(),
                phone = request.phone.orEmpty(),
                retrievesSalesInfo = request.retrievesSalesInfo,
                isAcceptLp = request.isAcceptLp,
                appInstallationId = request.appInstallationId.orEmpty(),
                vendor = settingsRepository.getDeviceBrand(),
                model = settingsRepository.getDeviceModel(),
            )
            if (parsedBody.data.error) {
                throw ApiException(parsedBody.data.message)
            }
            parsedBody.data
        }
    }

    override suspend fun updateUserInfo(userInfo: UserInfo.Set1): UserInfo.Set1 {
        return withContext(Dispatchers.IO) {
            // Phone is sent without separators, and only when it looks complete
            val normalizedPhone = userInfo.phone
                ?.replace("[ ()-]".toRegex(), "")
                .takeIf { !it.isNullOrBlank() && it.length >= 12 }
                .orEmpty()
            // The regex strips spaces, parentheses and hyphens but keeps "+". So "+1 (234)
            // 567-89-01" becomes "+12345678901" (12 characters) and is sent, while "234-567"
            // becomes "234567" and is sent as an empty string.
            val parsedBody = serviceProvider.api.setUserInfo(
                avatar = userInfo.avatar.orEmpty(),
                firstName = userInfo.firstName.orEmpty(),
                lastName = userInfo.lastName.orEmpty(),
                patronymic = userInfo.patronymic.orEmpty(),
                phone = normalizedPhone,
                email = userInfo.email.orEmpty(),
                birthday = userInfo.birthday.orEmpty(),
                isAcceptLp = userInfo.isAcceptLp,
                facebookID = userInfo.facebookId.orEmpty(),
                vkID = userInfo.vkId.orEmpty(),
                okID = userInfo.okId.orEmpty(),
            )
            if (parsedBody.data.error) {
                throw ApiException(parsedBody.data.message)
            }
            // Reloads the profile after the update. That reload can throw, with an empty message
            // if no auth record is held, even though the update itself succeeded. The value
            // returned is the setUserInfo response, not the reloaded profile.
            setAuthInfo(authInfoState.value)
            parsedBody.data
        }
    }

    override suspend fun syncUserInfo() {
        withContext(Dispatchers.IO) {
            // Calls subscribeEmail, then refreshes the profile on success; the function declares
            // no result, so the returned data is dropped.
            val parsedBody = serviceProvider.api.subscribeEmail()
            if (parsedBody.data.error) {
                throw ApiException(parsedBody.data.message)
            }
            setAuthInfo(authInfoState.value)
            parsedBody.data
        }
    }

    override suspend fun checkCode(id: String): Boolean {
        return withContext(Dispatchers.IO) {
            // Either returns true or throws, so false never comes back.
            val parsedBody = serviceProvider.api.restorePassword(id)
            if (parsedBody.data.error) {
                throw ApiException(parsedBody.data.message)
            }
            true
        }
    }

    override suspend fun fetchSettings() {
        withContext(Dispatchers.IO) {
            // Calls subscribePhone and, on success, refetches the profile through setAuthInfo with
            // the current auth record.
            val parsedBody = serviceProvider.api.subscribePhone()
            if (parsedBody.data.error) {
                throw ApiException(parsedBody.data.message)
            }
            setAuthInfo(authInfoState.value)
            parsedBody.data
        }
    }

    override suspend fun fetchNotifications() {
        withContext(Dispatchers.IO) {
            // Calls unsubscribePhone and, on success, refetches the profile the same way.
            val parsedBody = serviceProvider.api.unsubscribePhone()
            if (parsedBody.data.error) {
                throw ApiException(parsedBody.data.message)
            }
            setAuthInfo(authInfoState.value)
            parsedBody.data
        }
    }

    override suspend fun unsubscribeEmail() {
        withContext(Dispatchers.IO) {
            // On success the profile is refetched, and errors from that refetch propagate to the
            // caller.
            val parsedBody = serviceProvider.api.unsubscribeEmail()
            if (parsedBody.data.error) {
                throw ApiException(parsedBody.data.message)
            }
            setAuthInfo(authInfoState.value)
            parsedBody.data
        }
    }

    /**
     * The auth record is read before the request. With login or password null, only status.global
     * decides; otherwise both flags must be true. For example, global=true and user=false gives
     * true without credentials and false with them.
     */
    override suspend fun checkProfileComplete(complete: Long): Boolean {
        return withContext(Dispatchers.IO) {
            val userInfo = authInfo
            val parsedBody = serviceProvider.api.getIntegrationStatus(complete)
            if (parsedBody.data.error) {
                throw ApiException(parsedBody.data.message)
            }
            val status = parsedBody.data

            if (userInfo?.login == null || userInfo.password == null) {
                status.global
            } else {
                status.global && status.user
            }
        }
    }

    /**
     * The parameter named status is passed as the identifier to removeAllUserData.
     */
    private suspend fun deleteUser(status: Long) {
        withContext(Dispatchers.IO) {
            val parsedBody = serviceProvider.api.removeAllUserData(status)
            if (parsedBody.data.error) {
                throw ApiException(parsedBody.data.message)
            }
        }
    }

    /**
     * Calls the deleteUser endpoint with resource and value and returns its data without checking
     * the error flag.
     */
    override suspend fun updateProfile(resource: Long, value: String) =
        withContext(Dispatchers.IO) {
            val parsedBody = serviceProvider.api.deleteUser(resource, value)
            parsedBody.data
        }

    /**
     * Changes addresses on the existing profile object in place, so the StateFlow holds the same
     * reference and emits nothing new. Does nothing when no profile is loaded.
     */
    override fun updateProfileList(it: List<UserAddress>?) {
        userProfileState.value?.let { set1 ->
            set1.addresses = it
        }
    }

    /**
     * Acts only when the record is null or its login or password is null or blank. Any exception
     * from serializing or sending is printed and swallowed, so setAuthInfo always goes on to fetch
     * the profile.
     */
    private suspend fun loadUserInfo(userInfo: UserInfo.Set2?) {
        if (userInfo?.login.isNullOrBlank() || userInfo?.password.isNullOrBlank()) {
            withContext(Dispatchers.IO) {
                try {
                    val existedSettings = userInfoAdapter.toJson(userInfo)
                    serviceProvider.api.sendLog(
                        regionId = null,
                        title = "https://www.store.example/s/api/v10/getUserInfo/",
                        request = existedSettings,
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // The rate prompt is due once the stored date has passed; the next one is scheduled two months later
    override fun shouldShowRateApp(): Boolean? {
        return try {
            val lastTime = settingsPrefs.getString(RATE_APP_LAST_KEY, null)
            val lastDateTime = localDateTimeAdapter.fromJson(lastTime)
            val shouldShow = lastTime != null
                    && lastTime.isNotBlank()
                    && LocalDateTime.now().isAfter(lastDateTime)

            // A stored date already in the past gives true and moves the stored date two months
            // ahead. A future date gives false and writes nothing.
            if (shouldShow) {
                val newDate = LocalDateTime.now().plusMonths(2)
                saveRateAppDate(newDate)
            }
            shouldShow
        } catch (e: Exception) {
            // Any failure while reading or parsing the stored date also schedules the next date
            // two months out and reports the prompt as due.
            val newDate = LocalDateTime.now().plusMonths(2)
            saveRateAppDate(newDate)
            true
        }
    }

    private fun saveRateAppDate(date: LocalDateTime?) {
        // Replaces the stored date; shouldShowRateApp compares against it on its next call.
        val json = localDateTimeAdapter.toJson(date)
        settingsPrefs.edit().putString(RATE_APP_LAST_KEY, json).apply()
    }

    /**
     * Runs once during construction. A missing key gives null, and unparseable JSON prints its
     * stack trace and also gives null, so a bad stored record starts the app signed out.
     */
    private fun readStoredAuthInfo(): UserInfo.Set2? {
        return try {
            authPrefs.getString(AUTH_INFO_KEY, null)?.let { userInfoAdapter.fromJson(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Read from settingsPrefs on every access rather than cached. A missing key or invalid JSON
     * yields an empty map instead of throwing.
     */
    override val appVersionCodes: Map<Int, Boolean>
        get() {
            return try {
                val json = settingsPrefs.getString(APP_VERSION_CODE_KEY, null)
                json?.let(mapAdapter::fromJson) ?: emptyMap()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyMap()
            }
        }

    override fun saveAppVersionCodes(codes: Map<Int, Boolean>) {
        // Overwrites the whole stored map, so entries not in codes are lost.
        val json = mapAdapter.toJson(codes)
        settingsPrefs.edit().putString(APP_VERSION_CODE_KEY, json).apply()
    }

    /**
     * Keys shared by the writers and readers above; changing one orphans data already stored under
     * the old key.
     */
    private companion object {
        const val AUTH_INFO_KEY = "auth_info_key"
        const val RATE_APP_LAST_KEY = "rate_app_last_key"
        const val APP_VERSION_CODE_KEY = "app_version_code_key"
    }
}
