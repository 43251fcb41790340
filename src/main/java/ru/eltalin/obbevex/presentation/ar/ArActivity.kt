/*
 * Hosts the AR screen. It inflates its layout, puts a fragment built from the launch product into
 * the fcv_ar container, and reports fragments to screen tracking through ArVM. The product comes
 * from the Args that the view model reads from the launch intent.
 */
package ru.eltalin.obbevex.presentation.ar

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.ui.binding.ArActivityBinding
import ru.eltalin.obbevex.presentation.ar.main.IxriNexVM
import su.ias.obbevex.R
import app.ar.ArActivityBase

class ArActivity : ArActivityBase() {

    /**
     * Inflated lazily on first access, which happens in setContentView.
     */
    val binding: ArActivityBinding by lazy {
        ArActivityBinding.inflate(layoutInflater)
    }

    val viewModel by viewModels<ArVM>()

    /**
     * setupWindow runs before super.onCreate so window settings are applied before the base
     * activity sets up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupWindow()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // After each back stack change, whatever is in fcv_main is reported again; a null fragment
        // is passed through unchanged.
        supportFragmentManager.addOnBackStackChangedListener(::bindMainFragment)
        val fragment = IxriNexVM.createFragment(IxriNexVM.Args(viewModel.args.productItem))
        // Reported before the transaction is committed, because commit runs asynchronously.
        viewModel.setScreen(fragment)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fcv_ar, fragment)
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun bindMainFragment() {
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.fcv_main)
        viewModel.setScreen(fragment)
    }
}
