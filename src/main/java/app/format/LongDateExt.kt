package app.format

/**
 * Kotlin extension form of [LongDateKt.formatEpochMillis].
 */
fun Long.formatEpochMillis(): String = LongDateKt.formatEpochMillis(this)
