/*
 * Kotlin extension forms that forward FragmentManager calls to FragmentManagerExtensionsKt, with
 * the manager as the first argument and no logic of their own.
 */
package ui.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/**
 * Kotlin extension forms of the helpers in [FragmentManagerExtensionsKt].
 */
fun FragmentManager.replaceFragment(containerViewId: Int, fragment: Fragment): Unit =
    FragmentManagerExtensionsKt.replaceFragment(this, containerViewId, fragment)

fun FragmentManager.showDialogIfAbsent(dialogFragment: DialogFragment, tag: String?): Unit =
    FragmentManagerExtensionsKt.showDialogIfAbsent(this, dialogFragment, tag)

/**
 * Passes the keys (an array of any type) and the single FragmentResultListener through unchanged.
 */
fun FragmentManager.setResultListeners(
    owner: LifecycleOwner,
    requestKeys: Array<out Any>,
    listener: FragmentResultListener
): Unit = FragmentManagerExtensionsKt.setResultListeners(this, owner, requestKeys, listener)
