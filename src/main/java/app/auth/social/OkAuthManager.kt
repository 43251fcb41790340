/*
 * Wraps one Odnoklassniki SDK instance created at construction: startLogin starts the SDK's
 * authorization, and the host activity must forward onActivityResult here so the SDK's answer
 * becomes a SocialToken or an AuthException for the stored callback.
 */
package app.auth.social

import android.app.Activity
import android.content.Intent
import org.json.JSONObject
import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.OkAuthListener
import ru.ok.android.sdk.util.OkAuthType

/**
 * Odnoklassniki sign in through the OK SDK; the outcome comes back through onActivityResult.
 */
class OkAuthManager(
    activity: Activity,
    appId: String,
    appKey: String,
    private val redirectUrl: String,
    private val scope: List<String>
) : AuthProvider {

    private val odnoklassniki = Odnoklassniki.createInstance(activity, appId, appKey)

    /**
     * Kept between startLogin and onActivityResult; a later startLogin replaces it, so only the
     * latest caller hears the outcome, and a result arriving before any startLogin reaches nobody.
     */
    private var callback: FacebookAuthCallback? = null

    override fun startLogin(activity: Activity, callback: FacebookAuthCallback) {
        this.callback = callback
        odnoklassniki.requestAuthorization(activity, redirectUrl, OkAuthType.ANY, *scope.toTypedArray())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes return at once, so the host may pass every activity
        // result here.
        if (!odnoklassniki.isActivityRequestOAuth(requestCode)) return
        odnoklassniki.onAuthActivityResult(requestCode, resultCode, data, object : OkAuthListener {
            override fun onSuccess(json: JSONObject) {
                callback?.onAuthSuccess(
                    this@OkAuthManager,
                    SocialToken(
                        token = json.optString("access_token"),
                        secret = json.optString("session_secret_key"),
                        type = AuthProviderType.OK
                    )
                )
            }

            override fun onError(error: String?) {
                callback?.onAuthFailure(this@OkAuthManager, AuthException(error ?: "Ok authorization error"))
            }

            // A cancel is reported with the cancelled reason and drops the SDK's text, unlike
            // onError, which passes that text on or a fixed message when it is null.
            override fun onCancel(error: String?) {
                callback?.onAuthFailure(this@OkAuthManager, AuthException(AuthException.AuthReason.CancelledReason.instance))
            }
        })
    }
}
