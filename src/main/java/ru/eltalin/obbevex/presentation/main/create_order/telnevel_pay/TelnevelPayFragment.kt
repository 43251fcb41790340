/*
 * Shows a payment page in a WebView and returns the page's final url to the caller as a fragment
 * result under the request key from the arguments. onViewCreated subscribes to the view model's
 * loader, result and payment url streams before setupWebView asks the view model to start the
 * payment. Each link the page opens passes through PayWebViewClient, which loads it and has the
 * view model check it. A match publishes the result url, which is delivered and pops this screen,
 * and a null result is delivered again when the fragment is destroyed.
 */
package ru.eltalin.obbevex.presentation.main.create_order.telnevel_pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.hilt.screen.HiltScreenFragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.WebBinding as FragmentWebBinding
import ui.fragment.clearOnViewDestroy
import ui.fragment.findRouter

class TelnevelPayFragment : HiltScreenFragment() {

    private var binding: FragmentWebBinding by clearOnViewDestroy()

    private val viewModel: TelnevelPayVM by viewModels()

    private fun loadUrl(url: String) {
        binding.wvWeb.loadUrl(url)
    }

    private fun deliverResult(goBack: Boolean, url: String?) {
        // The request key names both the result and the single bundle entry, and a null url means
        // no result page was reached.
        setFragmentResult(viewModel.args.requestKey, bundleOf(viewModel.args.requestKey to url))
        // onDestroy passes false, because the fragment is already leaving and must not pop the
        // back stack again.
        if (goBack) findNavController().popBackStack()
    }

    private fun setupWebView() {
        binding.wvWeb.settings.javaScriptEnabled = true
        // The client is installed before loadPayment emits the url, so even the first page
        // finishes through PayWebViewClient and hides the loader.
        binding.wvWeb.webViewClient = PayWebViewClient()
        viewModel.loadPayment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        findRouter()?.show()
        // Removes any items already inflated, so this screen shows an empty options menu.
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWebBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including after a result url was already delivered.
        deliverResult(goBack = false, url = null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewModel) {
            loading.observe(
                viewLifecycleOwner, Observer { binding.vLoader.root.isVisible = it }
            )

            resultUrl.observe(
                viewLifecycleOwner, Observer { deliverResult(goBack = true, url = it) }
            )
            paymentUrl.observe(viewLifecycleOwner, Observer(::loadUrl))
        }

        setupWebView()
    }

    private inner class PayWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // Hides the loader after every finished page, not only the first.
            viewModel.showLoading(false)
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            viewModel.handleUrl(url)
            // Returning true stops the WebView's own navigation, so the url is loaded only by the
            // call above.
            return true
        }
    }
}
