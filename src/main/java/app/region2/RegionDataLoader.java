/*
 * Loads user data for the currently selected region through a suspending repository call. It falls
 * back to region id 1 when no region is selected or the region has no id.
 */
package app.region2;

import kotlin.jvm.internal.Intrinsics;

import ru.eltalin.obbevex.domain.models.region.Region;

import kotlin.coroutines.Continuation;

import repository.RegionRepository;
import repository.UserDataRepository;

public final class RegionDataLoader {

    public final RegionRepository regionRepository;
    public final UserDataRepository userDataRepository;


    public RegionDataLoader(final RegionRepository regionRepository, final UserDataRepository userDataRepository) {
        Intrinsics.checkNotNullParameter(regionRepository, "regionRepository");
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        this.regionRepository = regionRepository;
        this.userDataRepository = userDataRepository;
    }

    public final Object loadForRegion(final Continuation continuation) {
        final Region region = this.regionRepository.getSelectedRegion();
        // The id is unboxed only after its null check, so a region with a null id takes the
        // fallback instead of throwing.
        final Long l;
        final long longValue;
        // Without a selected region the data is loaded for region 1
        if (region != null && (l = region.getId()) != null) {
            longValue = l;
        }
        else {
            longValue = 1L;
        }
        // Returns the repository's result unchanged, following the continuation-passing style:
        // either the loaded value or a suspension marker.
        return this.userDataRepository.loadUserData(longValue, continuation);
    }
}
