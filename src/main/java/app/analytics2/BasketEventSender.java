/*
 * Sends the current basket's product quantities to the basket repository for the current region.
 * sendBasket resolves the region id and keeps items with a non-blank product id through
 * BasketEventKeyFilter. BasketEventMapCollector then copies each kept item's id and quantity into
 * a map, and one sendBasket call carries that map. A null basket returns Unit without touching any
 * repository.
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

public final class BasketEventSender {
    public final BasketRepository basketRepository;
    public final RegionRepository regionRepository;

    public BasketEventSender(BasketRepository basketRepository, RegionRepository regionRepository) {
        Intrinsics.checkNotNullParameter(basketRepository, "basketRepository");
        Intrinsics.checkNotNullParameter(regionRepository, "regionRepository");
        this.basketRepository = basketRepository;
        this.regionRepository = regionRepository;
    }

    /**
     * Returns the coroutine-suspended marker if the repository suspends, otherwise Unit. Items
     * ("3", 2), (null, 1) and ("3", 5) send {"3": 5}: the null id is filtered out and the later
     * duplicate replaces the earlier quantity. A basket with null items sends an empty map.
     */
    public final Object sendBasket(Basket basket, Continuation continuation) {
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
                Function1 keyFilter = BasketEventKeyFilter.INSTANCE;
                stream = stream.filter((item) -> filterItem(keyFilter, item));
                if (stream!=null) {
                    // This collector depends on running after the filter, because putItem asserts
                    // that the id is non-null.
                    Function1 collector = new BasketEventMapCollector(map);
                    stream.forEach((item) -> forEachItem(collector, item));
                }
            }
        }
        Object com = this.basketRepository.sendBasket(l, map, continuation);
        return com == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? com : Unit.INSTANCE;
    }

    /**
     * Unboxes the predicate's Boolean for Stream.filter; a null result would throw.
     */
    public static final boolean filterItem(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        boolean result = (Boolean) function.invoke(obj);
        return result;
    }

    /**
     * Invokes the collector for its effect on the map and drops its Unit result.
     */
    public static final void forEachItem(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    public static final class BasketEventKeyFilter extends Lambda implements Function1 {
        public static final BasketEventKeyFilter INSTANCE = new BasketEventKeyFilter();

        public BasketEventKeyFilter() {
            super(1);
        }

        /**
         * True only for a non-null id that is not blank; null, "" and "   " all return false.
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

    public static final class BasketEventMapCollector extends Lambda implements Function1 {
        public final Map map;

        public BasketEventMapCollector(Map map) {
            super(1);
            this.map = map;
        }

        /**
         * The null check throws if an item arrives without passing the filter; put replaces any
         * earlier quantity stored for the same id.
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
