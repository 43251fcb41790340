/*
 * Drives the sign-in screen: it validates an email and password and authorizes them through
 * AuthorizationInteractor, or starts a social sign-in through SocialAuth. Every social flow ends
 * in the shared authCallback, which sends failures to the popup stream and routes each success by
 * token type. Each network step first fetches the user's name (VK request, OK users.getCurrentUser
 * or the Facebook current profile) before calling authorizeBySocial. All authorizations run in
 * viewModelScope, raise loading while they run, publish UserInfo.Set2 to user and turn exceptions
 * into error popups.
 */
package ru.eltalin.obbevex.presentation.auth.sign_in_email

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.util.Patterns
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.authorization.AuthorizationInteractor
import com.facebook.Profile
import kotlinx.coroutines.launch
import app.livedata.Event
import app.livedata.postEvent
import org.json.JSONObject
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.profile.UserInfo
import app.signin.SignInEmailFragment
import app.auth.social.AuthException
import app.auth.social.SocialAuth
import app.auth.social.AuthProvider
import app.auth.social.AuthProviderType
import app.auth.social.SocialToken
import app.auth.social.FacebookAuthCallback
import app.auth.social.FacebookAuthManager
import app.auth.social.GoogleSocialNetwork
import app.auth.social.OkAuthManager
import app.auth.social.VkAuthManager
import su.ias.obbevex.R
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiCallback
import com.vk.api.sdk.auth.VKScope
import vkmodel.VkUser
import vkrequest.VkUserRequest
import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.ContextOkListener

