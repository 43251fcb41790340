/*
 * Supplies the fixed age bands and turns a dd.MM.yyyy birthdate into the band that holds today's
 * age, counted in whole years.
 */
package app.data

import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import user.UserUtilRepository

class UserUtilRepositoryImpl : UserUtilRepository {

    override fun getAges(): List<String> = AGES

    override fun getAgeRange(birthdate: String?, ages: List<String>): String? {
        // Null, blank or unparseable input gives null instead of throwing.
        if (birthdate.isNullOrBlank()) return null
        val born = try {
            LocalDate.parse(birthdate, BIRTHDATE_FORMAT)
        } catch (e: DateTimeParseException) {
            return null
        }
        val age = Period.between(born, LocalDate.now()).years
        // The first matching band wins; an age that falls in no band, such as 17, gives null.
        return ages.firstOrNull { range ->
            val bounds = range.trim().removeSuffix("+").split("-").map { it.trim().toIntOrNull() }
            val min = bounds.getOrNull(0) ?: return@firstOrNull false
            val max = if (range.trim().endsWith("+")) Int.MAX_VALUE else bounds.getOrNull(1) ?: min
            age in min..max
        }
    }

    private companion object {
        val AGES = listOf("18-24", "25-34", "35-44", "45-54", "55-64", "65+")
        val BIRTHDATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    }
}
