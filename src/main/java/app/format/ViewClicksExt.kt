package app.format

import android.view.View

/**
 * Kotlin extension form of [ViewClicksKt.setOnDebouncedClick]; clicks within `interval`
 * milliseconds of the last handled one are ignored.
 */
fun View.setOnDebouncedClick(interval: Long = 600, action: () -> Unit): Unit =
    ViewClicksKt.setOnDebouncedClick(this, interval, action)
