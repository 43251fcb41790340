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
import app.livedata.postEvent
import org.json.JSONObject
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.profile.UserInfo
import ru.eltalin.obbevex.presentation.auth.send_code.SendCodeVM
import signin.SignInFragment
import app.auth.social.AuthException
import socialauth.AuthManager
import app.auth.social.AuthProvider
import app.auth.social.AuthProviderType
import socialauth.AuthToken
import app.auth.social.FacebookAuthCallback
import app.auth.social.FacebookAuthManager
import app.auth.social.OkAuthManager
import app.auth.social.VkAuthManager
import socialauth.VkAuthProvider
import su.ias.obbevex.R
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiCallback
import com.vk.api.sdk.auth.VKScope
import vkmodel.VkUser
import vkrequest.VkUserRequest
import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.ContextOkListener

class SignInPhoneVM(private val application: Application, private val signInUseCase: AuthorizationInteractor): ViewModel() {
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutablePhoneError = MutableLiveData<String?>()
    val phoneError: LiveData<String?> = mutablePhoneError

    private val mutableCodeRequest = MutableLiveData<SendCodeVM.Args>()
    val codeRequest: LiveData<SendCodeVM.Args> = mutableCodeRequest

    private val mutableUserInfo = MutableLiveData<UserInfo.Set2>()
    val userInfo: LiveData<UserInfo.Set2> = mutableUserInfo

    private val mutableErrors = MutableLiveData<MessagePopup.Args>()
    val errors: LiveData<MessagePopup.Args> = mutableErrors

    // Shared callback for every social login provider
    private val authCallback = object : FacebookAuthCallback {
        override fun onAuthFailure(socialNetwork: AuthProvider, error: AuthException) {
            error.printStackTrace()
            mutableErrors.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, error.message ?: application.getString(R.string.error), null))
        }

        override fun onAuthSuccess(socialNetwork: AuthProvider, token: AuthToken) {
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
        if (phone.isNullOrBlank() || phone.length < 17) {
            mutablePhoneError.value = ""
            mutableErrors.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, application.getString(R.string.error_required), null))
            return
        }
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

    private fun finishSocialSignIn(authToken: AuthToken, user: VkUser) {
        viewModelScope.launch {
            mutableLoading.value = true
            try {
                mutableUserInfo.value = signInUseCase.authorizeBySocial(user.firstName,
                    user.lastName,
                    authToken.email,
                    authToken.socialId,
                    null)
            } catch (e: Exception) {
                e.printStackTrace()
                mutableErrors.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, e.message ?: application.getString(R.string.error), null))
            }
            mutableLoading.value = false
        }
    }

    fun clearPhoneError() {
        mutablePhoneError.value = null
    }

    fun loginWithFacebook(activity: Activity){
        AuthManager.getInstance().startLogin(activity, FacebookAuthManager(listOf("public_profile")), authCallback)
    }

    fun loginWithVk(activity: Activity){
        AuthManager.getInstance().startLogin(activity, VkAuthProvider(), authCallback)
    }

    fun loginWithOk(activity: Activity) {
        AuthManager.getInstance().startLogin(activity,
            OkAuthManager(activity,
                application.getString(R.string.ok_app_id),
                application.getString(R.string.ok_app_key),
                application.getString(R.string.ok_redirect_uri),
                listOf("VALUABLE_ACCESS")),
            authCallback)
    }

    fun loginWithEmail(activity: Activity){
        AuthManager.getInstance().startLogin(activity, VkAuthManager(listOf(VKScope.EMAIL)), authCallback)
    }

    private fun signInWithFacebook(authToken: AuthToken) {
        val facebookProfile = Profile.getCurrentProfile()
        if (facebookProfile == null) {
            mutableErrors.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, application.getString(R.string.error), null))
        } else {
            signInWithAccessToken(authToken, facebookProfile)
        }
    }

    private fun signInWithGoogle(authToken: AuthToken){
        println(authToken)
        onGoogleTokenHandled()
    }

    private fun signInWithOk(authToken: AuthToken) {
        try {
            Odnoklassniki.of(application).requestAsync("users.getCurrentUser", listener = ContextOkListener(application,
                { _, json: JSONObject ->
                    signInWithJson(json)
                },
                onError = { _, error: String? ->
                    Log.e("SignIN OK ERROR - ", error.orEmpty())
                    mutableErrors.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, error ?: application.getString(R.string.error), null))
                }))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun signInWithVk(authToken: AuthToken) {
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

    private fun signInWithAccessToken(authToken: AuthToken, profile: Profile) {
        viewModelScope.launch {
            mutableLoading.value = true
            try {
                val firstName = profile.firstName
                val lastName = profile.lastName
                val email = authToken.email
                val id = authToken.socialId
                mutableUserInfo.value = signInUseCase.authorizeBySocial(firstName, lastName, email, id, null)
            } catch (e: Exception) {
                e.printStackTrace()
                mutableErrors.postEvent(MessagePopup.Args(MessagePopup.Action.ERROR, e.message ?: application.getString(R.string.error), null))
            }
            mutableLoading.value = false
        }
    }

    companion object {

        fun createFragment(): Fragment {
            return SignInFragment()
        }

    }
}
