/*
 * Use case that hands region loading to a RegionRepository.
 */
package app.region4;

import repository.RegionRepository;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class GetRegionsUseCase {
    public final RegionRepository regionRepository;

    public GetRegionsUseCase(RegionRepository regionRepository) {
        Intrinsics.checkNotNullParameter(regionRepository, "regionRepository");
        this.regionRepository = regionRepository;
    }

    public final Object loadRegions(Continuation continuation) {
        // The continuation is passed straight through, so callers receive whatever fetchRegions
        // returns, including a coroutine suspension marker.
        return this.regionRepository.fetchRegions(continuation);
    }
}
