/*
 * Declares two suspending server calls that each return the server's message as a nullable string.
 * The bodied members below forward their arguments unchanged and in the same order.
 */
package repositories

/** Sending bonuses to another user and activating a promotion code. Implemented by app.data.CatalogRepository. */
interface BonusesRepository {
    /** Sends bonuses to the user with the e-mail; returns the server's message. */
    suspend fun fetchItem(userHash: String?, id: Long): String?

    /** Activates the promotion code in the region; returns the server's message. */
    suspend fun fetchItemByKey(key: String?, id: Long): String?

    // Names the callers use.
    suspend fun loadBonuses(email: String?, sum: Long): String? = fetchItem(email, sum)
    /**
     * The region id goes through as the call's id argument.
     */
    suspend fun loadRegionBonuses(code: String?, regionId: Long): String? = fetchItemByKey(code, regionId)
}
