/*
 * Moshi adapter object that reads a JSON string into a LocalDate and writes one back, handing
 * parsing and formatting to LocalDateUtil.INSTANCE.
 */
package ru.eltalin.obbevex.data.webservice.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import datetime.LocalDateUtil
import java.time.LocalDate

@Suppress("unused")
object LocalDateAdapter {

    @FromJson
    fun fromJson(string: String): LocalDate {
        return LocalDateUtil.INSTANCE.parseDate(string)
    }

    @ToJson
    fun toJson(localDate: LocalDate): String {
        return LocalDateUtil.INSTANCE.formatDate(localDate)
    }
}
