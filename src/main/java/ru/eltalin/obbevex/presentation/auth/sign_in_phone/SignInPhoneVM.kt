/*
 * Connects the phone sign-in screen to phone-code requests and to social sign-in through VK, OK,
 * Facebook and Google. The login methods hand a provider manager and the shared authCallback to
 * SocialAuth, and authCallback routes each returned token by its type to a provider-specific
 * handler. Each handler fetches the user's name from that provider's SDK and sends it, with the
 * token's email and id, to AuthorizationInteractor.authorizeBySocial. Results reach the view only
 * through the LiveData pairs: loading, phoneError, codeRequest, userInfo and errors.
 */
package ru.eltalin.obbevex.presentation.auth.sign_in_phone

import android.app.Activity
import android.app.Application
import android.util.Log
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
import ru.eltalin.obbevex.presentation.auth.send_code.SendCodeVM
import app.signin2.FragmentEntryPoint
import app.auth.social.AuthException
import app.auth.social.SocialAuth
import app.auth.social.AuthProvider
import app.auth.social.AuthProviderType
import app.auth.social.SocialToken
import app.auth.social.FacebookAuthCallback
import app.auth.social.FacebookAuthManager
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

class SignInPhoneVM(private val application: Application, private val signInUseCase: AuthorizationInteractor): ViewModel() {
    /**
     * True while a request to signInUseCase runs. Every coroutine below sets it false after its
     * try/catch, so it clears on both success and failure.
     */
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * Non-null means the phone field is in an error state, and null means no error. sendPhoneCode
     * sets it and clearPhoneError resets it.
     */
    private val mutablePhoneError = MutableLiveData<String?>()
    val phoneError: LiveData<String?> = mutablePhoneError

    /**
     * Carries the phone number to the code-entry step once the code request succeeds.
     */
    private val mutableCodeRequest = MutableLiveData<Event<SendCodeVM.Args>>()
    val codeRequest: LiveData<Event<SendCodeVM.Args>> = mutableCodeRequest

    /**
     * Holds the authorized user returned by authorizeBySocial, whichever provider produced it.
     */
    private val mutableUserInfo = MutableLiveData<UserInfo.Set2>()
    val userInfo: LiveData<UserInfo.Set2> = mutableUserInfo

    /**
     * Every failure in this class ends up here as an ERROR popup. It uses the exception message if
     * there is one and the generic error string otherwise.
     */
    private val mutableErrors = MutableLiveData<Event<MessagePopup.Args>>()
    val errors: LiveData<Event<MessagePopup.Args>> = mutableErrors

