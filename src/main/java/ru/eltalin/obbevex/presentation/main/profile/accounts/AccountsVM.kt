/*
 * Links and unlinks social accounts on a user profile that arrives in saved navigation arguments.
 * Each sign-in call gives SocialAuth a provider manager and one shared callback. On success the
 * callback routes by token type to a step that gets the provider's user id, writes it onto
 * args.userInfo and saves it through editUserInfoUseCase. Every save runs in viewModelScope, sets
 * loading to true and then false around the call, and replaces args.userInfo with the returned
 * profile. It then posts either a one-shot success event or an error popup event that uses the
 * exception message, or a generic string resource when there is none.
 */
package ru.eltalin.obbevex.presentation.main.profile.accounts

import android.app.Activity
import android.app.Application
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.Event
import app.livedata.getOrThrow
import app.livedata.postEvent
import app.livedata.postUnit
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.profile.UserInfo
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
import app.authorization.EditUserInfoUseCase
import app.authorization.execute
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiCallback
import com.vk.api.sdk.auth.VKScope
import ru.ok.android.sdk.ContextOkListener
import ru.ok.android.sdk.Odnoklassniki
import vkmodel.VkUser
import vkrequest.VkUserRequest

class AccountsVM(
    handle: SavedStateHandle,
    private val application: Application,
    private val editUserInfoUseCase: EditUserInfoUseCase,
) : ViewModel() {
    /**
     * Read once, at construction, under the key "args", so the screen must put an AccountsArgs
     * there before this view model is created.
     */
    val args: AccountsArgs = handle.getOrThrow("args")
    /**
     * Written with value, not post, because the save coroutines run on viewModelScope's main
     * dispatcher. It is true only while a save is in flight.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    /**
     * Receives failures from the SDK callbacks and from the saves. The popup text falls back to
     * R.string.error when the message is null.
     */
    private val _error = MutableLiveData<Event<MessagePopup.Args>>()
    val error: LiveData<Event<MessagePopup.Args>> = _error
    private val _success = MutableLiveData<Event<Unit>>()
    val success: LiveData<Event<Unit>> = _success
    /**
     * Every signIn call shares this single callback. It dispatches on token.type rather than on
     * the socialNetwork argument. Any token type other than FB, GOOGLE, VK or OK is ignored, with
     * no event posted.
     */
    private val socialListener: FacebookAuthCallback = object : FacebookAuthCallback {
        override fun onAuthSuccess(socialNetwork: AuthProvider, token: SocialToken) {
            when (token.type) {
                AuthProviderType.FB -> {
                    loginFacebook(token)
                }
                AuthProviderType.GOOGLE -> {
                    onGoogleTokenProcessed(token)
                }
                AuthProviderType.VK -> {
                    fetchVkUser(token)
                }
                AuthProviderType.OK -> {
                    fetchOkUser(token)
                }
                else -> {}
            }
        }

        // Prints the stack trace and shows the failure, so the loading state is never touched on
        // this path.
        override fun onAuthFailure(socialNetwork: AuthProvider, error: AuthException) {
            error.printStackTrace()
            _error.postEvent(
                MessagePopup.Args(
                    MessagePopup.Action.ERROR,
                    error.message ?: application.getString(R.string.error),
                    null
                )
            )
        }
    }

    /**
     * The token is saved only when the Facebook SDK reports a current profile. Otherwise a generic
     * error is posted and nothing is saved.
     */
    fun loginFacebook(token: SocialToken) {
        if (com.facebook.Profile.getCurrentProfile() != null) {
            saveFacebookUid(token)
        } else {
            _error.postEvent(
                MessagePopup.Args(
                    MessagePopup.Action.ERROR,
                    application.getString(R.string.error),
                    null
                )
            )
        }
    }

    fun loginVk(activity: Activity) {
        SocialAuth.instance.signIn(activity, FacebookAuthManager(listOf("public_profile")), socialListener)
    }

    fun loginEmail(activity: Activity) {
        SocialAuth.instance.signIn(activity, VkAuthManager(listOf(VKScope.EMAIL)), socialListener)
    }

    /**
     * The app id, key and redirect URI come from string resources, so they must be defined for the
     * OK sign-in to start.
     */
    fun loginOk(activity: Activity) {
        val authManager = OkAuthManager(
            activity,
            application.getString(R.string.ok_app_id),
            application.getString(R.string.ok_app_key),
            application.getString(R.string.ok_redirect_uri),
            listOf("VALUABLE_ACCESS")
        )
        SocialAuth.instance.signIn(activity, authManager, socialListener)
    }

    fun loginGoogle(activity: Activity) {
        SocialAuth.instance.signIn(activity, GoogleSocialNetwork(), socialListener)
    }

    fun onGoogleTokenProcessed(token: SocialToken) {
        println(token)
        onDone()
    }

    fun onDone() {}

    /**
     * The VK user request serves only as a check. Its result is not used, and the id that gets
     * saved comes from token.userId.
     */
    fun fetchVkUser(token: SocialToken) {
        VK.execute(VkUserRequest(), object : VKApiCallback<VkUser> {
            override fun success(result: VkUser) {
                saveVkUid(token)
            }

            override fun fail(error: Exception) {
                error.printStackTrace()
                _error.postEvent(
                    MessagePopup.Args(
                        MessagePopup.Action.ERROR,
                        error.message ?: application.getString(R.string.error),
                        null
                    )
                )
            }
        })
    }

    /**
     * The success path passes the JSON from users.getCurrentUser to saveOkUserFromJson. An
     * exception thrown while starting the request is only printed, so no error event reaches the
     * screen in that case.
     */
    fun fetchOkUser(token: SocialToken) {
        try {
            Odnoklassniki.of(application).requestAsync(
                "users.getCurrentUser",
                listener = ContextOkListener(application, { _, json ->
                    saveOkUserFromJson(json)
                }, onError = { _, msg ->
                    Log.e("SignIN OK ERROR - ", msg ?: "")
                    _error.postEvent(
                        MessagePopup.Args(
                            MessagePopup.Action.ERROR,
                            msg ?: application.getString(R.string.error),
                            null
                        )
                    )
                })
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The OK id is taken from the "uid" field. If the field is missing, getString throws a
     * JSONException, which the catch below turns into an error popup.
     */
    fun saveOkUserFromJson(json: JSONObject) {
        viewModelScope.launch {
            _loading.value = true
            try {
                val uid = json.getString("uid")
                // The id is set on the same object that args holds. It therefore changes there
                // even if execute throws before the reassignment below runs.
                val user = args.userInfo
                user.okId = uid;

                // Storing the use case's result means later link or unlink calls edit the returned
                // profile rather than the local copy.
                args.userInfo = editUserInfoUseCase.execute(user)
                _success.postUnit()
            } catch (e: Exception) {
                e.printStackTrace()
                _error.postEvent(
                    MessagePopup.Args(
                        MessagePopup.Action.ERROR,
                        e.message ?: application.getString(R.string.error),
                        null
                    )
                )
            }
            // Placed after the try/catch so loading clears on both the success path and the
            // failure path.
            _loading.value = false
        }
    }

    fun saveVkUid(token: SocialToken) {
        viewModelScope.launch {
            _loading.value = true
            try {
                val user = args.userInfo
                // Unlike the OK path, the id here comes straight from the sign-in token.
                user.vkId = token.userId;

                args.userInfo = editUserInfoUseCase.execute(user)
                _success.postUnit()
            } catch (e: Exception) {
                e.printStackTrace()
                _error.postEvent(
                    MessagePopup.Args(
                        MessagePopup.Action.ERROR,
                        e.message ?: application.getString(R.string.error),
                        null
                    )
                )
            }
            _loading.value = false
        }
    }

    fun saveFacebookUid(token: SocialToken) {
        viewModelScope.launch {
            _loading.value = true
            try {
                val user = args.userInfo
                user.facebookId = token.userId;

                args.userInfo = editUserInfoUseCase.execute(user)
                _success.postUnit()
            } catch (e: Exception) {
                e.printStackTrace()
                _error.postEvent(
                    MessagePopup.Args(
                        MessagePopup.Action.ERROR,
                        e.message ?: application.getString(R.string.error),
                        null
                    )
                )
            }
            _loading.value = false
        }
    }

    /**
     * Unlinking writes an empty string into the matching id field. For any other type, such as
     * GOOGLE, execute still runs with the user unchanged and success is posted.
     */
    fun clearSocialId(socialType: AuthProviderType) {
        viewModelScope.launch {
            _loading.value = true
            try {
                val user = args.userInfo
                when (socialType) {
                    AuthProviderType.FB -> {
                        user.facebookId = "";
                    }
                    AuthProviderType.VK -> {
                        user.vkId = "";
                    }
                    AuthProviderType.OK -> {
                        user.okId = "";
                    }
                    else -> {}
                }


                // One save call covers all three provider types. For example, clearSocialId(VK)
                // sends the profile with vkId set to "" and keeps the returned profile in args.
                args.userInfo = editUserInfoUseCase.execute(user)
                _success.postUnit()
            } catch (e: Exception) {
                e.printStackTrace()
                _error.postEvent(
                    MessagePopup.Args(
                        MessagePopup.Action.ERROR,
                        e.message ?: application.getString(R.string.error),
                        null
                    )
                )
            }
            _loading.value = false
        }
    }

    companion object

    /**
     * Parcelable so the args can travel through SavedStateHandle. userInfo is a var so each save
     * can replace it with the returned profile.
     */
    @Parcelize
    class AccountsArgs(var userInfo: UserInfo.Set1) : Parcelable
}
