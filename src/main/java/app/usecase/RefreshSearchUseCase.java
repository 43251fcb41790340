/*
 * Refreshes search data for the current region through the search repository, using region 1 when
 * there is no current region or it has no id.
 */
package app.usecase;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import repository.RegionRepository;
import repository.SearchRepository;

import ru.eltalin.obbevex.domain.models.region.Region;

public final class RefreshSearchUseCase {

    public final RegionRepository regionRepository;

    public final SearchRepository searchRepository;

    public RefreshSearchUseCase(RegionRepository regionRepository, SearchRepository searchRepository) {
        Intrinsics.checkNotNullParameter(regionRepository, "regionRepository");
        Intrinsics.checkNotNullParameter(searchRepository, "searchRepository");
        this.regionRepository = regionRepository;
        this.searchRepository = searchRepository;
    }

    public final Object refreshSearch(Continuation $completion) {
        // Example: a region with id 42 refreshes region 42, while a region whose id is null gives
        // 1, as does having no region at all.
        Region currentRegion = this.regionRepository.getCurrentRegion();
        Long id;
        // Falls back to region 1 when no region is selected
        long regionId = (currentRegion == null || (id = currentRegion.getId()) == null) ? 1 : id.longValue();
        Object refresh = this.searchRepository.refresh(regionId, $completion);
        // Follows the suspend calling convention: the COROUTINE_SUSPENDED marker passes through so
        // the caller suspends, and any immediate result is replaced by Unit.
        return refresh == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? refresh : Unit.INSTANCE;
    }
}
