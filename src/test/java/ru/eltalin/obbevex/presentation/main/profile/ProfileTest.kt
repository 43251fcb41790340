/*
 * Exercises the profile tab, profile editing, linked accounts and account deletion against the
 * StubServer, checking both what the screens show and what the server's store then holds. The
 * companion holds the StandIn rule and helpers that other test classes import. profileOf signs in
 * and opens the profile tab, profileTab opens it in whatever state the app is in, and tap, type
 * and textOf act on the current destination or on the activity. Checks made on the device are read
 * right after tap's idle, while anything the server must answer is polled with waitUntil.
 */
package ru.eltalin.obbevex.presentation.main.profile

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.facebook.AccessToken
import com.facebook.Profile
import com.facebook.internal.FacebookInitProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.eltalin.obbevex.presentation.App
import ru.eltalin.obbevex.presentation.auth.AuthActivity
import ru.eltalin.obbevex.presentation.main.MainActivity
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.StandIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.currentScreen
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.idle
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.launchMain
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.signIn
import ru.eltalin.obbevex.presentation.main.profile.ContentTestSupport.waitUntil
import ru.eltalin.obbevex.presentation.main.profile.accounts.AccountsFragment
import ru.eltalin.obbevex.presentation.main.profile.accounts.confirm_delete.DeleteAccountConfirmFragment
import ru.eltalin.obbevex.presentation.main.profile.profile_edit.ProfileEditFragment
import su.ias.obbevex.R

