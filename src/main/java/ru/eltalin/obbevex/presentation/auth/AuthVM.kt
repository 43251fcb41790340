/*
 * Holds the state of the authentication screen: an authorized flag that an AUTH_SUCCESS fragment
 * result sets, and screen tracking that is handed to ScreenTracker. The activity registers this
 * view model for fragment results and reads isAuthorized to decide whether back navigation is
 * allowed.
 */
package ru.eltalin.obbevex.presentation.auth

import app.analytics.ScreenTracker
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ui.fragment.FragmentResultListener

class AuthVM(
    private val setScreenNameUseCase: ScreenTracker
) : ViewModel(), FragmentResultListener {

    companion object

    private var authorized = false

    private val mutableScreen = MutableLiveData<Any>()
    val screen: LiveData<Any> = mutableScreen


    enum class RequestKey {
        PASSCODE, AUTH_SUCCESS
    }

    fun isAuthorized(): Boolean {
        return authorized
    }

    fun setAuthorized() {
        authorized = true
    }

    override fun onResult(requestKey: Any, result: Bundle) {
        // The cast expects only RequestKey values, which are the keys the activity registers, and
        // PASSCODE results go to onPasscodeResult.
        when (requestKey as RequestKey) {
            RequestKey.PASSCODE -> onPasscodeResult(result)
            RequestKey.AUTH_SUCCESS -> setAuthorized()
        }
    }

    private fun onPasscodeResult(bundle: Bundle) {
    }

    fun applyScreen(screen: Fragment?) {
        setScreenNameUseCase.trackFragment(screen)
    }
}
