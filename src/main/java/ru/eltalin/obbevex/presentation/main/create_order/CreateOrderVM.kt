package ru.eltalin.obbevex.presentation.main.create_order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ru.tinkoff.acquiring.sdk.utils.Money
import kotlinx.coroutines.launch
import ru.tinkoff.acquiring.sdk.models.enums.CheckType
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.eltalin.obbevex.domain.models.basket.BasketItem
import ru.eltalin.obbevex.domain.models.basket.PaymentVariant
import ru.eltalin.obbevex.domain.models.order.OrderResponse
import ru.eltalin.obbevex.domain.models.profile.Bonus
import su.ias.obbevex.R
import app.livedata.postUnit

class CreateOrderVM(
    private val vc: CreateOrderVC
) : ViewModel() {

    private val orderResponse: OrderResponse? = vc.orderResponse

    private val orderCreat = MutableLiveData<Unit>()
    val orderCreat_ = (orderCreat as LiveData<Unit>)

    private val selectList = MutableLiveData<Unit>()
    val selectList_ = selectList

    private fun navigate(target: NavTarget) {
        viewModelScope.launch {
            // Only signals the list observers; the target is not passed on.
            selectList.postUnit()
        }
    }

    private fun onDismiss(target: NavTarget): () -> Unit = { navigate(target) }

    /**
     * Posts the order-created signal, then runs the same navigation as a dismissal.
     */
    private fun onOrderCreated(target: NavTarget): () -> Unit = {
        viewModelScope.launch {
            orderCreat.postUnit()
        }
        navigate(target)
    }

    // name of the payment variant with the given id, empty if none matches
    private fun paymentVariantName(variants: List<PaymentVariant>, paymentId: String): String {
        var name = ""
        // If several variants share the id, the last match wins.
        variants.stream()
            .filter { it.id == paymentId }
            .forEach { name = it.name ?: "" }
        return name
    }

    private fun earnedBonusesSum(items: List<BasketItem>): Float {
        var sum = 0f
        items.stream()
            .filter { !it.earnedBonuses.isNullOrEmpty() }
            .forEach { item ->
                item.earnedBonuses?.stream()
                    ?.filter { it.amount != null }
                    ?.forEach { sum += it.amount!! }
            }
        return sum
    }

    private fun bonusesSum(bonuses: List<Bonus>): Long {
        var sum = 0L
        // Null amounts are skipped, so an empty or all-null list gives 0.
        bonuses.stream()
            .filter { it.amount != null }
            .forEach { sum += it.amount!! }
        return sum
    }

    // order, customer and feature options for the acquiring SDK
    private fun paymentOptions(paymentOrderId: String, title: String, customerKey: String): PaymentOptions.() -> Unit = {
        orderOptions {
            orderId = paymentOrderId
            // Needs orderResponse and its totalPrice to be set; either being null throws here.
            amount = Money.ofRubles(orderResponse!!.totalPrice!!.toDouble())
            this.title = title
            // Passed explicitly as null and false, so neither value depends on the SDK's defaults.
            description = null
            recurrentPayment = false
        }
        customerOptions {
            checkType = CheckType.NO.toString()
            this.customerKey = customerKey
        }
        featuresOptions {
            userCanSelectCard = true
            theme = R.style.CustomAcquiringTheme
            showOnlyRecurrentCards = false
        }
    }
}
