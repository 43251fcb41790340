/*
 * Shows the payment page and reports how it ended. onViewCreated turns on JavaScript and loads
 * args.url. Each page that finishes loading hides the loader and is passed to
 * OnlinePayVM.handleUrl. When the view model publishes paid, deliverResult sets the fragment
 * result and pops the back stack. onDestroy then sends one more result, marked unpaid, and does
 * not navigate.
 */
package ru.eltalin.obbevex.presentation.main.create_order.online_pay

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.binding.OnlinePayFragmentBinding
import ui.fragment.clearOnViewDestroy
import ui.onlinepay.OnlinePayHiltFragment

/**
 * The payment service's page in a WebView; its result page ends the payment, and whether the order
 * was paid goes back to the checkout under the request key.
 */
class OnlinePayFragment : OnlinePayHiltFragment() {

    private var binding by clearOnViewDestroy<OnlinePayFragmentBinding>()

    private val viewModel by viewModels<OnlinePayVM>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnlinePayFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Like the Telnevel payment, the result is also sent when the screen goes, so the checkout gets
    // two per payment and handles every other one: leaving the page unpaid reports a failure.
    private fun deliverResult(goBack: Boolean, paid: Boolean) {
        // The request key is used twice: as the result's key and as the key of the Boolean inside
        // the Bundle, so the checkout reads paid under the same name it listens on.
        setFragmentResult(viewModel.args.requestKey, bundleOf(viewModel.args.requestKey to paid))
        if (goBack) findNavController().popBackStack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // goBack is false here because the fragment is already being destroyed and there is no
        // screen left to pop.
        deliverResult(goBack = false, paid = false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The loader is shown once before the first load, and every finished page hides it again.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.vLoader.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Any paid value, true or false, ends the screen, so a failed payment page closes it just
        // as a successful one does.
        viewModel.paid.observe(viewLifecycleOwner) { deliverResult(goBack = true, paid = it) }
        binding.wvOnlinePay.settings.javaScriptEnabled = true
        binding.wvOnlinePay.webViewClient = object : WebViewClient() {
            // Called for every finished page, including each redirect the payment service makes.
            // Only a result page changes paid.
            override fun onPageFinished(view: WebView, url: String) {
                viewModel.showLoading(false)
                viewModel.handleUrl(url)
            }
        }
        viewModel.showLoading(true)
        // The loader is shown just before the load, so nothing is visible until onPageFinished
        // hides it.
        binding.wvOnlinePay.loadUrl(viewModel.args.url)
    }
}
