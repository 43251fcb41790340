/*
 * Runs the 3D page. Once its view exists, it asks ProductModelLoader to fetch the product taken
 * from Ar3DVM's arguments. Acting as the loader's callback, it toggles the loader overlay, shows
 * errors as toasts and passes the ready model's arPath to the viewer child fragment through
 * FragmentBinderFactory.
 */
package ru.eltalin.obbevex.presentation.ar.main.ar_3d

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.binding.ArFragmentBinding
import ru.eltalin.obbevex.domain.models.product.ProductItem
import ru.eltalin.obbevex.presentation.base.service.ProductModelLoader
import su.ias.obbevex.R
import ui.fragment.clearOnViewDestroy
import zaldevex.FragmentBinderFactory

/**
 * The 3D page: fetches the product's model and shows it in the model viewer, turned by drag.
 */
class Ar3DFragment : Fragment(), ProductModelLoader.ModelLoadCallback {

    private var binding: ArFragmentBinding by clearOnViewDestroy()

    private val viewModel: Ar3DVM by viewModels()

    private val modelLoader = ProductModelLoader.newInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ArFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        modelLoader.loadModel(viewModel.args.productItem, this)
    }

    override fun onDestroyView() {
        // A download still running must not call back into the gone view.
        modelLoader.cancelled = true
        super.onDestroyView()
    }

    override fun onLoadingChanged(loading: Boolean) {
        binding.loader.root.isVisible = loading
    }

    override fun onProgress(progress: Int) {
    }

    override fun onError(message: String, showLongToast: Boolean) {
        // The loader decides the toast length: showLongToast picks LENGTH_LONG, and otherwise
        // LENGTH_SHORT is used.
        Toast.makeText(requireContext(), message, if (showLongToast) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    override fun onModelReady(product: ProductItem) {
        // Nothing is shown when the layout has no viewer_fragment child or the product has no
        // arPath; both cases return without a message.
        val viewer = childFragmentManager.findFragmentById(R.id.viewer_fragment) ?: return
        FragmentBinderFactory.instance.create(viewer).onValue(product.arPath ?: return)
    }
}
