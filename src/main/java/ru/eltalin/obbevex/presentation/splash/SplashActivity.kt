/*
 * Shows a splash layout, then opens MainActivity when the view model reports navigation, passing
 * along the launch intent's data URI and finishing itself. The delay starts only once the Lottie
 * composition has loaded, and pending navigation is cancelled when the activity is destroyed.
 */
package ru.eltalin.obbevex.presentation.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.eltalin.obbevex.presentation.main.MainActivity
import splash.SplashBase
import app.ui.binding.ActivitySplashBinding

@AndroidEntryPoint
internal class SplashActivity : SplashBase() {

    private val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<SplashVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setupWindow()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        viewModel.result.observe(this) {
            // setData forwards any incoming URI, such as a deep link, to the main screen; a null
            // intent or null data leaves the main activity's data unset.
            startActivity(Intent(this, MainActivity::class.java).setData(intent?.data))
            finish()
        }
        viewModel.setScreenName(this)
        binding.lavSplashContainer.addLottieOnCompositionLoadedListener {
            viewModel.scheduleNavigation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.cancelPending()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }
}
