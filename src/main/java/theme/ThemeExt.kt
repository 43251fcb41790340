/*
 * Kotlin shortcuts over ThemeColors and ContextCompat. The accent colour is reachable under
 * several names (a property, accentColor, themeColor, getColor), and all of them return the same
 * value.
 */
package theme

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.R

/**
 * Theme colors and drawables of a context, for spans and backgrounds.
 */
@get:ColorInt
val Context.accentColor: Int
    get() = ThemeColors.accentColor(this)

@ColorInt
fun accentColor(context: Context): Int = ThemeColors.accentColor(context)

/** The theme color that marks links and other highlighted text (the accent). */
@ColorInt
fun Context.themeColor(): Int = ThemeColors.accentColor(this)

/**
 * Goes through resolveColor, so a state list yields its default colour.
 */
@ColorInt
fun Context.secondaryTextColor(): Int = ThemeColors.resolveColor(this, android.R.attr.textColorSecondary)

@ColorInt
fun Context.getOnSecondaryColor(): Int = ThemeColors.resolveColor(this, R.attr.colorOnSecondary)

/**
 * A fixed framework colour, the same whatever the theme.
 */
@ColorInt
fun Context.colorBlack(): Int = ContextCompat.getColor(this, android.R.color.black)

/** The accent color, as used for the highlighted part of a label. */
@ColorInt
fun getColor(context: Context): Int = ThemeColors.accentColor(context)

/**
 * ContextCompat loads the drawable with the given context's theme on every API level.
 */
fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)
