/*
 * Sends basket statistics, as a product-id-to-quantity map, to the basket repository's
 * sendBasketStats for the current region. The region id is resolved first. BasketStatsKeyFilter
 * keeps items with a non-blank product id, and BasketStatsMapCollector writes each one into the
 * map before the single repository call. A null basket returns Unit with no repository call.
 */
package app.analytics2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import ru.eltalin.obbevex.domain.models.basket.Basket;
import ru.eltalin.obbevex.domain.models.basket.BasketItem;
import ru.eltalin.obbevex.domain.models.region.Region;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.text.StringsKt;

import repository.BasketRepository;
import repository.RegionRepository;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class BasketStatsSender {
    public final BasketRepository basketRepository;
    public final RegionRepository regionRepository;

    public BasketStatsSender(BasketRepository basketRepository, RegionRepository regionRepository) {
        Intrinsics.checkNotNullParameter(basketRepository, "basketRepository");
        Intrinsics.checkNotNullParameter(regionRepository, "regionRepository");
        this.basketRepository = basketRepository;
        this.regionRepository = regionRepository;
    }

    /**
     * Passes back the coroutine-suspended marker when the repository suspends, otherwise Unit.
     * Items ("8", 1) and ("8", 4) send {"8": 4}, and an item with a blank id such as " " is left
     * out. Null items give an empty map that is still sent.
     */
    public final Object sendBasketStats(Basket basket, Continuation continuation) {
        long l;
        if (basket == null) {
            return Unit.INSTANCE;
        }
        Region region = this.regionRepository.getCurrentRegion();
        Long id;
        // region 1 is used when no region is selected
        if (region != null && (id = region.getId())!=null) {
            l = id;
        } else {
            l = 1L;
        }
        // product id -> quantity, for items that have a product id
        LinkedHashMap map = new LinkedHashMap();
        Collection items = basket.getItems();
        if (items!=null) {
            Stream stream = items.stream();
            if (stream!=null) {
                Function1 keyFilter = BasketStatsKeyFilter.INSTANCE;
                stream = stream.filter((item) -> filterItem(keyFilter, item));
                if (stream!=null) {
                    // The filter must precede this collector, since putItem asserts the product id
                    // is non-null.
                    Function1 collector = new BasketStatsMapCollector(map);
                    stream.forEach((item) -> forEachItem(collector, item));
                }
            }
        }
        Object com = this.basketRepository.sendBasketStats(l, map, continuation);
        return com == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? com : Unit.INSTANCE;
    }

    /**
     * Turns the predicate's boxed Boolean into the primitive that Stream.filter needs; a null
     * result would throw.
     */
    public static final boolean filterItem(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        boolean result = (Boolean) function.invoke(obj);
        return result;
    }

    /**
     * Calls the collector for its effect on the map only.
     */
    public static final void forEachItem(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    public static final class BasketStatsKeyFilter extends Lambda implements Function1 {
        public static final BasketStatsKeyFilter INSTANCE = new BasketStatsKeyFilter();

        public BasketStatsKeyFilter() {
            super(1);
        }

        /**
         * Accepts an item only when its product id is present and holds a non-whitespace
         * character.
         */
        public final Boolean hasKey(BasketItem p0) {
            String prodID = p0.getProdId();
            boolean blank;
            if (prodID!=null && !StringsKt.isBlank(prodID)) {
                blank = false;
            } else {
                blank = true;
            }
            return blank ^ true;
        }

        @Override
        public Object invoke(Object o) {
            return hasKey((BasketItem) o);
        }
    }

    public static final class BasketStatsMapCollector extends Lambda implements Function1 {
        public final Map map;

        public BasketStatsMapCollector(Map map) {
            super(1);
            this.map = map;
        }

        /**
         * Throws on a null id that bypassed the filter; a repeated id overwrites the earlier
         * quantity.
         */
        public final void putItem(BasketItem p0) {
            Map map = this.map;
            String prodID = p0.getProdId();
            Intrinsics.checkNotNull(prodID);
            map.put(prodID, p0.getQuantity());
        }

        @Override
        public Object invoke(Object o) {
            putItem((BasketItem) o);
            return Unit.INSTANCE;
        }
    }
}
