/*
 * A contract for age groups: a list of group labels, and a lookup from a birth date string to one
 * of them.
 */
package user

/** Age groups a reviewer picks from, and the group of a birth date. Implemented by app.data.UserUtilRepositoryImpl. */
interface UserUtilRepository {
    /**
     * The labels that getAgeRange chooses from.
     */
    fun getAges(): List<String>

    /** The group of [ages] ("25-34", "65+") that holds the age of someone born on [birthdate] (dd.MM.yyyy); null when none does or the date can't be read. */
    fun getAgeRange(birthdate: String?, ages: List<String>): String?
}
