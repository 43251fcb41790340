/*
 * Sends the currently stored region id, or 1 when none is available, together with the string
 * argument to the repository's updateRegion.
 */
package app.authorization;

import kotlin.jvm.internal.Intrinsics;

import repository.RegionRepository;
import repository.UserDataRepository;

import ru.eltalin.obbevex.domain.models.region.Region;

import kotlin.coroutines.Continuation;

public final class SetUserRegionUseCase {
    public final RegionRepository regionRepository;
    public final UserDataRepository userDataRepository;

    public SetUserRegionUseCase(RegionRepository regionRepository, UserDataRepository userDataRepository) {
        Intrinsics.checkNotNullParameter(regionRepository, "regionRepository");
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        this.regionRepository = regionRepository;
        this.userDataRepository = userDataRepository;
    }

    public final Object setUserRegion(String str, Continuation continuation) {
        Long id;
        Region region = this.regionRepository.getRegion();
        // falls back to region 1 when no region is selected
        long regionId = 1;
        // A stored region with id 7 sends 7, while a null region or a null id sends the fallback
        // 1.
        if (region != null && (id = region.getId()) != null) {
            regionId = id.longValue();
        }
        // This is a compiled suspend call, so the repository's result, possibly the suspension
        // marker, is returned as is.
        return this.userDataRepository.updateRegion(regionId, str, continuation);
    }
}
