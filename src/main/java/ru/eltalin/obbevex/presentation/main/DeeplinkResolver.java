/*
 * Turns the data URI of an incoming Intent into a destination screen. resolveFragment builds the
 * screen Fragment directly, while resolveTarget returns a kotlin Pair of the matched DeeplinkHost
 * and that screen's argument object, or null when the screen takes none. Both methods read the URI
 * host, its path and its "id" query parameter, print one log line, then compare the host against
 * the enum's host strings in a fixed order. A null intent, null data, null host or unmatched host
 * gives null. The catalog, module-system and shops hosts are matched only by resolveTarget, so
 * resolveFragment returns null for them.
 */
package ru.eltalin.obbevex.presentation.main;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import ru.eltalin.obbevex.domain.models.category.Category;
import ru.eltalin.obbevex.presentation.main.basket.BasketVM;
import ru.eltalin.obbevex.presentation.main.home.HomeVM;
import ru.eltalin.obbevex.presentation.main.module_system.ModuleSystemVM;
import ru.eltalin.obbevex.presentation.main.products.ProductsVM;
import ru.eltalin.obbevex.presentation.main.products.product.ProductVM;
import ru.eltalin.obbevex.presentation.main.profile.ProfileVM;
import ru.eltalin.obbevex.presentation.main.profile.news_list.news.NewsVM;
import ru.eltalin.obbevex.presentation.main.profile.notifications.NotificationsVM;
import ru.eltalin.obbevex.presentation.main.profile.orders.order.OrderVM;

import kotlin.Pair;

import app.navigation2.ScreenType;

public final class DeeplinkResolver {

    /**
     * Each constant holds the exact host string it matches. Comparison is case-sensitive string
     * equality, so "module-system" must keep its hyphen and "Basket" would not match BASKET.
     */
    public enum DeeplinkHost {
        BASKET("basket"),
        CATALOG("catalog"),
        MAIN("main"),
        MESSAGES("messages"),
        MODULE_SYSTEM("module-system"),
        NEWS("news"),
        ORDER("order"),
        PRODUCT("product"),
        PROFILE("profile"),
        SHOPS("shops");

        public final String host;

        public final String getHost() {
            return this.host;
        }

        DeeplinkHost(String host) {
            this.host = host;
        }

    }

