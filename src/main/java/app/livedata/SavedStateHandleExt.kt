/*
 * Both extensions forward to the static helpers; T comes from the call site, not from the stored
 * value.
 */
package app.livedata

import androidx.lifecycle.SavedStateHandle

/**
 * Kotlin extension forms of the helpers in [SavedStateHandleKt].
 */
fun <T> SavedStateHandle.getOrThrow(key: String): T = SavedStateHandleKt.getOrThrow(this, key)

fun <T> SavedStateHandle.getOrDefault(key: String, default: T): T =
    SavedStateHandleKt.getOrDefault(this, key, default)
