/*
 * Reads the bonuses sheet's Args from the saved state and builds the gift and invite sheets,
 * handing both the same requestKey and userInfo. The companion's create puts the Args under
 * "args", the key that the handle lookup reads.
 */
package ru.eltalin.obbevex.presentation.main.profile.bonuses

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import kotlinx.parcelize.Parcelize
import ru.eltalin.obbevex.domain.models.profile.UserInfo
import ru.eltalin.obbevex.presentation.main.profile.bonuses.boneses_present.BonusesPresentVM
import ru.eltalin.obbevex.presentation.main.profile.bonuses.bonuses_invite.DorteVoVM

/**
 * The bonuses sheet of the profile: the user's bonus total and card code, and the ways to gift
 * bonuses and to invite a friend. Those two screens answer under the caller's request key.
 */
class BonusesVM(handle: SavedStateHandle) : ViewModel() {

    val args = handle.getOrThrow<Args>("args")

    /**
     * Read from the args on every access, so it is the total the sheet was opened with.
     */
    val bonusTotal: Long get() = args.userInfo.bonusTotal

    fun createPresentDialog() =
        BonusesPresentVM.newInstance(BonusesPresentVM.BonusesPresentArgs(args.requestKey, args.userInfo))

    fun createInviteDialog() = DorteVoVM.newInstance(DorteVoVM.Args(args.requestKey, args.userInfo))

    /**
     * Parcelable, so it can travel in the fragment's arguments bundle.
     */
    @Parcelize
    class Args(val requestKey: String, val userInfo: UserInfo.Set1) : Parcelable

    companion object {
        /**
         * The "args" key must match the one read in the handle above.
         */
        fun create(args: Args) = BonusesFragment().apply { arguments = bundleOf("args" to args) }
    }
}
