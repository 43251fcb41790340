/*
 * Turns shop domain objects and screen objects into Firebase Analytics events, implementing
 * FirebaseRepository over one shared FirebaseAnalytics instance. Each log method builds a fresh
 * Bundle and fills the keys it sends, such as currency, item_id, item_name, item_category, price,
 * quantity and value, and most methods then make a single logEvent call. Where a single id, name
 * or category may be null, it is sent as an empty string, and a missing price is sent as zero.
 * Checkout and purchase build one Bundle per basket line and attach the list under the items key.
 * The enabled flag is the only other shared state: both purchase methods clear it after logging,
 * and callers read it through isEnabled.
 */
package analytics;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.eltalin.obbevex.domain.models.basket.Basket;
import ru.eltalin.obbevex.domain.models.basket.BasketItem;
import ru.eltalin.obbevex.domain.models.order.OrderRequest;
import ru.eltalin.obbevex.domain.models.product.Product;
import ru.eltalin.obbevex.domain.models.product.ProductItem;
import ru.eltalin.obbevex.presentation.base.service.ArViewTracker;

import repository.FirebaseRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no per-event state; every method builds its parameters locally, so calls do not depend on
 * each other except through the enabled flag.
 */
public final class FirebaseEventTracker implements FirebaseRepository {
    /**
     * Resolved once, when the tracker is constructed, through the Kotlin extension on the Firebase
     * entry point; every log method sends through this instance.
     */
    public FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    /**
     * Starts false by Java default and changes only through setEnabled or direct assignment;
     * logPurchase and logPurchaseWithAr set it to false after logging, and every log method here
     * sends its event whatever its value.
     */
    public boolean enabled;

    @Override // repository.FirebaseRepository
    public void logAddToCart(ProductItem productItem) {
        // Throws at once on a null item, before any Bundle is built; each method that takes an
        // object argument performs the same check.
        Intrinsics.checkNotNullParameter(productItem, "productItem");
        Bundle parameters = new Bundle();
        parameters.putString("currency", "RUB");
        String id = productItem.getId();
        // Null id and name become empty strings, so both keys are always present in the event.
        if (id == null) {
            id = "";
        }
        parameters.putString("item_id", id);
        String name = productItem.getModelName();
        if (name == null) {
            name = "";
        }
        parameters.putString("item_name", name);
        // The item carries no category here, so the key is sent empty.
        parameters.putString("item_category", "");
        Float price = productItem.getPrice();
        // Price and value both come from getPrice, and a null price becomes 0.0f; because quantity
        // is fixed at 1, value always equals price.
        parameters.putFloat("price", price != null ? price.floatValue() : 0.0f);
        parameters.putLong("quantity", 1L);
        Float value = productItem.getPrice();
        parameters.putFloat(FirebaseAnalytics.Param.VALUE, value != null ? value.floatValue() : 0.0f);
        this.firebaseAnalytics.logEvent("add_to_cart", parameters);
        // The same Bundle is logged again under a second event name when the AR tracker reports
        // this item as viewed; the raw getId result is passed here, not the empty-string default
        // used above.
        if (ArViewTracker.wasViewedInAr(productItem.getId())) {
            this.firebaseAnalytics.logEvent("add_to_cart_after_ar", parameters);
        }
    }

    @Override // repository.FirebaseRepository
    public void logShowAr(Product product) {
        Intrinsics.checkNotNullParameter(product, "product");
        Bundle parameters = new Bundle();
        // Price is taken from the variant in items whose key equals the product's default id, and
        // a null default id looks up the empty-string key.
        Map<String, ProductItem> items = product.getItems();
        ProductItem productItem = null;
        if (items != null) {
            String selectedId = product.getDefaultId();
            productItem = items.get(selectedId == null ? "" : selectedId);
        }
        // Stays 0.0f when there is no items map, no matching variant, or a variant without a
        // price.
        float floatValue = 0.0f;
        if ((productItem != null ? productItem.getPrice() : null) != null) {
            Float price = productItem.getPrice();
            floatValue = price != null ? price.floatValue() : 0.0f;
        }
        parameters.putString("currency", "RUB");
        String id = product.getId();
        if (id == null) {
            id = "";
        }
        parameters.putString("item_id", id);
        String name = product.getName();
        if (name == null) {
            name = "";
        }
        parameters.putString("item_name", name);
        // Unlike logViewItem, this event always sends an empty category.
        parameters.putString("item_category", "");
        parameters.putFloat("price", floatValue);
        parameters.putLong("quantity", 1L);
        parameters.putFloat(FirebaseAnalytics.Param.VALUE, floatValue);
        this.firebaseAnalytics.logEvent("show_ar", parameters);
    }

