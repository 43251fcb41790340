/*
 * A stateless helper that the catalog fragments use to navigate. Each method calls
 * navigateWithArgs or navigateSafely on the given fragment, so navigation goes through that
 * fragment's NavController. open maps a resolved deep-link target to the matching screen or tab.
 */
package ru.eltalin.obbevex.presentation.main.categories_main

import androidx.fragment.app.Fragment
import app.navigation2.ScreenType
import app.navigation3.navigateSafely
import app.navigation3.navigateWithArgs
import ru.eltalin.obbevex.domain.models.product.Product
import ru.eltalin.obbevex.presentation.main.DeeplinkResolver.DeeplinkHost
import ru.eltalin.obbevex.presentation.main.categories_main.categories.CategoriesVM
import ru.eltalin.obbevex.presentation.main.module_system.ModuleSystemVM
import ru.eltalin.obbevex.presentation.main.products.ProductsVM
import ru.eltalin.obbevex.presentation.main.products.product.ProductVM
import su.ias.obbevex.R

/**
 * Where the catalog's screens go: the destinations of xml/main_graph, each given its
 * screen's args under "args".
 */
internal object CatalogNavigation {

    fun openCategories(fragment: Fragment, args: CategoriesVM.Args) =
        fragment.navigateWithArgs(R.id.categories_fragment, args)

    fun openProducts(fragment: Fragment, args: ProductsVM.ProductsArgs) =
        fragment.navigateWithArgs(R.id.product_products_fragment, args)

    fun openModuleSystem(fragment: Fragment, args: ModuleSystemVM.ModuleSystemArgs) =
        fragment.navigateWithArgs(R.id.module_system_fragment, args)

    /** A product without an id can't be opened. */
    fun openProduct(fragment: Fragment, product: Product) {
        // A blank id is treated the same as a missing one.
        val id = product.id?.takeIf { it.isNotBlank() } ?: return
        fragment.navigateWithArgs(R.id.product_graph, ProductVM.ProductArgs(id, product.defaultId, ScreenType.MAIN_TYPE))
    }

    /** A DeeplinkResolver.resolveTarget pair (host, args): the catalog's own screens, a product or a tab. */
    fun open(fragment: Fragment, target: Pair<*, *>?) {
        // The second element must match its host's args type. For the three screen hosts, a null
        // or different value makes the cast throw.
        val args = target?.second
        when (target?.first) {
            DeeplinkHost.CATALOG -> openProducts(fragment, args as ProductsVM.ProductsArgs)
            DeeplinkHost.MODULE_SYSTEM -> openModuleSystem(fragment, args as ModuleSystemVM.ModuleSystemArgs)
            DeeplinkHost.PRODUCT -> fragment.navigateWithArgs(R.id.product_graph, args as ProductVM.ProductArgs)
            // The tab hosts take no args and go through navigateSafely.
            DeeplinkHost.MAIN -> fragment.navigateSafely(R.id.home_fragment)
            DeeplinkHost.BASKET -> fragment.navigateSafely(R.id.basket_fragment)
            DeeplinkHost.PROFILE -> fragment.navigateSafely(R.id.profile_fragment)
            else -> Unit
        }
    }
}
