/*
 * Backs the sign-up screen with field validation, the registration call, a follow-up sign-in and a
 * region status flag. Each of these is exposed as read-only LiveData over a private
 * MutableLiveData. signUp checks every field and publishes the login with the returned
 * UserInfo.Set2 on success; signIn stores the token from such an object and fires a Unit event.
 * Both calls set loading true before the use case and false afterwards, and turn any exception
 * into an error popup event.
 */
package ru.eltalin.obbevex.presentation.auth.sign_up

import android.app.Application
import android.util.Patterns
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.authorization.AuthorizationInteractor
import app.authorization.SignUpUseCase
import app.livedata.Event
import app.livedata.LiveDataEventsKt.postEvent
import app.livedata.LiveDataEventsKt.postUnit
import mbstatus.MbStatusUseCase
import app.signup.SignUpFragment
import kotlinx.coroutines.launch
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.profile.UserInfo
import su.ias.obbevex.R

class SignUpVM internal constructor (
    private val application: Application,
    private val mbStatusUseCase: MbStatusUseCase,
    private val signInUseCase: AuthorizationInteractor,
    private val signUpUseCase: SignUpUseCase,
) : ViewModel() {

	private val loading = MutableLiveData<Boolean>()
	fun getLoading(): LiveData<Boolean> = loading

    private val mbStatus = MutableLiveData<Boolean>()
    fun getMbStatus(): LiveData<Boolean> = mbStatus

	private val loginError = MutableLiveData<String>()
	fun getLoginError(): LiveData<String> = loginError

	private val emailError = MutableLiveData<String>()
	fun getEmailError(): LiveData<String> = emailError

	private val passwordError = MutableLiveData<String>()
	fun getPasswordError(): LiveData<String> = passwordError

	private val confirmPasswordError = MutableLiveData<String>()
	fun getConfirmPasswordError(): LiveData<String> = confirmPasswordError

	private val signUpResult = MutableLiveData<Pair<String, UserInfo.Set2>>()
	fun getSignUpResult(): LiveData<Pair<String, UserInfo.Set2>> = signUpResult

	private val signInResult = MutableLiveData<Event<Unit>>()
	fun getSignInResult(): LiveData<Event<Unit>> = signInResult

	private val error = MutableLiveData<Event<MessagePopup.Args>>()
	fun getError(): LiveData<Event<MessagePopup.Args>> = error

	// =========== ACTION ===========

	fun clearEmailError() {
		// Null means no error, while signUp writes an empty string, so observers can tell a
		// cleared field from a flagged one.
		emailError.value = null
	}

	fun clearLoginError() {
		loginError.value = null
	}

	fun clearPasswordError() {
		passwordError.value = null
	}

	fun clearConfirmPasswordError() {
		confirmPasswordError.value = null
	}

	fun loadMbStatus() {
		viewModelScope.launch {
			try {
                // Any failure is treated as false, so observers still receive a value.
                mbStatus.value = mbStatusUseCase.loadForRegion()
			} catch (e: Exception) {
                mbStatus.value = false
				e.printStackTrace()
			}
		}
	}

	fun signUp(
		login: String?,
		email: String?,
		password: String?,
		confirmPassword: String?,
		confirmPasswordRequired: Boolean,
		acceptTermsOfService: Boolean
	) {
		// An empty string marks the field as invalid
		var error = false
		// The checks do not exit early, so every invalid field is flagged in a single pass.
		if (login.isNullOrBlank()) {
			loginError.value = ""
			error = true
		}
		if (email.isNullOrBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
			emailError.value = ""
			error = true
		}
		if (password.isNullOrBlank()) {
			passwordError.value = ""
			error = true
		}
		if (confirmPasswordRequired && confirmPassword.isNullOrBlank()) {
			confirmPasswordError.value = ""
			error = true
		}

		// The local Boolean named error shadows the field, so this.error is needed inside the
		// lambda to reach the LiveData.
		if (error) {
			application
				.getString(R.string.error_required)
				.also { postEvent(this.error, MessagePopup.Args(MessagePopup.Action.ERROR, it, null)) }
			return
		}

		viewModelScope.launch {
			loading.value = true
			try {
				// These non-null assertions hold because the validation above returns on any null
				// or blank value; confirmPassword stays nullable.
				val userInfo = signUpUseCase.signUp(
					login!!,
					email!!,
					password!!,
					confirmPassword,
					confirmPasswordRequired,
					acceptTermsOfService
				)

				signUpResult.value = Pair(login, userInfo)
			} catch (e: Exception) {
				// Uses the generic error string when the exception has no message; this@SignUpVM
				// is needed because this here is the coroutine scope.
				e.printStackTrace()
				(e.message ?: application.getString(R.string.error))
					.also { postEvent(this@SignUpVM.error, MessagePopup.Args(MessagePopup.Action.ERROR, it, null)) }
			}
			// This line runs after success or a caught exception, so loading clears in both cases.
			loading.value = false
		}
	}

	fun signIn(userInfo: UserInfo.Set2) {
		viewModelScope.launch {
			loading.value = true
			try {
				signInUseCase.setToken(userInfo)
				postUnit(signInResult)
			} catch (e: Exception) {
				e.printStackTrace()
				(e.message ?: application.getString(R.string.error))
					.also { postEvent(this@SignUpVM.error, MessagePopup.Args(MessagePopup.Action.ERROR, it, null)) }
			}
			loading.value = false
		}
	}

	// ========== OTHER =============

	companion object {

		fun newInstance(): Fragment {
			return SignUpFragment()
		}
	}
}
