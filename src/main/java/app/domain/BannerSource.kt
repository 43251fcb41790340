/*
 * A single suspend call loads a user's banners for a city, given by both alias and URL; the token
 * may be null.
 */
package app.domain

import ru.eltalin.obbevex.domain.models.banner.Banner

/** Banners of a region. Implemented by app.data.BannerRemoteSource. */
interface BannerSource {
    suspend fun loadBanners(userId: Long, token: String?, cityAlias: String, cityUrl: String): List<Banner>
}
