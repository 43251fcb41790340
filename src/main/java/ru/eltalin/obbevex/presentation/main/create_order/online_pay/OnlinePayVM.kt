/*
 * Turns the URLs the WebView finishes loading into a paid flag. The fragment passes every URL to
 * handleUrl, only a result page sets paid, and the fragment closes the screen when it sees paid.
 * loading only holds whatever the fragment sets.
 */
package ru.eltalin.obbevex.presentation.main.create_order.online_pay

import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import kotlinx.parcelize.Parcelize

/**
 * Paying an order online on the payment service's page. The service ends on its result page
 * (result_*.php), whose success parameter says whether the order was paid.
 */
class OnlinePayVM(handle: SavedStateHandle) : ViewModel() {

    val args: OnlinePayArgs = handle.getOrThrow("args")

    private val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingMutable

    private val paidMutable = MutableLiveData<Boolean>()
    val paid: LiveData<Boolean> = paidMutable

    fun showLoading(show: Boolean) {
        loadingMutable.value = show
    }

    fun handleUrl(url: String) {
        val uri = Uri.parse(url)
        // Matched on the last path segment's prefix. So .../result_ok.php matches, but result_
        // appearing only in the query does not. A URL with no path gives null and is ignored.
        if (uri.lastPathSegment?.startsWith(RESULT_PAGE) == true) {
            // Only the exact value Y counts as paid: success=Y gives true, while success=y or no
            // success parameter gives false.
            paidMutable.value = uri.getQueryParameter("success") == "Y"
        }
    }

    @Parcelize
    class OnlinePayArgs(val requestKey: String, val url: String) : Parcelable

    companion object {
        private const val RESULT_PAGE = "result_"
    }
}
