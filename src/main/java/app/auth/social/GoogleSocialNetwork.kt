/*
 * Handles Google sign-in as an activity round trip. startLogin stores the callback, signs the
 * client out and launches the sign-in intent with RC_SIGN_IN, and the host activity must then
 * forward its onActivityResult here. A matching request code turns the returned intent into an
 * account task. Its result becomes a SocialToken for the stored callback, and any exception is
 * reported to that callback as an AuthException instead.
 */
package app.auth.social

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

class GoogleSocialNetwork: AuthProvider {

    companion object {
        const val RC_SIGN_IN = 9090
    }

    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
    var callback: FacebookAuthCallback? = null

    override fun startLogin(activity: Activity, callback: FacebookAuthCallback) {
        this.callback = callback

        val googleSignInClient = GoogleSignIn.getClient(activity, gso)
        try {
            // signOut returns a Task that is not awaited, so this catch only covers exceptions
            // thrown while starting it.
            googleSignInClient.signOut()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val signInIntent = googleSignInClient.signInIntent
        activity.startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes are ignored, so the callback hears nothing for them.
        if (requestCode == RC_SIGN_IN) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed, and the catch below reports that
            // failure to the callback.
            val account = completedTask.getResult(ApiException::class.java)

            callback?.onAuthSuccess(this, account.toSocialToken())
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onAuthFailure(this, AuthException("Google Auth Error - ${e.localizedMessage}"))
        }
    }

    /**
     * Null account fields become empty strings, so the token always holds non-null values.
     */
    fun GoogleSignInAccount.toSocialToken(): SocialToken {
        return SocialToken(
                token = idToken ?: "",
                userId = id ?: "",
                type = AuthProviderType.GOOGLE,
                email = email ?: "")
    }

}
