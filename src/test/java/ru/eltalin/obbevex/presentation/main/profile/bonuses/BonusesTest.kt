/*
 * Covers the bonus sheets opened from the profile: the bonuses sheet with its gift and invite
 * sheets, and the coupon sheet. Each test signs in as user 1001 through profileOf and taps a
 * profile row. sheet() idles the looper and then finds the DialogFragment by tag in the current
 * destination's fragment manager, so the tag must match the one the app shows the sheet under.
 * Balances are read from the StubServer store before and after each action, since the class-wide
 * server keeps changes between tests.
 */
package ru.eltalin.obbevex.presentation.main.profile.bonuses

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.eltalin.obbevex.presentation.main.MainActivity
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.StandIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.currentScreen
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.idle
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.waitUntil
import ru.eltalin.obbevex.presentation.main.profile.ProfileTest.Companion.popup
import ru.eltalin.obbevex.presentation.main.profile.ProfileTest.Companion.profileOf
import ru.eltalin.obbevex.presentation.main.profile.ProfileTest.Companion.tap
import su.ias.obbevex.R

/** J39 bonuses sheet, J40 gift bonuses, J41 invite a friend, J42 activate a coupon. */
@RunWith(RobolectricTestRunner::class)
class BonusesTest {

    companion object {
        @get:ClassRule @JvmStatic val standIn = StandIn()
        private val store get() = standIn.server.store
    }

    private fun bonusesOf(id: String) = store.users.single { it.id == id }.bonuses

    /** The sheet shown under [tag]: its view. */
    private fun MainActivity.sheet(tag: String): View {
        idle()
        // idle() first runs the pending transaction that adds the sheet; the cast fails if no
        // fragment carries the tag.
        return (currentScreen().parentFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)
    private fun View.tap(id: Int) = findViewById<View>(id)!!.performClick().also { idle() }

    @Test
    fun theSheetShowsTheBonusesAndGiftsSomeToAnotherUser() {
        val main = profileOf()
        val before = bonusesOf("1001")
        main.tap(R.id.cl_profile_bonus)
        val sheet = main.sheet("BONUSES_DIALOG")
        // Only the digits are compared, so any formatting around the amount, such as spacing or a
        // unit word, is ignored.
        assertEquals("$before", sheet.findViewById<TextView>(R.id.tv_bonuses_amount)!!.text.toString().filter { it.isDigit() })
        assertEquals("1001", sheet.findViewById<TextView>(R.id.tv_bonuses_code_user)!!.text.toString())
        sheet.tap(R.id.btn_bonuses_present)

        // The count is limited to the bonuses there are: a larger one is not taken, and nothing is sent.
        val gift = main.sheet("BONUSES_PRESENT_DIALOG")
        gift.type(R.id.et_bonuses_present_email, "boris@example.com")
        gift.type(R.id.et_bonuses_present_bonuses_count, "5000")
        gift.tap(R.id.btn_bonuses_present)
        assertEquals("Заполните обязательные поля", popup())

        gift.type(R.id.et_bonuses_present_bonuses_count, "100")
        gift.tap(R.id.btn_bonuses_present)
        // The wait compares with exactly 100, so user 1002 must start from zero; 1001 must then be
        // lower by the same 100.
        waitUntil("the gift") { bonusesOf("1002") == 100L }
        assertEquals(before - 100, bonusesOf("1001"))
        waitUntil("the profile's message") { popup() == "100 bonuses are sent to boris@example.com" }
    }

    @Test
    fun aFriendIsInvitedButNotSomeoneWhoHasAnAccount() {
        val main = profileOf()
        main.tap(R.id.cl_profile_bonus)
        main.sheet("BONUSES_DIALOG").tap(R.id.btn_bonuses_invite)
        val invite = main.sheet("BONUSES_INVITE_DIALOG")
        invite.type(R.id.et_bonuses_invite_email, "boris@example.com")
        invite.tap(R.id.btn_bonuses_invite)
        // An e-mail that already belongs to a user is refused by the server, not the form, so the
        // popup is polled.
        waitUntil("the stand-in's refusal") { popup() == "boris@example.com already has an account" }

        invite.type(R.id.et_bonuses_invite_email, "friend@example.com")
        invite.tap(R.id.btn_bonuses_invite)
        // The store records each invitation as a pair of the inviting user's id and the invited
        // e-mail.
        waitUntil("the invitation") { ("1001" to "friend@example.com") in store.invitations }
    }

    @Test
    fun aKnownCouponActivatesAndAnUnknownOneShowsTheError() {
        val main = profileOf()
        val before = bonusesOf("1001")
        main.tap(R.id.cl_profile_coupon)
        val coupon = main.sheet("COUPON_ACTIVATE_DIALOG")
        coupon.type(R.id.et_bonuses_coupon_activate_coupon, "NOPE")
        coupon.tap(R.id.btn_coupon_activate)
        // The error text comes from the server and names the code that was typed.
        waitUntil("the code's error") { popup() == "The code NOPE is not found" }

        coupon.type(R.id.et_bonuses_coupon_activate_coupon, "GIFT100")
        coupon.tap(R.id.btn_coupon_activate)
        // GIFT100 must add 100 to the balance read at the start of this test; the popup then
        // confirms the credit.
        waitUntil("the bonuses") { bonusesOf("1001") == before + 100 }
        waitUntil("the profile's message") { popup() == "100 bonuses are credited" }
    }
}
