/*
 * Both extensions forward the fragment and action id to the static helpers, and the second also
 * passes the Parcelable args.
 */
package app.navigation3

import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * Kotlin extension forms of the helpers in [NavigationUtilsKt].
 */
fun Fragment.navigateSafely(actionId: Int): Unit = NavigationUtilsKt.navigateSafely(this, actionId)

fun Fragment.navigateWithArgs(actionId: Int, args: Parcelable): Unit =
    NavigationUtilsKt.navigateWithArgs(this, actionId, args)
