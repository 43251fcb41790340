package ru.eltalin.obbevex.presentation.auth

import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import popup.MessagePopup
import su.ias.obbevex.R
import ui.fragment.FragmentManagerExtensionsKt

/**
 * Called by the auth screens once the user is signed in: tells the auth host (AuthVM marks the
 * flow authorized, so back no longer leaves it) and closes the flow when the welcome message has
 * had its time on screen.
 */
fun Fragment.finishAuth() {
    parentFragmentManager.setFragmentResult(AuthVM.RequestKey.AUTH_SUCCESS.name, bundleOf())
    val activity = requireActivity()
    Handler(Looper.getMainLooper()).postDelayed({ activity.finish() }, MessagePopup.Action.SUCCESS.duration)
}

/** Opens the next screen of the auth flow in the host's container; back returns to this one. */
fun Fragment.openAuthScreen(fragment: Fragment) {
    FragmentManagerExtensionsKt.replaceFragment(parentFragmentManager, R.id.fcv_auth, fragment)
}
