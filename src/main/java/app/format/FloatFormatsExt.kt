/*
 * Four one-line extensions, each passing its Float receiver to the static helper of the same name
 * and adding no logic.
 */
package app.format

/**
 * Kotlin extension forms of the helpers in [FloatFormatsKt].
 */
fun Float.formatOneDecimal(): String = FloatFormatsKt.formatOneDecimal(this)

fun Float.formatThreeDecimals(): String = FloatFormatsKt.formatThreeDecimals(this)

fun Float.formatWithSpaces(): String = FloatFormatsKt.formatWithSpaces(this)

fun Float.toScore(): Int = FloatFormatsKt.toScore(this)