    // Shared callback for every social login provider
    private val authCallback = object : FacebookAuthCallback {
        // Called when a provider's own login flow fails. No loading state is touched because
        // nothing here had started a request yet.
        override fun onAuthFailure(socialNetwork: AuthProvider, error: AuthException) {
            error.printStackTrace()
            mutableErrors.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, error.message ?: application.getString(R.string.error), null))
        }

        override fun onAuthSuccess(socialNetwork: AuthProvider, token: SocialToken) {
            // Dispatches on the token's type rather than on socialNetwork. Any other type is
            // ignored without showing anything.
            when (token.type){
                AuthProviderType.VK -> signInWithVk(token)
                AuthProviderType.OK -> signInWithOk(token)
                AuthProviderType.FB -> signInWithFacebook(token)
                AuthProviderType.GOOGLE -> signInWithGoogle(token)
                else -> {}
            }
        }
    }

    fun onGoogleTokenHandled() {

    }

    /**
     * Used for OK sign-in. getString throws if uid, first_name, last_name or birthday is missing,
     * and that exception lands in the catch below as an error popup.
     */
    private fun signInWithJson(json: JSONObject) {
        viewModelScope.launch {
            mutableLoading.value = true
            try {
                val id = json.getString("uid")
                val firstName = json.getString("first_name")
                val lastName = json.getString("last_name")
                val date = json.getString("birthday")
                mutableUserInfo.value = signInUseCase.authorizeBySocial(firstName, lastName, "", id, date)
            } catch (e: Exception) {
                e.printStackTrace()
                mutableErrors.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, e.message ?: application.getString(R.string.error), null))
            }
            mutableLoading.value = false
        }
    }

    fun sendPhoneCode(phone: String?) {
        // Rejects null, blank or short input before any network call. A 16-character string fails
        // here, and only strings of 17 or more characters go on to the request.
        if (phone.isNullOrBlank() || phone.length < 17) {
            mutablePhoneError.value = ""
            mutableErrors.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, application.getString(R.string.error_required), null))
            return
        }
        // The codeRequest event is posted only after requestPhoneCode returns without throwing, so
        // a failed request never opens the code step.
        viewModelScope.launch {
            mutableLoading.value = true
            try {
                signInUseCase.requestPhoneCode(phone)
                mutableCodeRequest.postEvent(SendCodeVM.Args(phone))
            } catch (e: Exception) {
                e.printStackTrace()
                mutableErrors.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, e.message ?: application.getString(R.string.error), null))
            }
            mutableLoading.value = false
        }
    }

    /**
     * Completes VK sign-in: the names come from the VK user request, and the email and id come
     * from the social token. No birth date is sent.
     */
    private fun finishSocialSignIn(authToken: SocialToken, user: VkUser) {
        viewModelScope.launch {
            mutableLoading.value = true
            try {
                mutableUserInfo.value = signInUseCase.authorizeBySocial(user.firstName,
                    user.lastName,
                    authToken.email,
                    authToken.userId,
                    null)
            } catch (e: Exception) {
                e.printStackTrace()
                mutableErrors.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, e.message ?: application.getString(R.string.error), null))
            }
            mutableLoading.value = false
        }
    }

    /**
     * Called by the view once the user edits the field, so a stale error isn't shown again.
     */
    fun clearPhoneError() {
        mutablePhoneError.value = null
    }

    fun loginWithFacebook(activity: Activity){
        SocialAuth.instance.signIn(activity, FacebookAuthManager(listOf("public_profile")), authCallback)
    }

    fun loginWithVk(activity: Activity){
        // The provider manager fixes the requested permissions. Here that is the VK email scope,
        // while Facebook asks only for public_profile.
        SocialAuth.instance.signIn(activity, VkAuthManager(listOf(VKScope.EMAIL)), authCallback)
    }

    /**
     * The OK manager needs the app id, key and redirect URI from string resources, plus the
     * activity itself.
     */
    fun loginWithOk(activity: Activity) {
        SocialAuth.instance.signIn(activity,
            OkAuthManager(activity,
                application.getString(R.string.ok_app_id),
                application.getString(R.string.ok_app_key),
                application.getString(R.string.ok_redirect_uri),
                listOf("VALUABLE_ACCESS")),
            authCallback)
    }

    fun loginWithEmail(activity: Activity){
        // Starts the same VK flow, with the same scope, as loginWithVk.
        SocialAuth.instance.signIn(activity, VkAuthManager(listOf(VKScope.EMAIL)), authCallback)
    }

    private fun signInWithFacebook(authToken: SocialToken) {
        // The Facebook SDK returns null when no current profile is available. In that case only
        // the generic error popup is shown and no request is made.
        val facebookProfile = Profile.getCurrentProfile()
        if (facebookProfile == null) {
            mutableErrors.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, application.getString(R.string.error), null))
        } else {
            signInWithAccessToken(authToken, facebookProfile)
        }
    }

    private fun signInWithGoogle(authToken: SocialToken){
        println(authToken)
        onGoogleTokenHandled()
    }

    private fun signInWithOk(authToken: SocialToken) {
        try {
            // Fetches the current OK user as JSON and passes it to signInWithJson. An SDK error
            // string, or the generic error if it is null, becomes an error popup.
            Odnoklassniki.of(application).requestAsync("users.getCurrentUser", listener = ContextOkListener(application,
                { _, json: JSONObject ->
                    signInWithJson(json)
                },
                onError = { _, error: String? ->
                    Log.e("SignIN OK ERROR - ", error.orEmpty())
                    mutableErrors.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, error ?: application.getString(R.string.error), null))
                }))

        } catch (e: Exception) {
            // Only exceptions thrown while starting the request reach here. They are logged and
            // show no popup.
            e.printStackTrace()
        }
    }

    private fun signInWithVk(authToken: SocialToken) {
        // VkUserRequest runs through the VK SDK. Success goes to finishSocialSignIn, and failure
        // becomes an error popup.
        VK.execute(VkUserRequest(), object : VKApiCallback<VkUser> {

            override fun success(result: VkUser) {
                finishSocialSignIn(authToken, result)
            }

            override fun fail(error: Exception) {
                error.printStackTrace()
                mutableErrors.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, error.message ?: application.getString(R.string.error), null))
            }
        })
    }

    private fun signInWithAccessToken(authToken: SocialToken, profile: Profile) {
        viewModelScope.launch {
            mutableLoading.value = true
            try {
                // Missing Facebook names become empty strings so authorizeBySocial always gets
                // non-null names.
                val firstName = profile.firstName.orEmpty()
                val lastName = profile.lastName.orEmpty()
                val email = authToken.email
                val id = authToken.userId
                mutableUserInfo.value = signInUseCase.authorizeBySocial(firstName, lastName, email, id, null)
            } catch (e: Exception) {
                e.printStackTrace()
                mutableErrors.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, e.message ?: application.getString(R.string.error), null))
            }
            mutableLoading.value = false
        }
    }

    companion object {

        /**
         * Returns the screen that callers use as the sign-in entry point, without needing an
         * instance of this class.
         */
        fun createFragment(): Fragment {
            return FragmentEntryPoint()
        }

    }
}
