/*
 * Receiver-style wrappers that pass the TextInputEditText to the static helper of the same name,
 * so Kotlin code can call field.onDoneClearFocus() and field.applyPhoneMask().
 */
package app.ui.ext

import com.google.android.material.textfield.TextInputEditText

/**
 * Kotlin extension forms of the helpers in [TextInputEditTextExtensionsKt].
 */
fun TextInputEditText.onDoneClearFocus(): Unit = TextInputEditTextExtensionsKt.onDoneClearFocus(this)

fun TextInputEditText.applyPhoneMask(): Unit = TextInputEditTextExtensionsKt.applyPhoneMask(this)