    @Override // repository.FirebaseRepository
    public void logViewItem(Product product) {
        Intrinsics.checkNotNullParameter(product, "product");
        Bundle parameters = new Bundle();
        Map<String, ProductItem> items = product.getItems();
        ProductItem productItem = null;
        if (items != null) {
            String selectedId = product.getDefaultId();
            // The variant lookup matches logShowAr: the default id, or the empty string when it is
            // null, selects the entry whose price is reported.
            productItem = items.get(selectedId == null ? "" : selectedId);
        }
        float floatValue = 0.0f;
        if ((productItem != null ? productItem.getPrice() : null) != null) {
            Float price = productItem.getPrice();
            floatValue = price != null ? price.floatValue() : 0.0f;
        }
        parameters.putString("currency", "RUB");
        String id = product.getId();
        String category = "";
        if (id == null) {
            id = "";
        }
        parameters.putString("item_id", id);
        String name = product.getName();
        if (name == null) {
            name = "";
        }
        parameters.putString("item_name", name);
        // The section name fills item_category; when it is null, the empty string prepared above
        // is kept.
        String categoryName = product.getSectionName();
        if (categoryName != null) {
            category = categoryName;
        }
        parameters.putString("item_category", category);
        parameters.putFloat("price", floatValue);
        parameters.putLong("quantity", 1L);
        parameters.putFloat(FirebaseAnalytics.Param.VALUE, floatValue);
        this.firebaseAnalytics.logEvent("view_item", parameters);
    }

    @Override // repository.FirebaseRepository
    public void logSearch(String search) {
        Intrinsics.checkNotNullParameter(search, "search");
        Bundle parameters = new Bundle();
        // The term is sent unchanged as the only parameter of view_search_results.
        parameters.putString("search_term", search);
        this.firebaseAnalytics.logEvent("view_search_results", parameters);
    }

    @Override // repository.FirebaseRepository
    public void logBeginCheckout(Basket basket, String orderId) {
        Intrinsics.checkNotNullParameter(basket, "basket");
        // Gets one Bundle per basket line; a null item list leaves it empty, and the event is
        // still logged with an empty items array.
        ArrayList<Bundle> products = new ArrayList<>();
        List<BasketItem> items = basket.getItems();
        if (items != null) {
            for (BasketItem item : items) {
                Bundle product = new Bundle();
                int quantity = item.getQuantity();
                Float price = item.getPrice();
                // The unit price is truncated to an int before multiplying. For example, quantity
                // 2 at 149.99 gives 2 × 149 = 298.
                int total = quantity * ((int) (price != null ? price.floatValue() : 0.0f));
                product.putString("currency", "RUB");
                // Unlike the single-item events, prodId and title are put exactly as returned,
                // with no empty-string default.
                product.putString("item_id", item.getProdId());
                product.putString("item_name", item.getTitle());
                String category = item.getSectionName();
                if (category == null) {
                    category = "";
                }
                product.putString("item_category", category);
                Float itemPrice = item.getPrice();
                // The long cast drops the fraction before the value is stored as a double, so
                // 149.99 is sent as 149.0.
                product.putDouble("price", (long) (itemPrice != null ? itemPrice.floatValue() : 0.0f));
                product.putLong("quantity", item.getQuantity());
                product.putDouble(FirebaseAnalytics.Param.VALUE, total);
                products.add(product);
            }
        }
        Bundle parameters = new Bundle();
        parameters.putParcelableArrayList("items", products);
        Float totalPrice = basket.getPrice();
        // The order value comes from the basket's own price, not from the line totals computed
        // above; a null price gives 0.0.
        parameters.putDouble(FirebaseAnalytics.Param.VALUE, totalPrice != null ? totalPrice.floatValue() : 0.0d);
        // The orderId argument is reported in the coupon slot, and transaction_id is always sent
        // empty.
        parameters.putString("coupon", orderId);
        parameters.putString("currency", "RUB");
        parameters.putString("affiliation", "Заполнение формы заказа");
        parameters.putString("transaction_id", "");
        this.firebaseAnalytics.logEvent("begin_checkout", parameters);
    }