/** J35 profile, J36 edit profile, J37 linked accounts, J38 delete account. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    companion object {
        @get:ClassRule @JvmStatic val standIn = StandIn()
        private val store get() = standIn.server.store
        /**
         * These are getters, so the store and the application are read on each use and every test
         * sees its own application instance.
         */
        private val users get() = (RuntimeEnvironment.getApplication() as App).userDataRepository

        /** Signs in as the sign-in screen does (with the device's Mindbox id), then opens the profile tab. */
        fun profileOf(email: String = "anna@example.com", password: String = "anna12345"): MainActivity {
            signIn(email, password)
            runBlocking { users.setDeviceUuid(users.deviceUuid()) }
            return profileTab()
        }

        fun profileTab(): MainActivity = launchMain().apply {
            findViewById<View>(R.id.profile_fragment)!!.performClick()
            // The profile is treated as ready once v_plug is GONE.
            waitUntil("the profile") { findViewById<View>(R.id.v_plug)?.visibility == View.GONE }
        }

        /**
         * After the click, tap idles the main looper so that navigation and dialogs shown in
         * response are in place; server replies still need waitUntil.
         */
        fun MainActivity.tap(id: Int) = currentScreen().requireView().findViewById<View>(id)!!.performClick().also { idle() }
        fun MainActivity.textOf(id: Int) = findViewById<TextView>(id)!!.text.toString()
        fun MainActivity.type(id: Int, text: String) = currentScreen().requireView().findViewById<EditText>(id)!!.setText(text)
        /** The title of the message popup shown last. */
        fun popup(): String = shadowOf((RuntimeEnvironment.getApplication() as App)).latestPopupWindow
            ?.contentView?.findViewById<TextView>(R.id.tv_toast_title)?.text?.toString().orEmpty()
    }

    /**
     * User 1001 is re-read from the store each time, so assertions see the server's latest copy;
     * single throws if the user is absent or duplicated.
     */
    private val anna get() = store.users.single { it.id == "1001" }

    @Test
    fun signedInTheProfileShowsTheUserAndBonusesAndSignedOutTheSignInButton() {
        // Before signIn, the tab shows the auth button and hides the profile block, and tapping
        // the button only records an AuthActivity start in the shadow.
        val main = profileTab()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.btn_profile_auth)!!.visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.ll_profile)!!.visibility)
        main.findViewById<View>(R.id.btn_profile_auth)!!.performClick()
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        val profile = profileOf()
        waitUntil("the user") { profile.findViewById<View>(R.id.ll_profile_lp)!!.visibility == View.VISIBLE }
        // Reading the first name from the store keeps this check valid in any test order, since
        // the class-wide server keeps the edit made by the name test.
        assertEquals("${anna.firstName} Petrova", profile.textOf(R.id.tv_profile_name))
        assertEquals("1200", profile.textOf(R.id.tv_profile_bonuses))

        // Logout asks first; "yes" signs the user out on the device and on the stand-in.
        profile.tap(R.id.ll_profile_list_exit)
        (profile.currentScreen().parentFragmentManager.findFragmentByTag("CUSTOM_ALERT_DIALOG") as androidx.fragment.app.DialogFragment)
            .dialog!!.findViewById<View>(R.id.btn_alert_positive)!!.performClick()
        waitUntil("the sign-in button") { profile.findViewById<View>(R.id.cl_profile_auth)!!.visibility == View.VISIBLE }
        waitUntil("the sign out") { !users.hasCredentials() && store.sessions.isEmpty() }
    }

    @Test
    fun editedNamesAreSavedAndABlankNameIsRefused() {
        val main = profileOf()
        main.tap(R.id.btn_profile_edit)
        assertTrue(main.currentScreen() is ProfileEditFragment)
        assertEquals(main.getString(R.string.fragment_profile_edit_title), main.supportActionBar!!.title)
        // A single space counts as blank: the save is refused on the device with the
        // required-fields popup, and the stored name stays unchanged.
        main.type(R.id.et_profile_edit_first_name, " ")
        main.tap(R.id.btn_profile_edit_save)
        assertEquals("Заполните обязательные поля", popup())
        assertEquals("Anna", anna.firstName)

        main.type(R.id.et_profile_edit_first_name, "Анна")
        main.tap(R.id.btn_profile_edit_save)
        // The store, the return to the profile and the name on screen are each polled, since all
        // three follow the server's answer.
        waitUntil("the saved name") { anna.firstName == "Анна" }
        waitUntil("the profile") { main.currentScreen() is ProfileFragment }
        waitUntil("the new name") { main.textOf(R.id.tv_profile_name) == "Анна Petrova" }
    }

    @Test
    fun aFacebookAccountIsLinkedAndUnlinked() {
        // The provider initialises the Facebook SDK before the token and profile are set; the
        // token's user id fb-42 is what linking is expected to store as facebookId.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "su.ias.obbevex.FacebookInitProvider")
        AccessToken.setCurrentAccessToken(AccessToken("fb-token", "app", "fb-42", null, null, null, null, null, null, null))
        Profile.setCurrentProfile(Profile("fb-42", "Anna", null, "Petrova", "Anna Petrova", null))
        val main = profileOf()
        main.tap(R.id.ll_profile_list_accounts)
        assertTrue(main.currentScreen() is AccountsFragment)

        main.tap(R.id.iv_accounts_add_fb)
        waitUntil("the linked id") { anna.facebookId == "fb-42" }
        waitUntil("the linked row") { main.findViewById<View>(R.id.cl_accounts_added_fb)!!.visibility == View.VISIBLE }
        main.tap(R.id.btn_accounts_fb_delete)
        waitUntil("the unlinked id") { anna.facebookId == null }
    }

    @Test
    fun theAccountIsDeletedWithTheRightCodeOnly() {
        // Boris (1002) is used so that the deletion leaves user 1001 in place for the other tests
        // sharing this server.
        val main = profileOf("boris@example.com", "boris12345")
        main.tap(R.id.ll_profile_list_accounts)
        main.tap(R.id.btn_accounts_delete)
        assertTrue(main.currentScreen() is DeleteAccountConfirmFragment)
        waitUntil("the code") { store.deleteCodes["1002"] != null }
        waitUntil("the code's message") { main.textOf(R.id.tv_delete_confirm_sub_title).startsWith("A confirmation code is sent") }

        val code = store.deleteCodes.getValue("1002")
        // Picks a code that differs from the real one: 2222 when the real code is 1111, otherwise
        // 1111. Typing alone triggers the check, with no button tap.
        main.type(R.id.et_delete_confirm_code, if (code == "1111") "2222" else "1111")
        waitUntil("the error") { popup() == "Wrong confirmation code" }
        assertTrue(store.users.any { it.id == "1002" })

        main.type(R.id.et_delete_confirm_code, code)
        waitUntil("the profile") { main.currentScreen() is ProfileFragment }
        // The right code removes user 1002 from the store and signs the device out, returning to
        // the profile in its signed-out state.
        assertTrue(store.users.none { it.id == "1002" })
        waitUntil("the sign-in button") { main.findViewById<View>(R.id.cl_profile_auth)!!.visibility == View.VISIBLE }
        assertFalse(users.hasCredentials())
    }
}
