package app.region4;

import repository.RegionRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RegionSyncer {
    public final RegionRepository regionRepository;

    public RegionSyncer(RegionRepository regionRepository) {
        Intrinsics.checkNotNullParameter(regionRepository, "regionRepository");
        this.regionRepository = regionRepository;
    }

    public final Object syncRegions(Continuation<? super Unit> continuation) {
        Object updateRegions = this.regionRepository.updateRegions(continuation);
        // Only a result equal to COROUTINE_SUSPENDED is passed upward; any other result is replaced by
        // Unit.
        return updateRegions == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? updateRegions : Unit.INSTANCE;
    }
}
