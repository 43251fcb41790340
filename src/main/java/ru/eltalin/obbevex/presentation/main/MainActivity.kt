package ru.eltalin.obbevex.presentation.main

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.main.BaseMainActivity
import app.ui.binding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint
import su.ias.obbevex.R

/**
 * The main screen: the toolbar (the action bar the screens' findRouter() reaches), the screens of
 * xml/main_graph in fcv_main, and the bottom navigation of the five tabs, whose item ids are
 * the tabs' destination ids.
 */
@AndroidEntryPoint
class MainActivity : BaseMainActivity() {

    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.fcv_main) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        setupWindow()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.tbMain)
        // The tabs are the top-level destinations: the toolbar shows their titles without an up arrow.
        NavigationUI.setupActionBarWithNavController(this, navController, AppBarConfiguration.Builder(binding.bnvMain.menu).build())
        NavigationUI.setupWithNavController(binding.bnvMain, navController)
    }

    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp() || super.onSupportNavigateUp()
}
