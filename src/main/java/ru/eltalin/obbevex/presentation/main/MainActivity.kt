/*
 * Hosts the app's main navigation graph in fcv_main and ties both the toolbar and the bottom
 * navigation to its NavController. It also turns MainVM's LiveData into actions: switching tabs,
 * opening screens, showing the loader, starting the AR activity, opening the web screen or the
 * store. onCreate must set the content view before anything reads navController, because the
 * NavHostFragment only exists once the layout is inflated. The launch intent's deep link and push
 * payload are handled only on a fresh start, and later intents come through onNewIntent. A logout
 * request from the user data repository sends the user to AuthActivity.
 */
package ru.eltalin.obbevex.presentation.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.badge.BottomNavigationBadges
import app.data.LogoutState
import app.data.MainUtilRepositoryImpl.Action
import app.livedata.Event
import app.main.BaseMainActivity
import app.ui.binding.ActivityMainBinding
import cloud.mindbox.mobile_sdk.Mindbox
import dagger.hilt.android.AndroidEntryPoint
import ru.eltalin.obbevex.domain.models.product.ProductItem
import ru.eltalin.obbevex.presentation.App
import ru.eltalin.obbevex.presentation.ar.ArVM
import ru.eltalin.obbevex.presentation.auth.AuthActivity
import ru.eltalin.obbevex.presentation.main.DeeplinkResolver.DeeplinkHost
import ru.eltalin.obbevex.presentation.main.update.openStore
import ru.eltalin.obbevex.presentation.main.web.WebVM
import su.ias.obbevex.R

/**
 * The main screen: the toolbar (the action bar the screens' findRouter() reaches), the screens of
 * xml/main_graph in fcv_main, and the bottom navigation of the five tabs, whose item ids are
 * the tabs' destination ids. The launch intent's deep link is routed through [deepLinkResolver]
 * (set by app.main.MainActivityFields), and the basket tab shows MainVM's basket count.
 * It also acts on what the other screens hand MainVM: the tab they ask for, the product to see in
 * AR, push links and a session the server refused; the loader shows while the user's data load.
 */
@AndroidEntryPoint
class MainActivity : BaseMainActivity() {

    /**
     * This must be assigned before onCreate reaches openDeepLink, because reading a lateinit
     * property before assignment throws.
     */
    lateinit var deepLinkResolver: DeeplinkResolver

    private val viewModel: MainVM by viewModels()