    @Override // repository.FirebaseRepository
    public void logPurchaseWithAr(OrderRequest orderRequest) {
        Intrinsics.checkNotNullParameter(orderRequest, "orderRequest");
        ArrayList<Bundle> products = new ArrayList<>();
        List<BasketItem> items = orderRequest.getItems();
        // Unlike begin_checkout, the order value is accumulated from the truncated line totals.
        // For example, lines of 2 × 149.99 and 1 × 10.5 give 298 + 10 = 308.
        double orderTotal = 0.0d;
        if (items != null) {
            for (BasketItem item : items) {
                Bundle product = new Bundle();
                int quantity = item.getQuantity();
                Float price = item.getPrice();
                int total = quantity * ((int) (price != null ? price.floatValue() : 0.0f));
                orderTotal += total;
                product.putString("currency", "RUB");
                product.putString("item_id", item.getProdId());
                product.putString("item_name", item.getTitle());
                String category = item.getSectionName();
                if (category == null) {
                    category = "";
                }
                product.putString("item_category", category);
                Float itemPrice = item.getPrice();
                // Same truncation as in checkout: the per-unit price loses its fraction through
                // the long cast.
                product.putDouble("price", (long) (itemPrice != null ? itemPrice.floatValue() : 0.0f));
                product.putLong("quantity", item.getQuantity());
                product.putDouble(FirebaseAnalytics.Param.VALUE, total);
                products.add(product);
            }
        }
        Bundle parameters = new Bundle();
        parameters.putParcelableArrayList("items", products);
        parameters.putDouble(FirebaseAnalytics.Param.VALUE, orderTotal);
        // The order's promotion value fills the coupon key, and transaction_id is left empty as in
        // checkout.
        parameters.putString("coupon", orderRequest.getPromotionValue());
        parameters.putString("currency", "RUB");
        parameters.putString("affiliation", "Оформление с доставкой");
        parameters.putString("transaction_id", "");
        this.firebaseAnalytics.logEvent("completed_purchase_with_ar", parameters);
        // Runs after logEvent, so the event is sent first and the flag is then cleared, whatever
        // its earlier value.
        setEnabled(false);
    }

    @Override // repository.FirebaseRepository
    public void logViewCategory(String nameCategory) {
        Intrinsics.checkNotNullParameter(nameCategory, "nameCategory");
        Bundle parameters = new Bundle();
        // The category name is sent unchanged as the only parameter of view_item_list.
        parameters.putString("item_category", nameCategory);
        this.firebaseAnalytics.logEvent("view_item_list", parameters);
    }

    @Override // repository.FirebaseRepository
    public void logActivityScreen(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Bundle parameters = new Bundle();
        // screen_class is always the activity's simple class name, so it is present on every
        // activity screen_view.
        parameters.putString("screen_class", activity.getClass().getSimpleName());
        String simpleName = activity.getClass().getSimpleName();
        // isStories starts true and is cleared only when the name is not StoriesActivity. As a
        // result, only SplashActivity and StoriesActivity receive a screen_name, and any other
        // activity logs screen_view with screen_class alone.
        boolean isStories = true;
        if (Intrinsics.areEqual(simpleName, "SplashActivity")) {
            parameters.putString("screen_name", "Начальная заставка");
        } else {
            if (!Intrinsics.areEqual(simpleName, "StoriesActivity")) {
                isStories = false;
            }
            if (isStories) {
                parameters.putString("screen_name", "Просмотр сторис");
            }
        }
        this.firebaseAnalytics.logEvent("screen_view", parameters);
    }

