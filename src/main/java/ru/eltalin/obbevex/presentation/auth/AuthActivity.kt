/*
 * Hosts the authentication flow: it shows the email sign-in fragment in the fcv_auth container and
 * sends fragment results for every AuthVM.RequestKey to AuthVM. It also reports each newly visible
 * fragment to the view model for screen tracking. Back-stack changes drive that tracking, while
 * the toolbar's up button pops the back stack or closes the activity. Once an AUTH_SUCCESS result
 * has marked AuthVM as authorized, the system back button is ignored. Activity results go to
 * SocialAuth before the default handling.
 */
package ru.eltalin.obbevex.presentation.auth

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.auth.AuthActivityBase
import app.ui.binding.AuthActivityBinding
import ui.fragment.setResultListeners
import popup.MessagePopup
import ru.eltalin.obbevex.presentation.auth.sign_in_email.SignInEmailVM
import app.auth.social.SocialAuth
import su.ias.obbevex.R

class AuthActivity : AuthActivityBase() {

    /**
     * The binding is inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { AuthActivityBinding.inflate(layoutInflater) }

    private val viewModel: AuthVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        setupWindow()

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportFragmentManager.setResultListeners(this, AuthVM.RequestKey.values(), viewModel)

        supportFragmentManager.addOnBackStackChangedListener { registerMainFragment() }


        val mainFragment: Fragment = SignInEmailVM.createFragment()
        // The first fragment is reported here directly because replacing it without adding to the
        // back stack does not trigger the back-stack listener above.
        viewModel.applyScreen(mainFragment)

        supportFragmentManager.beginTransaction()
                .replace(R.id.fcv_auth, mainFragment)
                .commit()

        // The logout popup appears one second after creation, and only when the launching intent
        // carries the init_lgout extra set to true.
        Handler(Looper.getMainLooper()).postDelayed({
            showLogoutMessage(this)
        }, 1000)
    }

    private fun showLogoutMessage(activity: AuthActivity) {
        val initLogout = intent.getBooleanExtra("init_lgout", false)
        if (initLogout) MessagePopup.create(
            activity,
            null,
            MessagePopup.Args(MessagePopup.Action.ERROR, application.getString(R.string.logout_message), null)
        )
    }

    override fun onBackPressed() {
        if (!viewModel.isAuthorized()) super.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up pops one fragment when any is stacked and otherwise finishes the activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return true
        } else {
            finish()
            return super.onSupportNavigateUp()
        }
    }

    // Reports the fragment now shown in the main container.
    private fun registerMainFragment() {
        // This is null when the container holds no fragment, and that null is still passed on for
        // tracking.
        val mainFragment: Fragment? = supportFragmentManager.findFragmentById(R.id.fcv_auth)
        viewModel.applyScreen(mainFragment)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        SocialAuth.instance.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
