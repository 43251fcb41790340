/*
 * Each extension passes its receiver to the static helper of the same name and returns that
 * helper's result.
 */
package app.format

import java.time.LocalDate

/**
 * Kotlin extension forms of the helpers in [DateFormatsKt].
 */
fun LocalDate.formatDotDate(): String = DateFormatsKt.formatDotDate(this)

fun LocalDate.toEpochMillis(): Long = DateFormatsKt.toEpochMillis(this)