    /**
     * Returns a new Fragment for the basket, main, messages, news, order, product or profile host,
     * and null otherwise. The id read from the link goes only to the news, order and product
     * screens.
     */
    public final Fragment resolveFragment(Intent intent) {
        Fragment fragment = null;
        if (intent == null) {
            return null;
        } else if (intent.getData() == null) {
            return null;
        } else {
            Uri data = intent.getData();
            if (data != null) {
                // The host decides the destination, so a URI without one stops here before
                // anything is parsed or logged.
                final String host = data.getHost();
                if (host == null) {
                    return null;
                } else {
                    data = intent.getData();
                    // The path only feeds the log line and never affects which screen is chosen.
                    String path = data != null ? data.getPath() : null;
                    data = intent.getData();
                    String id;
                    if (data != null) {
                        id = data.getQueryParameter("id");
                        if (id != null) {
                            ;
                        } else {
                            id = "";
                        }
                    } else {
                        id = "";
                    }

                    data = intent.getData();
                    String logHost = data != null ? data.getHost() : null;
                    String log = "Deeplink host - " + logHost + ", path - " + path + ", id - " + id;
                    // Printed to standard output rather than through the Android log.
                    System.out.println(log);
                    // The first matching branch wins. A host that matches no branch leaves
                    // fragment at its initial null.
                    if (Intrinsics.areEqual(host, DeeplinkHost.BASKET.getHost())) {
                        fragment = BasketVM.Companion.newInstance();
                    } else if (Intrinsics.areEqual(host, DeeplinkHost.MAIN.getHost())) {
                        fragment = HomeVM.Companion.newInstance();
                    } else if (Intrinsics.areEqual(host, DeeplinkHost.MESSAGES.getHost())) {
                        fragment = NotificationsVM.Companion.newInstance();
                    } else if (Intrinsics.areEqual(host, DeeplinkHost.NEWS.getHost())) {
                        fragment = NewsVM.Companion.newInstance(new NewsVM.NewsArgs(id));
                    } else if (Intrinsics.areEqual(host, DeeplinkHost.ORDER.getHost())) {
                        fragment = OrderVM.Companion.newInstance(new OrderVM.OrderArgs(id));
                    } else if (Intrinsics.areEqual(host, DeeplinkHost.PRODUCT.getHost())) {
                        // The product screen gets the link id, an empty string as its second
                        // argument and ScreenType.MAIN_TYPE. resolveTarget passes the same values
                        // for this host.
                        fragment = ProductVM.Companion.newInstance(new ProductVM.ProductArgs(id, "", ScreenType.MAIN_TYPE));
                    } else if (Intrinsics.areEqual(host, DeeplinkHost.PROFILE.getHost())) {
                        fragment = ProfileVM.Companion.newInstance();
                    }

                    return fragment;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Returns a Pair whose first value is the matched DeeplinkHost and whose second value is that
     * screen's argument object, or null for hosts whose screens take none. All ten enum hosts are
     * handled. The caller decides how to open the target.
     */
    public final Pair resolveTarget(Intent intent) {
        Pair target = null;
        if (intent == null) {
            return null;
        } else if (intent.getData() == null) {
            return null;
        } else {
            Uri data = intent.getData();
            if (data != null) {
                final String host = data.getHost();
                if (host == null) {
                    return null;
                } else {
                    data = intent.getData();
                    String path = data != null ? data.getPath() : null;
                    data = intent.getData();
                    String id;
                    if (data != null) {
                        id = data.getQueryParameter("id");
                        if (id != null) {
                            ;
                        } else {
                            id = "";
                        }
                    } else {
                        id = "";
                    }

                    data = intent.getData();
                    String logHost = data != null ? data.getHost() : null;
                    String log = "Deeplink host - " + logHost + ", path - " + path + ", id - " + id;
                    System.out.println(log);
                    if (Intrinsics.areEqual(host, DeeplinkHost.BASKET.getHost())) {
                        // Hosts without parameters pair with null, so callers must check the
                        // second value before using it.
                        target = new Pair(DeeplinkHost.BASKET, null);
                    } else if (Intrinsics.areEqual(host, DeeplinkHost.CATALOG.getHost())) {
                        // The title defaults to "" when the link has no "title" parameter, so the
                        // category always gets a non-null title.
                        String title = "";
                        data = intent.getData();
                        if (data != null) {
                            String titleParameter = data.getQueryParameter("title");
                            if (titleParameter != null) {
                                title = titleParameter;
                            }
                        }

                        // Builds a category carrying only the title and the link id (as its
                        // section id); the other fields stay null.
                        Category category = new Category(null, null, null, null, null, null, title, null, id, null, null);
                        // Catalog links open the products screen, with the category as the second
                        // of its four arguments and the rest null.
                        target = new Pair(DeeplinkHost.CATALOG, new ProductsVM.ProductsArgs(null, category, null, null));
                    } else if (Intrinsics.areEqual(host, DeeplinkHost.MAIN.getHost())) {
                        target = new Pair(DeeplinkHost.MAIN, null);
                    } else if (Intrinsics.areEqual(host, DeeplinkHost.MESSAGES.getHost())) {
                        target = new Pair(DeeplinkHost.MESSAGES, null);
                    } else if (Intrinsics.areEqual(host, DeeplinkHost.MODULE_SYSTEM.getHost())) {
                        // Unlike catalog, module-system links carry no title. The category holds
                        // only the link id, in the same position catalog uses.
                        Category category = new Category(null, null, null, null, null, null, null, null, id, null, null);
                        target = new Pair(DeeplinkHost.MODULE_SYSTEM, new ModuleSystemVM.ModuleSystemArgs(null, category, null, null));
                    } else if (Intrinsics.areEqual(host, DeeplinkHost.NEWS.getHost())) {
                        target = new Pair(DeeplinkHost.NEWS, new NewsVM.NewsArgs(id));
                    } else if (Intrinsics.areEqual(host, DeeplinkHost.ORDER.getHost())) {
                        target = new Pair(DeeplinkHost.ORDER, new OrderVM.OrderArgs(id));
                    } else if (Intrinsics.areEqual(host, DeeplinkHost.PRODUCT.getHost())) {
                        target = new Pair(DeeplinkHost.PRODUCT, new ProductVM.ProductArgs(id, "", ScreenType.MAIN_TYPE));
                    } else if (Intrinsics.areEqual(host, DeeplinkHost.PROFILE.getHost())) {
                        target = new Pair(DeeplinkHost.PROFILE, null);
                    } else if (Intrinsics.areEqual(host, DeeplinkHost.SHOPS.getHost())) {
                        target = new Pair(DeeplinkHost.SHOPS, null);
                    }

                    // Null here means the host was present but unknown, for example "news2".
                    return target;
                }
            } else {
                return null;
            }
        }
    }
}
