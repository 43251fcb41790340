/*
 * Keeps the payment screen's state, with its arguments read once from the saved state entry
 * "args". loadPayment shows the loader and emits the payment url for the fragment to load.
 * handleUrl checks each navigated url and publishes it as the result once it reaches the
 * transaction result page.
 */
package ru.eltalin.obbevex.presentation.main.create_order.telnevel_pay

import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.livedata.getOrThrow
import kotlinx.parcelize.Parcelize

class TelnevelPayVM(handle: SavedStateHandle) : ViewModel() {

    internal val args: TelnevelPayArgs = handle.getOrThrow("args")

    //region Ввод/Вывод

    private val _loading = MutableLiveData<Boolean>()
    internal val loading: LiveData<Boolean> = _loading

    private val _paymentUrl = MutableLiveData<String>()
    internal val paymentUrl: LiveData<String> = _paymentUrl

    private val _resultUrl = MutableLiveData<String?>()
    internal val resultUrl: LiveData<String?> = _resultUrl

    //endregion Ввод/Вывод

    fun showLoading(show: Boolean) {
        _loading.value = show
    }

    fun loadPayment() {
        // The loader is shown before the url is emitted and is hidden by the fragment's
        // onPageFinished.
        showLoading(true)

        _paymentUrl.value = args.url
    }

    // Publishes the url once any of its path segments points to the transaction result page
    fun handleUrl(url: String) {
        // Path segments leave out the query, so "/pay/result_telnevel_transaction.php?id=5" gives
        // "pay" and "result_telnevel_transaction.php", and the second segment matches.
        for (it in Uri.parse(url).pathSegments) {
            if (it == RESULT_URL) {
                _resultUrl.value = url
                break
            }
        }
    }

    @Parcelize
    class TelnevelPayArgs(val requestKey: String, val url: String) : Parcelable

    companion object {
        private const val RESULT_URL = "result_telnevel_transaction.php"
    }
}