    /**
     * The binding is inflated on first use, in onCreate, so setContentView and every later access
     * share the same view tree.
     */
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    /**
     * The fragment is looked up on every read, so this is valid only after setContentView. Without
     * fcv_main, or with another fragment there, the cast throws.
     */
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.fcv_main) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        setupWindow()
        super.onCreate(savedInstanceState)
        // The content view must be set before the toolbar and the NavController are used below,
        // since both come from this layout.
        setContentView(binding.root)
        setSupportActionBar(binding.tbMain)
        // The tabs are the top-level destinations: the toolbar shows their titles without an up arrow.
        NavigationUI.setupActionBarWithNavController(this, navController, AppBarConfiguration.Builder(binding.bnvMain.menu).build())
        // Taps on the bottom navigation and assignments to selectedItemId both go through the
        // NavController. This is how the code below switches tabs.
        NavigationUI.setupWithNavController(binding.bnvMain, navController)
        // The badge is the number of entries in the basket; a basket of 3 items shows 3 on the
        // basket tab.
        viewModel.basket.observe(this) { basket ->
            BottomNavigationBadges.setBadgeCount(binding.bnvMain, R.id.basket_fragment, basket.size)
        }
        // Each Event is acted on once, so a re-attached observer does not reopen the screen.
        // Values that are not Fragments are ignored.
        viewModel.navigationEvents.observe(this) { event ->
            event.handleIfNot { screen -> (screen as? Fragment)?.let { open(it) } }
        }
        // The value is cast to Action and mapped by tabOf. Setting selectedItemId navigates just
        // as a tap on that tab would.
        viewModel.alert.observe(this) { event ->
            (event as? Event<*>)?.handleIfNot { action -> binding.bnvMain.selectedItemId = tabOf(action as Action) }
        }
        // A null value counts as not loading and hides the loader.
        viewModel.commands.observe(this) { loading -> binding.loader.root.visibility = if (loading == true) View.VISIBLE else View.GONE }
        // Values other than a ProductItem are ignored.
        viewModel.region.observe(this) { product ->
            if (product is ProductItem) {
                startActivity(ArVM.createIntent(this, ArVM.Args(product)))
                // This value is plain LiveData rather than an Event, so the view model is notified
                // right after AR starts. Otherwise a re-attached observer would be handed the same
                // product again.
                viewModel.resetMainUtil()
            }
        }
        viewModel.openedPasscode.observe(this) { event ->
            event.handleIfNot { url -> navController.navigate(R.id.web_fragment, bundleOf(WebVM.WEB_ARGS to WebVM.WebArgs(url))) }
        }
        // Any value delivered here opens the store; the value itself is not read.
        viewModel.clearEvent.observe(this) { openStore() }
        val logoutState = App.instance.userDataRepository.logoutState
        logoutState.asLiveData().observe(this) { state ->
            if (state == LogoutState.REQUESTED) {
                // The state is set back to NONE before starting AuthActivity, so one request
                // starts it only once even if the value is delivered again.
                logoutState.value = LogoutState.NONE
                startActivity(Intent(this, AuthActivity::class.java).putExtra("init_lgout", true))
            }
        }
        // The user's data is loaded on every creation, including after a configuration change.
        viewModel.loadUserInfo()
        // After recreation the activity still holds the same intent. Routing it again would repeat
        // the navigation and the push handling.
        if (savedInstanceState == null) {
            openDeepLink(intent)
            viewModel.handlePush(Mindbox.getPayloadFromPushIntent(intent))
        }
    }

    /**
     * A new intent delivered to the running activity gets the same deep link and push handling as
     * the launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        openDeepLink(intent)
        viewModel.handlePush(Mindbox.getPayloadFromPushIntent(intent))
    }

    /** A tab's host selects the tab; the other hosts open their screen with its args. */
    private fun openDeepLink(intent: Intent?) {
        // If the resolver finds no target, nothing happens.
        val target = deepLinkResolver.resolveTarget(intent) ?: return
        // When the target has no args the bundle is null; otherwise the args go under the key
        // "args".
        val args = target.second?.let { bundleOf("args" to it) }
        // The first element is cast to DeeplinkHost and throws for any other type. The tab hosts
        // and MESSAGES/SHOPS ignore the args.
        when (target.first as DeeplinkHost) {
            DeeplinkHost.MAIN -> binding.bnvMain.selectedItemId = R.id.home_fragment
            DeeplinkHost.BASKET -> binding.bnvMain.selectedItemId = R.id.basket_fragment
            DeeplinkHost.PROFILE -> binding.bnvMain.selectedItemId = R.id.profile_fragment
            DeeplinkHost.CATALOG -> navController.navigate(R.id.product_products_fragment, args)
            DeeplinkHost.MODULE_SYSTEM -> navController.navigate(R.id.module_system_fragment, args)
            DeeplinkHost.PRODUCT -> navController.navigate(R.id.product_graph, args)
            DeeplinkHost.NEWS -> navController.navigate(R.id.news_fragment, args)
            DeeplinkHost.ORDER -> navController.navigate(R.id.order_fragment, args)
            DeeplinkHost.MESSAGES -> navController.navigate(R.id.notifications_fragment)
            DeeplinkHost.SHOPS -> navController.navigate(R.id.shops_fragment)
        }
    }

    /** The tab that a screen's action asks for. */
    private fun tabOf(action: Action) = when (action) {
        // The when is exhaustive over Action, so a new Action value needs a branch here. For
        // example, RETRY selects the basket tab.
        Action.REFRESH -> R.id.categories_main_fragment
        Action.CLEAR -> R.id.profile_fragment
        Action.RETRY -> R.id.basket_fragment
        Action.BACK -> R.id.home_fragment
    }

    /** A screen's own title (set with the activity's) shows in the toolbar, over its tab's label. */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // Both the window title and the action bar title are set. With no action bar, only the
        // former changes.
        supportActionBar?.title = title
    }

    /** A screen made by a view model's factory opens at the graph's destination of its class, with its arguments. */
    private fun open(screen: Fragment) {
        // This scans the graph's direct children for a fragment destination whose class name
        // matches the screen's class; the first match wins. Destinations inside nested graphs are
        // not reached by this scan. With no match, nothing opens. The screen instance itself is
        // never shown; only its arguments are passed on.
        val destination = navController.graph.firstOrNull {
            (it as? FragmentNavigator.Destination)?.className == screen.javaClass.name
        } ?: return
        navController.navigate(destination.id, screen.arguments)
    }

    /**
     * The NavController gets the first chance to go up. The activity's default handling runs only
     * if it can't.
     */
    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp() || super.onSupportNavigateUp()
}
