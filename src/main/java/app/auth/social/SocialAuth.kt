/*
 * Keeps one shared SocialAuth that remembers the provider last passed to signIn and forwards
 * activity results to it. onActivityResult before any signIn throws, because the lateinit
 * socialNetwork is still unset.
 */
package app.auth.social

import android.app.Activity
import android.content.Intent

class SocialAuth {

    companion object {
        val instance: SocialAuth by lazy { InstanceHolder.instance }
    }

    private object InstanceHolder {
        val instance = SocialAuth()
    }

    private lateinit var socialNetwork: AuthProvider

    fun signIn(activity: Activity, socialNetwork: AuthProvider, callback: FacebookAuthCallback) {
        this.socialNetwork = socialNetwork
        socialNetwork.startLogin(activity, callback)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        socialNetwork.onActivityResult(requestCode, resultCode,data)
    }
}
