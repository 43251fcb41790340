/*
 * Kotlin wrappers over the static helpers. The extension and the plain function both forward to
 * the same setErrorState, and markRequired forwards the layout alone.
 */
package app.ui.ext

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Kotlin forms of the helpers in [TextInputLayoutExtensionsKt]: `til.setErrorState(editText, text)`
 * and `setErrorState(til = ..., textView = ..., message = ...)`.
 */
fun TextInputLayout.setErrorState(textView: TextInputEditText, message: CharSequence?): Unit =
    TextInputLayoutExtensionsKt.setErrorState(this, textView, message)

/**
 * The plain function needs its own JVM name, because the extension compiles to a static method
 * with the same parameter types and the two would clash.
 */
@JvmName("setErrorStateOf")
fun setErrorState(til: TextInputLayout, textView: TextInputEditText, message: CharSequence?): Unit =
    TextInputLayoutExtensionsKt.setErrorState(til, textView, message)

fun TextInputLayout.markRequired(): Unit = TextInputLayoutExtensionsKt.markRequired(this)
