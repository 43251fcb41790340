/*
 * Sends product, basket, screenshot and order events to AppsFlyer for the given Application. Each
 * method builds a string-keyed parameter map, turns null ids, titles and section names into empty
 * strings and null prices into 0, sets the currency to "RUB", and passes the map to
 * AppsFlyerLib.getInstance().logEvent. Single-product events carry scalar fields. Basket,
 * completed-order and screenshot events carry parallel lists, where position i describes item i.
 * Most methods wrap map building and logging in a catch that prints the stack trace instead of
 * rethrowing.
 */
package analytics;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.eltalin.obbevex.domain.models.basket.Basket;
import ru.eltalin.obbevex.domain.models.basket.BasketItem;
import ru.eltalin.obbevex.domain.models.order.OrderRequest;
import ru.eltalin.obbevex.domain.models.product.Product;
import ru.eltalin.obbevex.domain.models.product.ProductItem;
import ru.eltalin.obbevex.presentation.base.service.ProductModelLoader;

import repository.AppsFlyerRepository;

public final class AppsFlyerEventLogger implements AppsFlyerRepository {
    /**
     * Passed as the context argument to every logEvent call.
     */
    public final Application application;

    public AppsFlyerEventLogger(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    /**
     * Emits add_to_cart_after_ar with the same fields as af_add_to_cart; logAddToCart calls it
     * after its own event.
     */
    public final void logAddToCartAfterAr(ProductItem productItem) {
        Number price;
        try {
            HashMap hashMap = new HashMap();
            Float itemPrice = productItem.getPrice();
            if (itemPrice != null) {
                price = Float.valueOf(itemPrice.floatValue());
            } else {
                // A null price is stored as Integer 0, so af_price is a Float for priced items and
                // an Integer otherwise.
                price = 0;
            }
            hashMap.put("af_price", price);
            hashMap.put("af_content_type", "");
            String contentId = productItem.getId();
            if (contentId == null) {
                contentId = "";
            }
            hashMap.put("af_content_id", contentId);
            String content = productItem.getModelName();
            if (content == null) {
                content = "";
            }
            hashMap.put("af_content", content);
            hashMap.put("af_currency", "RUB");
            // Quantity is fixed at 1 per call, whatever the basket holds.
            hashMap.put("af_quantity", 1);
            AppsFlyerLib.getInstance().logEvent(this.application, "add_to_cart_after_ar", hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // repository.AppsFlyerRepository
    public void logAddToCart(ProductItem productItem) {
        Intrinsics.checkNotNullParameter(productItem, "productItem");
        try {
            Map<String, Object> linkedHashMap = new LinkedHashMap();
            Number price = productItem.getPrice();
            // Same rule as above: a missing price becomes Integer 0, and a present price keeps its
            // Float value.
            Object obj = price == null ? Integer.valueOf(0) : price;
            linkedHashMap.put("af_price", obj);
            linkedHashMap.put("af_content_type", "");
            String contentId = productItem.getId();
            if (contentId == null) {
                contentId = "";
            }
            linkedHashMap.put("af_content_id", contentId);
            String content = productItem.getModelName();
            if (content == null) {
                content = "";
            }
            linkedHashMap.put("af_content", content);
            linkedHashMap.put("af_currency", "RUB");
            linkedHashMap.put("af_quantity", 1);
            AppsFlyerLib.getInstance().logEvent(this.application, "af_add_to_cart", linkedHashMap);
            // The second event is sent only when ProductModelLoader.isDownloaded reports this
            // item's id. Both events share one try, so an exception from the first also skips this
            // one.
            if (ProductModelLoader.isDownloaded(productItem.getId())) {
                logAddToCartAfterAr(productItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // repository.AppsFlyerRepository
    public void logShowAr(Product product) {
        Number price;
        Intrinsics.checkNotNullParameter(product, "product");
        try {
            Map<String, Object> linkedHashMap = new LinkedHashMap();
            // The price comes from the default variant: getDefaultId, or "" when it is null, is
            // looked up in the items map. For example, defaultId "a" with items {"a": 990} gives
            // 990, while a missing map, a missing key or a null price gives 0.
            Map<String, ProductItem> variantHashMap = product.getItems();
            if (variantHashMap != null) {
                String selectedKey = product.getDefaultId();
                if (selectedKey == null) {
                    selectedKey = "";
                }
                ProductItem productItem = variantHashMap.get(selectedKey);
                if (productItem != null) {
                    Float itemPrice = productItem.getPrice();
                    if (itemPrice != null) {
                        price = itemPrice;
                    } else {
                        price = 0;
                    }
                } else {
                    price = 0;
                }
            } else {
                price = 0;
            }
            linkedHashMap.put("af_price", price);
            // Content type is left empty for show_ar, unlike af_content_view, which sends the
            // section name.
            linkedHashMap.put("af_content_type", "");
            String contentId = product.getId();
            if (contentId == null) {
                contentId = "";
            }
            linkedHashMap.put("af_content_id", contentId);
            String content = product.getName();
            if (content == null) {
                content = "";
            }
            linkedHashMap.put("af_content", content);
            linkedHashMap.put("af_currency", "RUB");
            linkedHashMap.put("af_quantity", 1);
            AppsFlyerLib.getInstance().logEvent(this.application, "show_ar", linkedHashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // repository.AppsFlyerRepository
    public void logContentView(Product product) {
        Number price;
        Intrinsics.checkNotNullParameter(product, "product");
        try {
            Map<String, Object> linkedHashMap = new LinkedHashMap();
            // Variant price is resolved exactly as in logShowAr; only the event name and the
            // content-type field differ.
            Map<String, ProductItem> variantHashMap = product.getItems();
            if (variantHashMap != null) {
                String selectedKey = product.getDefaultId();
                if (selectedKey == null) {
                    selectedKey = "";
                }
                ProductItem productItem = variantHashMap.get(selectedKey);
                if (productItem != null) {
                    Float itemPrice = productItem.getPrice();
                    if (itemPrice != null) {
                        price = itemPrice;
                    } else {
                        price = 0;
                    }
                } else {
                    price = 0;
                }
            } else {
                price = 0;
            }
            linkedHashMap.put("af_price", price);
            // The product's section name becomes af_content_type, or an empty string when it is
            // null.
            String contentType = product.getSectionName();
            if (contentType == null) {
                contentType = "";
            }
            linkedHashMap.put("af_content_type", contentType);
            String content = product.getName();
            if (content == null) {
                content = "";
            }
            linkedHashMap.put("af_content", content);
            String contentId = product.getId();
            if (contentId == null) {
                contentId = "";
            }
            linkedHashMap.put("af_content_id", contentId);
            linkedHashMap.put("af_currency", "RUB");
            linkedHashMap.put("af_quantity", 1);
            AppsFlyerLib.getInstance().logEvent(this.application, "af_content_view", linkedHashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // repository.AppsFlyerRepository
    public void logPurchase(OrderRequest orderRequest, String orderId) {
        Intrinsics.checkNotNullParameter(orderRequest, "orderRequest");
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        List<BasketItem> items = orderRequest.getItems();
        if (items != null) {
            for (BasketItem basketItem : items) {
                Map<String, Object> linkedHashMap = new LinkedHashMap();
                float value = basketItem.getQuantity();
                Float factor = basketItem.getPrice();
                // Item price is the quantity times the price; a null price gives 0, e.g. 1500 × 2 = 3000, but 1500
                // × null = 0.
                linkedHashMap.put("af_price", Float.valueOf(value * (factor != null ? factor.floatValue() : 0.0f)));
                String contentType = basketItem.getSectionName();
                if (contentType == null) {
                    contentType = "";
                }
                linkedHashMap.put("af_content_type", contentType);
                String content = basketItem.getTitle();
                if (content == null) {
                    content = "";
                }
                linkedHashMap.put("af_content", content);
                String contentId = basketItem.getProdId();
                if (contentId == null) {
                    contentId = "";
                }
                linkedHashMap.put("af_content_id", contentId);
                linkedHashMap.put("af_currency", "RUB");
                // The order id ties the separate per-item events together.
                linkedHashMap.put("af_order_id", orderId);
                AppsFlyerLib.getInstance().logEvent(this.application, "af_purchase", linkedHashMap);
            }
        }
    }

    @Override // repository.AppsFlyerRepository
    public void logScreenshotSaved() {
        try {
            // An empty map is sent, so the event has no parameters.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            AppsFlyerLib.getInstance().logEvent(this.application, "on_screenshot_saved", linkedHashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // repository.AppsFlyerRepository
    public void logScreenshotShared() {
        try {
            // Same as the saved-screenshot event: a parameterless event with only the name
            // differing.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            AppsFlyerLib.getInstance().logEvent(this.application, "on_screenshot_shared", linkedHashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // repository.AppsFlyerRepository
    public void logBasketPurchase(Basket basket) {
        Intrinsics.checkNotNullParameter(basket, "basket");
        // Three parallel lists, for ids, titles and section names, filled in item order so that
        // each index stays aligned across them.
        List<String> arrayList = new ArrayList<>();
        List<String> arrayList2 = new ArrayList<>();
        List<String> arrayList3 = new ArrayList<>();
        List<BasketItem> items = basket.getItems();
        // With no items, the lists stay empty and the event is still sent with quantity 0.
        if (items != null) {
            for (BasketItem basketItem : items) {
                String contentId = basketItem.getProdId();
                if (contentId == null) {
                    contentId = "";
                }
                arrayList.add(contentId);
                String contentType = basketItem.getSectionName();
                if (contentType == null) {
                    contentType = "";
                }
                arrayList3.add(contentType);
                String content = basketItem.getTitle();
                if (content == null) {
                    content = "";
                }
                arrayList2.add(content);
            }
        }
        try {
            Map<String, Object> linkedHashMap = new LinkedHashMap();
            // af_price takes the basket's own total, not a sum over items; a null total is stored
            // as Integer 0.
            Float totalPrice = basket.getPrice();
            Object obj = totalPrice;
            if (totalPrice == null) {
                obj = 0;
            }
            linkedHashMap.put("af_price", obj);
            linkedHashMap.put("af_content_type", arrayList3);
            linkedHashMap.put("af_content", arrayList2);
            linkedHashMap.put("af_content_id", arrayList);
            linkedHashMap.put("af_currency", "RUB");
            // This is the count of items, not the sum of their quantities: two items with
            // quantities 3 and 1 give 2.
            linkedHashMap.put("af_quantity", Integer.valueOf(arrayList.size()));
            // Uses the same event name as logPurchase, but sends one event with list-valued fields
            // for the whole basket.
            AppsFlyerLib.getInstance().logEvent(this.application, "af_purchase", linkedHashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // repository.AppsFlyerRepository
    public void logCompletedPurchase(OrderRequest orderRequest, String orderId) {
        Intrinsics.checkNotNullParameter(orderRequest, "orderRequest");
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        List<String> arrayList = new ArrayList<>();
        List<String> arrayList2 = new ArrayList<>();
        // Running revenue total; it stays 0 when items is null, and the event is still sent.
        float f = 0.0f;
        List<BasketItem> items = orderRequest.getItems();
        if (items != null) {
            f = 0.0f;
            for (BasketItem basketItem : items) {
                String contentId = basketItem.getProdId();
                if (contentId == null) {
                    contentId = "";
                }
                arrayList.add(contentId);
                String content = basketItem.getTitle();
                if (content == null) {
                    content = "";
                }
                arrayList2.add(content);
                float value = basketItem.getQuantity();
                Float factor = basketItem.getPrice();
                // Revenue adds quantity times price per item, with a null price counted as 0. For
                // example, 2 × 1500 plus 1 × 500 gives 3500.
                f += value * (factor != null ? factor.floatValue() : 0.0f);
            }
        }
        try {
            Map<String, Object> linkedHashMap = new LinkedHashMap();
            // The total is sent as af_revenue rather than af_price, and no quantity field is
            // included.
            linkedHashMap.put("af_revenue", Float.valueOf(f));
            linkedHashMap.put("af_order_id", orderId);
            linkedHashMap.put("af_currency", "RUB");
            linkedHashMap.put("af_content_id", arrayList);
            linkedHashMap.put("af_content", arrayList2);
            AppsFlyerLib.getInstance().logEvent(this.application, "af_completed_purchase", linkedHashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // repository.AppsFlyerRepository
    public void logScreenshotClicked(List<? extends ProductItem> productItems) {
        Intrinsics.checkNotNullParameter(productItems, "productItems");
        List<String> arrayList = new ArrayList<>();
        List<String> arrayList2 = new ArrayList<>();
        float f = 0.0f;
        // The lists are built outside the try, in input order, with ids and model names kept at
        // matching positions.
        for (ProductItem productItem : productItems) {
            String contentId = productItem.getId();
            if (contentId == null) {
                contentId = "";
            }
            arrayList.add(contentId);
            String content = productItem.getModelName();
            if (content == null) {
                content = "";
            }
            arrayList2.add(content);
            Float itemPrice = productItem.getPrice();
            // Prices are summed without any quantity factor, and null counts as 0. For example,
            // prices 100, null and 250 give 350 with af_quantity 3.
            f += itemPrice != null ? itemPrice.floatValue() : 0.0f;
        }
        try {
            Map<String, Object> linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("af_price", Float.valueOf(f));
            linkedHashMap.put("af_content", arrayList2);
            linkedHashMap.put("af_content_id", arrayList);
            linkedHashMap.put("af_currency", "RUB");
            // The count includes items whose id was null, because each was added as an empty
            // string.
            linkedHashMap.put("af_quantity", Integer.valueOf(arrayList.size()));
            AppsFlyerLib.getInstance().logEvent(this.application, "on_screenshot_clicked", linkedHashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
