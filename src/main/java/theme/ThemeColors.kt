/*
 * Resolves colours from the current theme of a context. Every helper goes through resolveColor,
 * which reads one attribute into a TypedArray, falls back to black when the theme does not set it,
 * and recycles the array.
 */
package theme

import android.content.Context
import android.graphics.Color
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.google.android.material.R

/**
 * Colors of the current theme, read from the theme attributes of a context.
 */
object ThemeColors {
    /** The theme's accent (colorAccent), used for links and highlighted counts. */
    @JvmStatic
    @ColorInt
    fun accentColor(context: Context): Int = resolveColor(context, R.attr.colorAccent)

    /**
     * Reads the theme's colorError through resolveColor.
     */
    @JvmStatic
    @ColorInt
    fun getErrorColor(context: Context): Int = resolveColor(context, R.attr.colorError)

    /** Marks the selected entry of a list, e.g. the chosen product color. */
    @JvmStatic
    @ColorInt
    fun getSelectedColor(context: Context): Int = resolveColor(context, R.attr.colorAccent)

    /** The neutral color of the entries that are not selected. */
    @JvmStatic
    @ColorInt
    fun getDefaultColor(context: Context): Int = resolveColor(context, R.attr.colorSurface)

    /**
     * Uses the same attribute as getSelectedColor, so selected text and selected entries share the
     * accent.
     */
    @JvmStatic
    @ColorInt
    fun selectedTextColor(context: Context): Int = resolveColor(context, R.attr.colorAccent)

    /**
     * textColorPrimary is normally a colour state list, and getColor yields that list's default
     * colour.
     */
    @JvmStatic
    @ColorInt
    fun defaultTextColor(context: Context): Int = resolveColor(context, android.R.attr.textColorPrimary)

    /**
     * The colour an attribute of the theme names: a colour, or the default colour of a colour
     * state list such as textColorPrimary (MaterialColors read a list as a number, no colour).
     */
    @JvmStatic
    @ColorInt
    fun resolveColor(context: Context, @AttrRes attr: Int): Int {
        // A one-entry attribute array, so the requested value sits at index 0.
        val attributes = context.obtainStyledAttributes(intArrayOf(attr))
        return try {
            attributes.getColor(0, Color.BLACK)
        } finally {
            // The finally block recycles the array even when getColor throws.
            attributes.recycle()
        }
    }
}