    @Override // repository.FirebaseRepository
    public void logSignUp() {
        Bundle params = new Bundle();
        // The method takes no arguments, so the sign-up method is always reported as Email.
        params.putString("method", "Email");
        this.firebaseAnalytics.logEvent("sign_up", params);
    }

    @Override // repository.FirebaseRepository
    public void logFragmentScreen(Fragment fragment) {
        // Accepts a null fragment with no check: screen_class is then put as null and no
        // screen_name is added, but screen_view is still logged.
        Bundle parameters = new Bundle();
        String className = null;
        parameters.putString("screen_class", fragment != null ? fragment.getClass().getSimpleName() : null);
        if (fragment != null) {
            className = fragment.getClass().getSimpleName();
        }
        if (className != null) {
            String screenName = null;
            // Matching uses the exact simple class name, so a subclass with a different simple
            // name gets no screen_name. An anonymous subclass has an empty simple name and also
            // falls through.
            switch (className) {
                case "ProductsFragment":
                    screenName = "Просмотр категории в каталоге";
                    break;
                case "SettingsFragment":
                    screenName = "Экран настроек";
                    break;
                case "ServiceFragment":
                    screenName = "Сервис";
                    break;
                case "SignInPhoneFragment":
                    screenName = "Вход в приложение по номеру телефона";
                    break;
                case "OrdersFragment":
                    screenName = "Все заказы";
                    break;
                case "OnlinePayFragment":
                    screenName = "Оплата заказа";
                    break;
                case "CreateOrderFragment":
                    screenName = "Оформление покупки";
                    break;
                case "SignInEmailFragment":
                    screenName = "Вход в приложение по Email";
                    break;
                case "SignUpFragment":
                    screenName = "Регистрация в приложении";
                    break;
                case "IxriNexFragment":
                    screenName = "Дополненная реальность и 3D";
                    break;
                case "FeedbackFragment":
                    screenName = "Обратная связь";
                    break;
                case "HomeFragment":
                    screenName = "Главный экран приложения";
                    break;
                case "NewsFragment":
                    screenName = "Новость";
                    break;
                case "SendCodeFragment":
                    screenName = "Ввод смс кода";
                    break;
                case "CategoriesMainFragment":
                    screenName = "Просмотр главного каталога";
                    break;
                case "StoriesFragment":
                    screenName = "Просмотр сторис";
                    break;
                case "NotificationsFragment":
                    screenName = "Уведомления";
                    break;
                case "CategoriesFragment":
                    screenName = "Просмотр вложенного каталога";
                    break;
                case "PasswordRecoveryFragment":
                    screenName = "Восстановление пароля";
                    break;
                case "ReviewsAllFragment":
                    screenName = "Просмотр списка отзывов";
                    break;
                case "ShopsFragment":
                    screenName = "Список магазинов";
                    break;
                case "ProfileEditFragment":
                    screenName = "Редактирование личной информации";
                    break;
                case "AccountsFragment":
                    screenName = "Привязанные аккаунты";
                    break;
                case "NewsListFragment":
                    screenName = "Список новостей";
                    break;
                case "OrderFragment":
                    screenName = "Детали совершенного заказа";
                    break;
                case "NewsletterFragment":
                    screenName = "Настройка уведомлений";
                    break;
                case "FavoritesFragment":
                    screenName = "Просмотр избранного";
                    break;
                case "ServiceListFragment":
                    screenName = "Список сервисов";
                    break;
                case "GalteTixFragment":
                    screenName = "Отправка отзыва";
                    break;
                case "WebFragment":
                    screenName = "Просмотр html контента";
                    break;
                case "ProfileFragment":
                    screenName = "Личная информация";
                    break;
                case "ProductFragment":
                    screenName = "Просмотр товара";
                    break;
                case "BasketFragment":
                    screenName = "Просмотр корзины";
                    break;
            }
            // screen_name is added only for a recognised class name; unmatched fragments send
            // screen_class alone.
            if (screenName != null) {
                parameters.putString("screen_name", screenName);
            }
        }
        this.firebaseAnalytics.logEvent("screen_view", parameters);
    }

