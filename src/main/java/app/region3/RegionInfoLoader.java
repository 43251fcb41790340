/*
 * Loads service information for the currently selected region by reading the region from
 * RegionRepository and passing its id to ServiceInfoRepository, with a fixed fallback id.
 */
package app.region3;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import repository.RegionRepository;
import app.data.ServiceInfoRepository;

import ru.eltalin.obbevex.domain.models.region.Region;

public final class RegionInfoLoader {

    public final RegionRepository regionRepository;
    public final ServiceInfoRepository serviceInfoRepository;

    public RegionInfoLoader(
            RegionRepository regionRepository,
            ServiceInfoRepository serviceInfoRepository
    ) {
        Intrinsics.checkNotNullParameter(regionRepository, "regionRepository");
        Intrinsics.checkNotNullParameter(serviceInfoRepository, "serviceInfoRepository");
        this.regionRepository = regionRepository;
        this.serviceInfoRepository = serviceInfoRepository;
    }

    /**
     * Takes a Kotlin Continuation and returns whatever getServiceInfo returns, so it follows the
     * coroutine calling convention and may hand back a suspension marker instead of a result.
     */
    public final Object loadServiceInfo(Continuation continuation) {
        // The region is read on every call, so a region change takes effect on the next load.
        Region region = regionRepository.getRegion();
        Long id;
        // Region 1 is used when no region with an id is selected.
        long region_id = (region != null && (id = region.getId()) != null) ? id.longValue() : 1L;
        // Example: a region with id 42 requests id 42; a null region or a null id requests id 1.
        return serviceInfoRepository.getServiceInfo(region_id, continuation);
    }
}
