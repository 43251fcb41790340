/*
 * Moshi adapter object that converts between JSON strings and LocalDateTime, handing both
 * directions to DateTimeUtil.INSTANCE so that reading and writing share one format.
 */
package ru.eltalin.obbevex.data.webservice.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import datetime.DateTimeUtil
import java.time.LocalDateTime

@Suppress("unused")
object LocalDateTimeAdapter {

    @FromJson
    fun fromJson(string: String): LocalDateTime {
        return DateTimeUtil.INSTANCE.parseDateTime(string)
    }

    @ToJson
    fun toJson(localDateTime: LocalDateTime): String {
        return DateTimeUtil.INSTANCE.formatDateTime(localDateTime)
    }
}
