package app.format

/**
 * Kotlin extension form of [StringDateParsingKt.toLongDateString].
 */
fun String.toLongDateString(): String = StringDateParsingKt.toLongDateString(this)