class SignInEmailVM(
    private val application: Application,
    private val signInUseCase: AuthorizationInteractor
) : ViewModel() {

    /*loading*/
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    /*emailError*/
    private val mutableEmailError = MutableLiveData<String?>()
    val emailError: LiveData<String?> = mutableEmailError

    /*passwordError*/
    private val mutablePasswordError = MutableLiveData<String?>()
    val passwordError: LiveData<String?> = mutablePasswordError

    /*user*/
    private val mutableUser = MutableLiveData<UserInfo.Set2?>()
    val user: LiveData<UserInfo.Set2?> = mutableUser

    /*message*/
    private val mutableMessage = MutableLiveData<Event<MessagePopup.Args>>()
    val message: LiveData<Event<MessagePopup.Args>> = mutableMessage

    /**
     * Shared by every signIn call below, so one failure handler and one token router serve all
     * networks; only token.type decides the next step, not the provider argument.
     */
    private val authCallback = object : FacebookAuthCallback {
        override fun onAuthFailure(socialNetwork: AuthProvider, error: AuthException) {
            error.printStackTrace()
            // The exception's own message becomes the popup title; the generic error string is
            // used only when that message is null.
            mutableMessage.postEvent(
                MessagePopup.Args(
                    action = MessagePopup.Action.ERROR,
                    title = error.message ?: application.getString(R.string.error),
                    null
                )
            )
        }

        override fun onAuthSuccess(
            socialNetwork: AuthProvider,
            token: SocialToken
        ) {
            // A VK token goes to loginWithHuawei, an OK token to the OK SDK request, FB to the
            // Facebook profile lookup and GOOGLE to onOtherToken; any other type does nothing.
            when (token.type) {
                AuthProviderType.VK -> loginWithHuawei(token)
                AuthProviderType.OK -> loginWithOkSdk(token)
                AuthProviderType.FB -> onFacebookToken(token)
                AuthProviderType.GOOGLE -> onOtherToken(token)
                else -> {}
            }

        }
    }

    fun reset() {
    }

    /**
     * Starts sign-in with VkAuthManager asking only for the email scope; the outcome arrives in
     * authCallback.
     */
    fun loginWithEmailProvider(activity: Activity) {
        SocialAuth.instance.signIn(
            activity = activity,
            socialNetwork = VkAuthManager(listOf(VKScope.EMAIL)),
            callback = authCallback
        )
    }

    /**
     * Starts sign-in with FacebookAuthManager and the public_profile permission; the outcome
     * arrives in authCallback like every other network.
     */
    fun loginWithVk(activity: Activity) {
        SocialAuth.instance.signIn(
            activity = activity,
            socialNetwork = FacebookAuthManager(listOf("public_profile")),
            callback = authCallback
        )
    }

    fun loginWithGoogle(activity: Activity) {
        SocialAuth.instance.signIn(
            activity = activity,
            socialNetwork = GoogleSocialNetwork(),
            callback = authCallback
        )
    }

    /*AuthOk*/
    fun loginWithOk(activity: Activity) {
        // The OK manager is built on every call from the app id, key and redirect URI string
        // resources plus the VALUABLE_ACCESS scope. It takes the activity as well as signIn.
        SocialAuth.instance.signIn(
            activity = activity,
            socialNetwork = OkAuthManager(
                activity = activity,
                appId = application.getString(R.string.ok_app_id),
                appKey = application.getString(R.string.ok_app_key),
                redirectUrl = application.getString(R.string.ok_redirect_uri),
                scope = listOf("VALUABLE_ACCESS")
            ),
            callback = authCallback
        )
    }

    /**
     * signInWithEmail only ever sets field errors and never clears them, so marks from an earlier
     * attempt stay until this runs.
     */
    fun clearErrors() {
        mutableEmailError.value = null
        mutablePasswordError.value = null
    }

    fun signInWithEmail(email: String?, password: String?) {
        val userEmail = email?.replace(" ", "")

        var hasErrors = false

        // Both checks always run, so an empty email and an empty password are flagged together in
        // one pass; the email must be non-blank and match Android's EMAIL_ADDRESS pattern.
        if (userEmail.isNullOrBlank() || !Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()) {
            mutableEmailError.value = ""
            hasErrors = true
        }

        if (password.isNullOrBlank()) {
            mutablePasswordError.value = ""
            hasErrors = true
        }

        // A single required-fields popup covers either or both errors, and no authorization is
        // attempted.
        if (hasErrors) {
            mutableMessage.postEvent(
                MessagePopup.Args(
                    action = MessagePopup.Action.ERROR,
                    title = application.getString(R.string.error_required),
                    null
                )
            )
            return
        }

        // viewModelScope runs on the main thread, so loading and user can be assigned directly
        // through value.
        viewModelScope.launch {
            mutableLoading.value = true

            try {
                // Both values are non-null here because null or blank inputs returned above.
                val userInfo = signInUseCase.authorizeByEmail(userEmail!!, password!!)
                mutableUser.value = userInfo
            } catch (e: Exception) {
                e.printStackTrace()
                mutableMessage.postEvent(
                    MessagePopup.Args(
                        action = MessagePopup.Action.ERROR,
                        title = e.message ?: application.getString(R.string.error),
                        null
                    )
                )
            }
            // Placed after the try/catch so loading is cleared after both success and failure.
            mutableLoading.value = false
        }
    }

    /**
     * Formats the user_come_back string with firstName as its only argument and shows it as a
     * success popup.
     */
    fun showWelcome(userInfo: UserInfo.Set2) {
        mutableMessage.postEvent(
            MessagePopup.Args(
                action = MessagePopup.Action.SUCCESS,
                title = String.format(
                    application.getString(R.string.user_come_back),
                    userInfo.firstName
                ),
                null
            )
        )
    }

    /**
     * Takes the user id and email from the Facebook token but the names from the SDK's current
     * Profile. signInWithSocialToken returns Unit, never null, so the elvis branch runs only when
     * no profile is loaded and then posts a generic error.
     */
    private fun onFacebookToken(token: SocialToken) =
        Profile.getCurrentProfile()?.let { vkToken ->
            signInWithSocialToken(token, vkToken)
        } ?: mutableMessage.postEvent(
            MessagePopup.Args(
                action = MessagePopup.Action.ERROR,
                title = application.getString(R.string.error),
                null
            )
        )

    private fun onOtherToken(token: SocialToken) {
        println(token)
        reset()
    }

    /**
     * Asks the OK SDK for users.getCurrentUser and hands the returned JSON to signInWithJson; the
     * token itself is not passed on. SDK errors post a popup, while exceptions thrown while
     * building or sending the request are only printed.
     */
    private fun loginWithOkSdk(token: SocialToken) {
        try {
            val request = ContextOkListener(
                application,
                onSuccess = { _: Context, json: JSONObject -> signInWithJson(json) },
                onError = { _: Context, message: String? ->
                    Log.e("SignIN OK ERROR - ", message ?: "")
                    mutableMessage.postEvent(
                        MessagePopup.Args(
                            action = MessagePopup.Action.ERROR,
                            title = message ?: application.getString(R.string.error),
                            null
                        )
                    )
                }
            )

            Odnoklassniki.of(application).requestAsync(
                "users.getCurrentUser",
                listener = request
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every field is read with getString, which throws JSONException when a key is missing. A
     * response without birthday, for example, fails the whole sign-in and shows that exception's
     * message.
     */
    private fun signInWithJson(json: JSONObject) {
        viewModelScope.launch {
            mutableLoading.value = true

            try {
                val uid: String = json.getString("uid")
                val firstName: String = json.getString("first_name")
                val lastName: String = json.getString("last_name")
                val birthday: String = json.getString("birthday")

                // No email is taken from the OK response, so an empty string is sent, while
                // birthday comes from the JSON.
                val userInfo = signInUseCase.authorizeBySocial(
                    firstName = firstName,
                    lastName = lastName,
                    email = "",
                    userId = uid,
                    birthday = birthday
                )
                mutableUser.value = userInfo
            } catch (e: Exception) {
                e.printStackTrace()
                mutableMessage.postEvent(
                    MessagePopup.Args(
                        action = MessagePopup.Action.ERROR,
                        title = e.message ?: application.getString(R.string.error),
                        null
                    )
                )
            }
            mutableLoading.value = false
        }
    }

    /**
     * Runs for VK tokens: VkUserRequest goes through the VK SDK to get the user's first name, then
     * sign-in uses the token's user id and email. A failed request posts an error popup and skips
     * authorization.
     */
    private fun loginWithHuawei(token: SocialToken) {
        VK.execute(
            VkUserRequest(),
            object : VKApiCallback<VkUser> {
                override fun fail(error: Exception) {
                    error.printStackTrace()
                    mutableMessage.postEvent(
                        MessagePopup.Args(
                            action = MessagePopup.Action.ERROR,
                            title = error.message ?: application.getString(R.string.error),
                            null
                        )
                    )
                }

                override fun success(result: VkUser) {
                    signInWithTokenResult(token, result)
                }
            })
    }

    private fun signInWithTokenResult(token: SocialToken, result: VkUser) {
        viewModelScope.launch {
            mutableLoading.value = true

            try {
                // Only a first name is taken from the VK user, so lastName is empty and birthday
                // null.
                val userInfo = signInUseCase.authorizeBySocial(
                    userId = token.userId,
                    firstName = result.firstName,
                    lastName = "",
                    email = token.email,
                    birthday = null
                )
                mutableUser.value = userInfo
            } catch (e: Exception) {
                e.printStackTrace()
                mutableMessage.postEvent(
                    MessagePopup.Args(
                        action = MessagePopup.Action.ERROR,
                        title = e.message ?: application.getString(R.string.error),
                        null
                    )
                )
            }
            mutableLoading.value = false
        }
    }

    /**
     * The Profile parameter is the Facebook SDK profile; its first and last names may be null and
     * become empty strings through orEmpty.
     */
    private fun signInWithSocialToken(token: SocialToken, vkToken: Profile) {
        viewModelScope.launch {
            mutableLoading.value = true

            try {
                val userInfo = signInUseCase.authorizeBySocial(
                    userId = token.userId,
                    firstName = vkToken.firstName.orEmpty(),
                    lastName = vkToken.lastName.orEmpty(),
                    email = token.email,
                    birthday = null
                )
                mutableUser.value = userInfo
            } catch (e: Exception) {
                e.printStackTrace()
                mutableMessage.postEvent(
                    MessagePopup.Args(
                        action = MessagePopup.Action.ERROR,
                        title = e.message ?: application.getString(R.string.error),
                        null
                    )
                )
            }
            mutableLoading.value = false
        }
    }

    /*companion*/
    companion object {

        /**
         * Returns a new SignInEmailFragment on every call.
         */
        fun createFragment(): Fragment =
            SignInEmailFragment()

    }
}
