/*
 * Holds the state behind the coupon dialog. It validates the entered code, calls the region
 * bonuses use case in a coroutine and publishes the outcome through four LiveData streams. A blank
 * code yields only an inline field message and sends no request. A successful call yields
 * ProfileVM.ResultArgs, and a thrown exception becomes a one-shot popup event. The dialog's
 * arguments travel as a Parcelable that newInstance puts in the fragment bundle and that is read
 * back here from the SavedStateHandle.
 */
package ru.eltalin.obbevex.presentation.main.profile.coupon_activate

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import popup.MessagePopup
import app.bonuses.RegionBonusesUseCase
import kotlinx.coroutines.launch
import ru.eltalin.obbevex.domain.models.profile.UserInfo
import ru.eltalin.obbevex.presentation.main.profile.ProfileVM
import su.ias.obbevex.R
import app.livedata.Event
import app.livedata.getOrThrow
import app.livedata.postEvent

class CouponActivateVM(
    handle: SavedStateHandle,
    private val application: Application,
    private val activatePromotionUseCase: RegionBonusesUseCase
) : ViewModel() {
    class CouponActivateArgs(
        val requestKey: String,
        private val userInfo: UserInfo.Set1
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * The write order here must match createFromParcel, which reads the string first and the
         * user info second.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(requestKey)
            out.writeParcelable(userInfo, flags)
        }

        /**
         * The companion is named CREATOR so Kotlin exposes it as the static field that Android's
         * Parcelable machinery looks up.
         */
        companion object CREATOR : Parcelable.Creator<CouponActivateArgs> {
            override fun createFromParcel(parcel: Parcel): CouponActivateArgs {
                // Both reads use !!, so a parcel missing either value throws instead of building
                // partial args.
                return CouponActivateArgs(
                    requestKey = parcel.readString()!!,
                    userInfo = parcel.readParcelable(CouponActivateArgs::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<CouponActivateArgs?> = arrayOfNulls(size)

        }
    }

    companion object {
        fun newInstance(args: CouponActivateArgs): CouponActivateDialog =
            CouponActivateDialog().apply {
                // The args are stored under KEY_ARGS, the same key the view model reads from its
                // SavedStateHandle, which is seeded from these fragment arguments.
                arguments = bundleOf(KEY_ARGS to args)
            }


        private const val KEY_ARGS = "args"
    }

    val args: CouponActivateArgs = handle.getOrThrow(KEY_ARGS)

    private val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loading

    private val successResult: MutableLiveData<ProfileVM.ResultArgs> =
        MutableLiveData<ProfileVM.ResultArgs>()
    val successState: LiveData<ProfileVM.ResultArgs> = successResult

    private val errorMessage: MutableLiveData<String?> = MutableLiveData()
    val errorMessageState: LiveData<String?> = errorMessage

    private val errorResult: MutableLiveData<Event<MessagePopup.Args>> = MutableLiveData()
    val errorResultState: LiveData<Event<MessagePopup.Args>> = errorResult


    fun activateCoupon(code: String?) {
        // A null, empty or whitespace-only code such as "  " sets the inline error and returns
        // without touching loading or the use case.
        if (code == null || code.isBlank()) {
            errorMessage.value = application.getString(R.string.error)
            return
        }
        viewModelScope.launch {
            loading.value = true
            try {
                // If the use case returns null, the default success text is used. A non-null
                // string from the use case is shown as is.
                val informationMessage = activatePromotionUseCase.getBonuses(code) as String?
                val result = ProfileVM.ResultArgs(
                    logoutRequired = false,
                    message = informationMessage
                        ?: application.getString(R.string.dialog_coupon_activate_success)
                )
                // This uses value rather than a post, because viewModelScope runs on the main
                // thread.
                successResult.value = result
            } catch (e: Exception) {
                e.printStackTrace()
                // The exception's own message becomes the popup title. The generic error string is
                // used only when that message is null.
                val errorMessage = e.message ?: application.getString(R.string.error)
                errorResult.postEvent(
                    MessagePopup.Args(
                        action = MessagePopup.Action.ERROR,
                        title = errorMessage,
                        null
                    )
                )
            }
            // This runs after both the success path and the caught-failure path, so the loader is
            // hidden either way.
            loading.value = false
        }
    }

    fun clearErrorMessage() {
        // Null removes the field error. The dialog calls this after every text change.
        errorMessage.value = null
    }
}
