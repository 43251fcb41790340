/*
 * Triggers a favorites sync for the current region. It reads the region's id, passes it with the
 * caller's continuation to the favorites repository, and follows the coroutine convention of
 * returning the suspension marker or Unit.
 */
package app.favorites2;

import kotlin.jvm.internal.Intrinsics;

import ru.eltalin.obbevex.domain.models.region.Region;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import repositories.FavoritesRepository;
import repository.RegionRepository;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FavoritesSync {
    public final FavoritesRepository favorites;
    public final RegionRepository regions;

    public FavoritesSync(FavoritesRepository favoritesRepository, RegionRepository regionRepository) {
        Intrinsics.checkNotNullParameter(favoritesRepository, "favoritesRepository");
        Intrinsics.checkNotNullParameter(regionRepository, "regionRepository");
        this.favorites = favoritesRepository;
        this.regions = regionRepository;
    }

    public final Object run(Continuation continuation) {
        Region regionN = this.regions.getCurrentRegion();
        Long id;
        // Falls back to region 1 when no region or region id is known
        long regionId = regionN != null && (id = regionN.getId()) != null ? id : 1L;
        Object objC = this.favorites.syncFavorites(regionId, continuation);
        // Any non-suspended result from syncFavorites is discarded, and Unit is returned in its
        // place.
        return objC == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objC : Unit.INSTANCE;
    }
}
