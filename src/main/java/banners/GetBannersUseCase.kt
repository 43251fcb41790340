/*
 * Fetches banners for a placement from BannerSource, reading the region from RegionRepository on
 * every call. getBanners is the short form of load that leaves both narrowing filters at their
 * defaults.
 */
package banners

import app.domain.BannerSource
import repository.RegionRepository
import ru.eltalin.obbevex.domain.models.banner.Banner

class GetBannersUseCase(
    private val bannerSource: BannerSource,
    private val regionRepository: RegionRepository,
) {
    /**
     * Banners of the current region (region 1 when none is chosen) for a placement (SectionType
     * value); bannerFor and value narrow it, e.g. to one section id.
     */
    suspend fun load(type: String, bannerFor: String = "", value: String = ""): List<Banner> =
        bannerSource.loadBanners(regionRepository.getRegion()?.id ?: 1L, type, bannerFor, value)

    /**
     * Passes empty bannerFor and value, which are the defaults of load.
     */
    suspend fun getBanners(type: String): List<Banner> = load(type)
}
