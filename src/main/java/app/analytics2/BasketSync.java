/*
 * Asks the basket repository to sync the basket for the current region, using region 1 when the
 * region or its id is missing. It returns the coroutine-suspended marker if the repository
 * suspends and otherwise returns Unit.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import ru.eltalin.obbevex.domain.models.region.Region;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import repository.BasketRepository;
import repository.RegionRepository;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class BasketSync {
    public final BasketRepository basketRepository;
    public final RegionRepository regionRepository;

    public BasketSync(BasketRepository basketRepository, RegionRepository regionRepository) {
        Intrinsics.checkNotNullParameter(basketRepository, "basketRepository");
        Intrinsics.checkNotNullParameter(regionRepository, "regionRepository");
        this.basketRepository = basketRepository;
        this.regionRepository = regionRepository;
    }

    public final Object syncBasket(Continuation continuation) {
        Region region = this.regionRepository.getCurrentRegion();
        Long id;
        long l;
        // region 1 is used when no region is selected
        if (region != null && (id = region.getId())!=null) {
            l = id;
        } else {
            l = 1L;
        }
        // The region is looked up on each call rather than cached, so every sync uses the region
        // current at that moment; the repository's completed result is not returned.
        Object com = this.basketRepository.syncBasket(l, continuation);
        return com == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? com : Unit.INSTANCE;
    }
}
