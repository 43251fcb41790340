/*
 * Reports viewed products and basket contents to repositories, keyed by the current region id.
 * sendProducts keeps only products with a non-blank id. It logs each kept product to the
 * AppMetrica, AppsFlyer and Firebase repositories and passes the kept ids, in stream order, to the
 * basket repository. sendBasket turns the basket items into a product-id-to-quantity map and
 * passes that on. Each method resolves the region id first, builds its payload with a filter stage
 * followed by a collector stage, and makes one repository call, whose suspension marker it hands
 * back to the caller.
 */
package app.analytics2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import ru.eltalin.obbevex.domain.models.basket.Basket;
import ru.eltalin.obbevex.domain.models.basket.BasketItem;
import ru.eltalin.obbevex.domain.models.product.ProductItem;
import ru.eltalin.obbevex.domain.models.region.Region;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.text.StringsKt;

import repository.AppMetricaRepository;
import repository.AppsFlyerRepository;
import repository.BasketRepository;
import repository.FirebaseRepository;
import repository.RegionRepository;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class AnalyticsEventDispatcher {
    public final AppMetricaRepository appMetricaRepository;
    public final AppsFlyerRepository appsFlyerRepository;
    public final FirebaseRepository firebaseRepository;
    public final BasketRepository basketRepository;
    public final RegionRepository regionRepository;

    public AnalyticsEventDispatcher(AppMetricaRepository appMetricaRepository, AppsFlyerRepository appsFlyerRepository, FirebaseRepository firebaseRepository, BasketRepository basketRepository, RegionRepository regionRepository) {
        Intrinsics.checkNotNullParameter(appMetricaRepository, "appMetricaRepository");
        Intrinsics.checkNotNullParameter(appsFlyerRepository, "appsFlyerRepository");
        Intrinsics.checkNotNullParameter(firebaseRepository, "firebaseRepository");
        Intrinsics.checkNotNullParameter(basketRepository, "basketRepository");
        Intrinsics.checkNotNullParameter(regionRepository, "regionRepository");
        this.appMetricaRepository = appMetricaRepository;
        this.appsFlyerRepository = appsFlyerRepository;
        this.firebaseRepository = firebaseRepository;
        this.basketRepository = basketRepository;
        this.regionRepository = regionRepository;
    }

    /**
     * Lets AnalyticsProductCollector reach the three tracker repositories through its dispatcher
     * reference; the collector only logs, so the basket and region repositories need no accessor.
     */
    public static final AppMetricaRepository access$getAppMetricaRepository$p(AnalyticsEventDispatcher dispatcher) {
        return dispatcher.appMetricaRepository;
    }

    public static final AppsFlyerRepository access$getAppsFlyerRepository$p(AnalyticsEventDispatcher dispatcher) {
        return dispatcher.appsFlyerRepository;
    }

    public static final FirebaseRepository access$getFirebaseRepository$p(AnalyticsEventDispatcher dispatcher) {
        return dispatcher.firebaseRepository;
    }

    /**
     * Follows the Kotlin suspend convention and returns either the coroutine-suspended marker or
     * Unit. For products A (id "7"), B (id null) and C (id "  "), only A passes the filter, so the
     * list sent is ["7"] and only A is logged. An empty input list still makes one sendProducts
     * call with an empty list.
     */
    public final Object sendProducts(List products, Continuation continuation) {
        Region region = this.regionRepository.getCurrentRegion();
        Long id;
        long l;
        // region 1 is used when no region is selected
        if (region != null && (id = region.getId())!=null) {
            l = id;
        } else {
            l = 1L;
        }
        // Filled by AnalyticsProductCollector. forEach returns only after every element has been
        // handled, so the list is complete before the repository call below.
        ArrayList arrayList = new ArrayList();
        Stream stream = products.stream();
        Function1 keyFilter = ProductKeyFilter.INSTANCE;
        // Each element is cast to ProductItem inside the filter, so the list must hold only
        // ProductItem values or a ClassCastException ends the call before anything is sent or
        // logged.
        stream = stream.filter((item) -> filterProduct(keyFilter, item));
        Function1 collector = new AnalyticsProductCollector(arrayList, this);
        stream.forEach((item) -> forEachProduct(collector, item));
        Object com = this.basketRepository.sendProducts(l, arrayList, continuation);
        // A suspended repository call returns its marker unchanged so the caller suspends too; any
        // other result is replaced by Unit.
        return com == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? com : Unit.INSTANCE;
    }

    /**
     * A null basket returns Unit at once, without reading the region or calling any repository. A
     * basket whose items are null still sends an empty map for the region.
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
                Function1 keyFilter = AnalyticsBasketKeyFilter.INSTANCE;
                stream = stream.filter((item) -> filterBasketItem(keyFilter, item));
                if (stream!=null) {
                    // The collector must run after the filter: putItem asserts a non-null product
                    // id and would throw for the items the filter drops.
                    Function1 collector = new AnalyticsBasketMapCollector(map);
                    stream.forEach((item) -> forEachBasketItem(collector, item));
                }
            }
        }
        Object com = this.basketRepository.sendBasket(l, map, continuation);
        return com == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? com : Unit.INSTANCE;
    }

    /**
     * Adapts a Function1 predicate for Stream.filter; the result is unboxed, so the function must
     * return a non-null Boolean.
     */
    public static final boolean filterProduct(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        boolean result = (Boolean) function.invoke(obj);
        return result;
    }

    /**
     * Runs the collector only for its side effects and discards the Unit it returns.
     */
    public static final void forEachProduct(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    public static final boolean filterBasketItem(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        boolean result = (Boolean) function.invoke(obj);
        return result;
    }

    public static final void forEachBasketItem(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    /**
     * Stateless shared predicate that accepts only a product whose id is non-null and not blank,
     * so "12" passes while null, "" and "  " are rejected.
     */
    public static final class ProductKeyFilter extends Lambda implements Function1 {
        public static final ProductKeyFilter INSTANCE = new ProductKeyFilter();

        public ProductKeyFilter() {
            super(1);
        }

        public final Boolean hasKey(ProductItem p0) {
            String id = p0.getId();
            boolean blank;
            if (id!=null && !StringsKt.isBlank(id)) {
                blank = false;
            } else {
                blank = true;
            }
            // XOR with true negates the flag, so the result is true exactly when the id is not
            // blank.
            return blank ^ true;
        }

        @Override
        public Object invoke(Object o) {
            return hasKey((ProductItem) o);
        }
    }

    /**
     * Holds the id list being built and the dispatcher whose trackers receive each product. A new
     * instance is made for each sendProducts call, so lists never carry over between calls.
     */
    public static final class AnalyticsProductCollector extends Lambda implements Function1 {
        public final List list;
        public final AnalyticsEventDispatcher dispatcher;

        public AnalyticsProductCollector(List list, AnalyticsEventDispatcher analyticsEventDispatcher) {
            super(1);
            this.list = list;
            this.dispatcher = analyticsEventDispatcher;
        }

        public final void collectProduct(ProductItem p0) {
            List list = this.list;
            String id = p0.getId();
            // Ids are added in stream order, one per kept product, and duplicates are kept; the id
            // is added before any tracker is called.
            list.add(id!=null?id:"");
            AppMetricaRepository appMetricaRepository = AnalyticsEventDispatcher.access$getAppMetricaRepository$p(this.dispatcher);
            Intrinsics.checkNotNullExpressionValue(p0, "it");
            // Each kept product is logged to all three trackers in a fixed order: AppMetrica, then
            // AppsFlyer, then Firebase.
            appMetricaRepository.logProduct(p0);
            AnalyticsEventDispatcher.access$getAppsFlyerRepository$p(this.dispatcher).logProduct(p0);
            AnalyticsEventDispatcher.access$getFirebaseRepository$p(this.dispatcher).logProduct(p0);
        }

        @Override
        public Object invoke(Object o) {
            collectProduct((ProductItem) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Applies the same non-blank test as ProductKeyFilter, but to the basket item's product id.
     */
    public static final class AnalyticsBasketKeyFilter extends Lambda implements Function1 {
        public static final AnalyticsBasketKeyFilter INSTANCE = new AnalyticsBasketKeyFilter();

        public AnalyticsBasketKeyFilter() {
            super(1);
        }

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

    /**
     * Writes into the map owned by the calling sendBasket and keeps no other state.
     */
    public static final class AnalyticsBasketMapCollector extends Lambda implements Function1 {
        public final Map map;

        public AnalyticsBasketMapCollector(Map map) {
            super(1);
            this.map = map;
        }

        public final void putItem(BasketItem p0) {
            Map map = this.map;
            String prodID = p0.getProdId();
            Intrinsics.checkNotNull(prodID);
            // Items that share a product id overwrite each other, so the last quantity wins. For
            // example, items "5"×2 and "5"×3 give {"5": 3}, and the key keeps its first position
            // in iteration order.
            map.put(prodID, p0.getQuantity());
        }

        @Override
        public Object invoke(Object o) {
            putItem((BasketItem) o);
            return Unit.INSTANCE;
        }
    }
}
