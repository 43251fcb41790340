/*
 * Shows a web page in a WebView with JavaScript enabled, loading the url from the view model's
 * args. A loader overlay is switched on and off by the page callbacks.
 */
package ru.eltalin.obbevex.presentation.main.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import app.hilt.screen.HiltScreenFragment
import app.ui.binding.WebBinding
import ui.fragment.clearOnViewDestroy

/** A web page inside the app, opened with the url of its WebArgs; the loader shows while it loads. */
internal class WebFragment : HiltScreenFragment() {

    private var binding by clearOnViewDestroy<WebBinding>()

    private val viewModel by viewModels<WebVM>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WebBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.wvWeb.settings.javaScriptEnabled = true
        // Without an override of shouldOverrideUrlLoading, links followed on the page also load
        // inside this WebView. Each such navigation shows the loader again on start and hides it
        // on finish.
        binding.wvWeb.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.vLoader.root.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.vLoader.root.visibility = View.GONE
            }
        }
        // The client is set before loading so that the very first page start already shows the
        // loader.
        binding.wvWeb.loadUrl(viewModel.args.url)
    }
}
