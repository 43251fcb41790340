/*
 * Extension wrappers that pass the receiver to the static hide and show helpers unchanged.
 */
package app.ui.ext

import android.view.View

/**
 * Kotlin extension forms of [ViewExtensionsKt.hide] and [ViewExtensionsKt.show].
 */
fun View.hide(): Unit = ViewExtensionsKt.hide(this)

fun View.show(): Unit = ViewExtensionsKt.show(this)
