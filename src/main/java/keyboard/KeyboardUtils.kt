/*
 * Keyboard-hiding helpers. The Activity variant picks a view and hands it to the View variant,
 * which asks InputMethodManager to hide input for that view's window. The two extension functions
 * forward to these.
 */
package keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard shown for a view's window.
 */
object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(view: View) {
        // The safe cast makes a missing service a no-op instead of an exception.
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Flag 0 requests no special hide behaviour.
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Uses the focused view, or the window's decor view when nothing has focus.
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity): Unit = hideKeyboard(activity.currentFocus ?: activity.window.decorView)
}

fun Activity.hideKeyboard(): Unit = KeyboardUtils.hideKeyboard(this)

fun View.hideKeyboard(): Unit = KeyboardUtils.hideKeyboard(this)