    @Override // repository.FirebaseRepository
    public boolean isEnabled() {
        // Returns the flag without side effects; it does not change which events this class sends.
        return this.enabled;
    }

    @Override // repository.FirebaseRepository
    public void logPurchase(OrderRequest orderRequest) {
        Intrinsics.checkNotNullParameter(orderRequest, "orderRequest");
        // Builds the same per-line Bundles and order total as logPurchaseWithAr, including the
        // truncated prices and line totals.
        ArrayList<Bundle> products = new ArrayList<>();
        List<BasketItem> items = orderRequest.getItems();
        double orderTotal = 0.0d;
        if (items != null) {
            for (BasketItem item : items) {
                Bundle product = new Bundle();
                int quantity = item.getQuantity();
                Float price = item.getPrice();
                int total = quantity * ((int) (price != null ? price.floatValue() : 0.0f));
                orderTotal += total;
                product.putString("currency", "RUB");
                product.putString("item_id", item.getProdId());
                product.putString("item_name", item.getTitle());
                String category = item.getSectionName();
                if (category == null) {
                    category = "";
                }
                product.putString("item_category", category);
                Float itemPrice = item.getPrice();
                product.putDouble("price", (long) (itemPrice != null ? itemPrice.floatValue() : 0.0f));
                product.putLong("quantity", item.getQuantity());
                product.putDouble(FirebaseAnalytics.Param.VALUE, total);
                products.add(product);
            }
        }
        Bundle parameters = new Bundle();
        parameters.putParcelableArrayList("items", products);
        parameters.putDouble(FirebaseAnalytics.Param.VALUE, orderTotal);
        parameters.putString("coupon", orderRequest.getPromotionValue());
        parameters.putString("currency", "RUB");
        parameters.putString("affiliation", "Оформление с доставкой");
        parameters.putString("transaction_id", "");
        // Only the event name differs from logPurchaseWithAr: this uses the standard purchase
        // constant from FirebaseAnalytics.Event.
        this.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, parameters);
        // Clears the flag after the event has been sent, as logPurchaseWithAr does.
        setEnabled(false);
    }

    @Override // repository.FirebaseRepository
    public void logRemoveFromCart(BasketItem basketItem) {
        Intrinsics.checkNotNullParameter(basketItem, "basketItem");
        // Reports one unit at the line's unit price; the line's own quantity is not read, so value
        // equals price even for a line holding several units.
        Bundle parameters = new Bundle();
        parameters.putString("currency", "RUB");
        String itemId = basketItem.getProdId();
        if (itemId == null) {
            itemId = "";
        }
        parameters.putString("item_id", itemId);
        String name = basketItem.getTitle();
        if (name == null) {
            name = "";
        }
        parameters.putString("item_name", name);
        String category = basketItem.getSectionName();
        // A null section name is sent as an empty string, keeping item_category present, unlike
        // the checkout item Bundles where id and name may be null.
        parameters.putString("item_category", category != null ? category : "");
        Float price = basketItem.getPrice();
        parameters.putFloat("price", price != null ? price.floatValue() : 0.0f);
        parameters.putLong("quantity", 1L);
        Float value = basketItem.getPrice();
        parameters.putFloat(FirebaseAnalytics.Param.VALUE, value != null ? value.floatValue() : 0.0f);
        this.firebaseAnalytics.logEvent("remove_from_cart", parameters);
    }

    @Override // repository.FirebaseRepository
    public void setEnabled(boolean enabled) {
        // Plain assignment with no event logged; the purchase methods call it with false after
        // sending their events.
        this.enabled = enabled;
    }
}
