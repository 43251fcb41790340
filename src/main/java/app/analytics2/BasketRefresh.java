/*
 * Asks the basket repository to refresh the basket for the current region, defaulting to region 1.
 * It passes the coroutine-suspended marker back when the repository suspends and otherwise returns
 * Unit.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import ru.eltalin.obbevex.domain.models.region.Region;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import repository.BasketRepository;
import repository.RegionRepository;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class BasketRefresh {
    public final BasketRepository basketRepository;
    public final RegionRepository regionRepository;

    public BasketRefresh(BasketRepository basketRepository, RegionRepository regionRepository) {
        Intrinsics.checkNotNullParameter(basketRepository, "basketRepository");
        Intrinsics.checkNotNullParameter(regionRepository, "regionRepository");
        this.basketRepository = basketRepository;
        this.regionRepository = regionRepository;
    }

    public final Object refresh(Continuation continuation) {
        Region region = this.regionRepository.getCurrentRegion();
        Long id;
        long l;
        // region 1 is used when no region is selected
        if (region != null && (id = region.getId())!=null) {
            l = id;
        } else {
            l = 1L;
        }
        // The region is read again on every call, so a region change applies from the next
        // refresh; any completed result from the repository is discarded in favour of Unit.
        Object com = this.basketRepository.refreshBasket(l, continuation);
        return com == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? com : Unit.INSTANCE;
    }
}
