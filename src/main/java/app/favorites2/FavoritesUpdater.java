/*
 * Adds favorites from either basket items or product items for the current region. Each path
 * streams its input through a filter singleton, which drops items without usable ids, and then a
 * collector, which appends the surviving ids to a fresh list. The repository is called only when
 * that list is non-empty. The static helpers adapt the Kotlin function objects to Java Predicate
 * and Consumer. Each add method returns the coroutine suspension marker when the repository
 * suspends, and Unit otherwise.
 */
package app.favorites2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Stream;

import ru.eltalin.obbevex.domain.models.region.Region;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import repositories.FavoritesRepository;
import repository.RegionRepository;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FavoritesUpdater {
    public final FavoritesRepository favorites;
    public final RegionRepository regions;

    public FavoritesUpdater(FavoritesRepository favoritesRepository, RegionRepository regionRepository) {
        Intrinsics.checkNotNullParameter(favoritesRepository, "favoritesRepository");
        Intrinsics.checkNotNullParameter(regionRepository, "regionRepository");
        this.favorites = favoritesRepository;
        this.regions = regionRepository;
    }

    /**
     * Unboxes the filter's Boolean result; the function must return a Boolean, or the cast fails.
     */
    public static final boolean testBasketItem(Function1 function, Object item) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return ((Boolean) function.invoke(item)).booleanValue();
    }

    public static final void acceptBasketItem(Function1 function, Object item) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(item);
    }

    public static final boolean testProductItem(Function1 function, Object item) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return ((Boolean) function.invoke(item)).booleanValue();
    }

    public static final void acceptProductItem(Function1 function, Object item) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(item);
    }

    /**
     * The flag z is passed to addFavorites unchanged. Unlike addProductIds, this method reads the
     * current region even when the list is empty.
     */
    public final Object addBasketIds(List basketItems, boolean z, Continuation continuation) {
        RegionRepository regionRepository = this.regions;
        FavoritesRepository favoritesRepository = this.favorites;
        Region regionN = regionRepository.getCurrentRegion();
        Long id;
        // Falls back to region 1 when no region or region id is known
        long regionId = regionN != null && (id = regionN.getId()) != null ? id : 1L;
        ArrayList arrayList = new ArrayList();
        Stream<Object> stream = basketItems.stream();
        BasketIdFilter basketIdFilter = BasketIdFilter.INSTANCE;
        BasketIdCollector basketIdCollector = new BasketIdCollector(arrayList);
        // Example: the items (p1,m1), (p2,null) and (" ",m3) leave only "p1", because items with a
        // missing or blank model or product id are dropped.
        stream.filter(new Predicate() {
            @Override
            public final boolean test(Object obj) {
                return FavoritesUpdater.testBasketItem(basketIdFilter, obj);
            }
        }).forEach(new Consumer() {
            @Override
            public final void accept(Object obj) {
                FavoritesUpdater.acceptBasketItem(basketIdCollector, obj);
            }
        });
        // If every item is filtered out, the repository is not called and Unit is returned.
        if (!arrayList.isEmpty()) {
            Object objD = favoritesRepository.addFavorites(regionId, arrayList, z, continuation);
            if (objD == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return objD;
            }
        }
        return Unit.INSTANCE;
    }

    public final Object addProductIds(List list, boolean z, Continuation continuation) {
        // An empty input returns at once, before the region is read.
        if (list.isEmpty()) {
            return Unit.INSTANCE;
        }
        RegionRepository regionRepository = this.regions;
        FavoritesRepository favoritesRepository = this.favorites;
        Region regionN = regionRepository.getCurrentRegion();
        Long id;
        // Falls back to region 1 when no region or region id is known
        long regionId = regionN != null && (id = regionN.getId()) != null ? id : 1L;
        final ArrayList arrayList = new ArrayList();
        Stream<Object> stream = list.stream();
        ProductIdFilter productIdFilter = ProductIdFilter.INSTANCE;
        ProductIdCollector productIdCollector = new ProductIdCollector(arrayList);
        // Items whose id is null or blank are dropped; duplicate ids survive and are all sent.
        stream.filter(new Predicate() {
            @Override
            public final boolean test(Object obj) {
                return FavoritesUpdater.testProductItem(productIdFilter, obj);
            }
        }).forEach(new Consumer() {
            @Override
            public final void accept(Object obj) {
                FavoritesUpdater.acceptProductItem(productIdCollector, obj);
            }
        });
        // Only a suspension result is passed back; any other result of addFavorites is replaced by
        // Unit.
        if (!arrayList.isEmpty()) {
            Object objD = favoritesRepository.addFavorites(regionId, arrayList, z, continuation);
            if (objD == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return objD;
            }
        }
        return Unit.INSTANCE;
    }
}
