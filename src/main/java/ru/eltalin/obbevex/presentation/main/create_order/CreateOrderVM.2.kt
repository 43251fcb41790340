package ru.eltalin.obbevex.presentation.main.create_order

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import basket.InitBasketUseCase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.error.ApiException
import app.error.UnauthorizedException
import app.livedata.getOrThrow
import app.livedata.postUnit as sendEmptyEvent
import app.livedata.postEvent as sendEvent
import app.format.formatThreeDecimals as floatFormat
import gateway.PaymentGatewayType
import ru.tinkoff.acquiring.sdk.utils.Money
import ru.tinkoff.acquiring.sdk.models.options.OrderOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.parcelize.Parcelize
import order.SendOrderUseCase
import orders2.PaymentMethod
import popup.MessagePopup
import rate.CheckRateAppUseCase
import repository.BasketRepository
import repositories.FavoritesRepository
import repository.UserDataRepository
import ui.fragment.FragmentResultListener
import app.rewards.RewardType
import ru.eltalin.obbevex.domain.models.basket.Basket
import ru.eltalin.obbevex.domain.models.basket.Discount
import ru.eltalin.obbevex.domain.models.order.OrderRequest
import ru.eltalin.obbevex.domain.models.order.OrderResponse
import ru.eltalin.obbevex.domain.models.profile.AddressResponse
import ru.eltalin.obbevex.domain.models.profile.UserAddress
import ru.eltalin.obbevex.domain.models.profile.UserInfo
import ru.eltalin.obbevex.domain.models.transaction.TransactionRequest
import ru.eltalin.obbevex.presentation.main.alert_dialog.CustomAlertVM
import ru.eltalin.obbevex.presentation.main.create_order.telnevel_pay.TelnevelPayVM
import ru.eltalin.obbevex.presentation.main.create_order.create_order_success.CreateOrderSuccessVM
import ru.eltalin.obbevex.presentation.main.create_order.delivery_addresses.DeliveryAddressesVM
import ru.eltalin.obbevex.presentation.main.create_order.online_pay.OnlinePayVM
import ru.eltalin.obbevex.presentation.main.create_order.order_bonus_message.OrderBonusMessageVM
import ru.eltalin.obbevex.presentation.main.create_order.order_bonuses.OrderBonusesVM
import ru.eltalin.obbevex.presentation.main.create_order.order_coupon.OrderCouponVM
import ru.eltalin.obbevex.presentation.main.create_order.pay_types.PayTypesVM
import ru.eltalin.obbevex.presentation.main.delivery_address.DeliveryAddressVM
import su.ias.obbevex.R
import transaction.TransactionUseCase
import app.product3.ProductActions
import app.product3.ResourceStrings

class CreateOrderVM(
    handle: SavedStateHandle,
    private val application: Application,
    private val basketRepository: BasketRepository,
    private val basketUtilRepository: ResourceStrings,
    private val favoritesRepository: FavoritesRepository,
    private val mainUtilRepository: ProductActions,
    val userDataRepository: UserDataRepository,
    private val checkRateAppUseCase: CheckRateAppUseCase,
    private val initBasketUseCase: InitBasketUseCase,
    private val sendOrderUseCase: SendOrderUseCase,
    private val transactionUseCase: TransactionUseCase
) : ViewModel(),
    FragmentResultListener<CreateOrderVM.RequestKey> {

    val args = handle.getOrThrow<Args>("args")

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _retry = MutableLiveData<Unit>()
    val retry: LiveData<Unit> = _retry

    private val _popup = MutableLiveData<MessagePopup.Args>()
    val popup: LiveData<MessagePopup.Args> = _popup

    private val _basketNav = MutableLiveData<Unit>()
    val basketNav: LiveData<Unit> = _basketNav

    private val _navBack = MutableLiveData<Unit>()
    val navBack: LiveData<Unit> = _navBack

    private var orderResponse: OrderResponse? = null

    private val _bonusesUpdate = MutableLiveData<Any?>()
    val bonusesUpdate: LiveData<Any?> = _bonusesUpdate
    fun refreshUser() {
        _bonusesUpdate.value = userDataRepository.getBonuses()
    }

    private var skipTelnevelResult = true
    private var skipOnlinePayResult = true

    fun saveUserInfo(userInfo: UserInfo.Set2?) {
        viewModelScope.launch {
            // A null userInfo leaves loading off.
            _loading.value = userInfo != null
            try {
                userDataRepository.saveUserInfo(userInfo)
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                // Only the unknown-host branch clears loading here. The other network branches
                // leave it as it was.
                _loading.value = false
                _retry.sendEmptyEvent()
            } catch (e: ConnectException) {
                e.printStackTrace()
                _retry.sendEmptyEvent()
            } catch (e: IOException) {
                e.printStackTrace()
                _retry.sendEmptyEvent()
            } catch (e: Exception) {
                e.printStackTrace()
                _loading.value = false
                _popup.sendEvent(
                    MessagePopup.Args(
                        MessagePopup.Action.ERROR,
                        e.message ?: application.getString(R.string.error),
                        null
                    )
                )
            }
        }
    }

    val userInfo = userDataRepository.userInfoFlow().distinctUntilChanged().asLiveData()

    private val orderRequest = OrderRequest()

    private val _cartTotal = MutableLiveData<Int>()
    val cartTotal: LiveData<Int> = _cartTotal

    override fun onResult(requestKey: RequestKey, result: Bundle) {
        when (requestKey) {
            RequestKey.PICK_COUPON -> handleCoupon(result)
            RequestKey.PICK_BONUSES -> handleBonuses(result)
            RequestKey.ONLINE_PAY -> handleOnlineResult(result)
            RequestKey.TELNEVEL_PAY -> handlePayResult(result)
            RequestKey.PICK_PAY_TYPE -> handlePayType(result)
            RequestKey.PICK_SERVICES -> pickServices()
            RequestKey.PICK_DELIVERY_ADDRESS -> handleAddress(result)
        }
    }

    private val _bonusClear = MutableLiveData<Any?>()
    val bonusClear: LiveData<Any?> = _bonusClear

    fun clearBonusError() {
        _bonusClear.value = null
    }

    private val _couponClear = MutableLiveData<Any?>()
    val couponClear: LiveData<Any?> = _couponClear

    fun clearCouponError() {
        _couponClear.value = null
    }

    private val _deliveryClear = MutableLiveData<Any?>()
    val deliveryClear: LiveData<Any?> = _deliveryClear

    private val _emailClear = MutableLiveData<Any?>()
    val emailClear: LiveData<Any?> = _emailClear

    private val _basket = MutableLiveData<Basket>()
    val basket: LiveData<Basket> = _basket

    private val _discountText = MutableLiveData<String>()
    val discountText: LiveData<String> = _discountText

    private val _discountPrice = MutableLiveData<String>()
    val discountPrice: LiveData<String> = _discountPrice

    private val _earnedBonuses = MutableLiveData<String?>()
    val earnedBonuses: LiveData<String?> = _earnedBonuses

    private val _addressNav = MutableLiveData<DeliveryAddressVM.Args>()
    val addressNav: LiveData<DeliveryAddressVM.Args> = _addressNav
    private val _addressesNav = MutableLiveData<DeliveryAddressesVM.Args>()
    val addressesNav: LiveData<DeliveryAddressesVM.Args> = _addressesNav

    private val _selectedAddress = MutableLiveData<UserAddress?>()
    val selectedAddress: LiveData<UserAddress?> = _selectedAddress

    private val _couponNav = MutableLiveData<OrderCouponVM.Args>()
    val couponNav: LiveData<OrderCouponVM.Args> = _couponNav

    private val _bonusesNav = MutableLiveData<OrderBonusesVM.Args>()
    val bonusesNav: LiveData<OrderBonusesVM.Args> = _bonusesNav

    private val _couponCode = MutableLiveData<String>()
    val couponCode: LiveData<String> = _couponCode

    private val _bonusCount = MutableLiveData<String>()
    val bonusCount: LiveData<String> = _bonusCount

    private val _bonusMessageNav = MutableLiveData<OrderBonusMessageVM.Args>()
    val bonusMessageNav: LiveData<OrderBonusMessageVM.Args> = _bonusMessageNav

    private val _payTypeNav = MutableLiveData<PayTypesVM.Args>()
    val payTypeNav: LiveData<PayTypesVM.Args> = _payTypeNav

    private val _payTypeLabel = MutableLiveData<String>()
    val payTypeLabel: LiveData<String> = _payTypeLabel

    private val _isTelnevel = MutableLiveData<Boolean>()
    val isTelnevel: LiveData<Boolean> = _isTelnevel

    private val _successNav = MutableLiveData<CreateOrderSuccessVM.Args>()
    val successNav: LiveData<CreateOrderSuccessVM.Args> = _successNav

    private val _sbpNav = MutableLiveData<Any?>()
    val sbpNav: LiveData<Any?> = _sbpNav

    private val _onlineNav = MutableLiveData<Any?>()
    val onlineNav: LiveData<Any?> = _onlineNav

    private val _onlinePayNav = MutableLiveData<OnlinePayVM.Args>()
    val onlinePayNav: LiveData<OnlinePayVM.Args> = _onlinePayNav

    private val _telnevelPayNav = MutableLiveData<TelnevelPayVM.Args>()
    val telnevelPayNav: LiveData<TelnevelPayVM.Args> = _telnevelPayNav

    private val _alertNav = MutableLiveData<CustomAlertVM.Args>()
    val alertNav: LiveData<CustomAlertVM.Args> = _alertNav

    fun appendPart(value: String, errorBuilder: StringBuilder) {
        // A separator is added only after the first part, so the list never starts with a comma.
        if (errorBuilder.isNotBlank()) errorBuilder.append(", ")
        errorBuilder.append(value)
    }

    fun setEmail(email: String) {
        orderRequest.email = email
        _emailClear.value = null
    }

    // Each result arrives twice, only every other one is handled
    fun handleOnlineResult(result: Bundle) {
        // The flag starts true, so the first result is handled and the second one of each pair
        // only resets the flag; changing the initial value would make the handled and ignored
        // results swap places.
        if (skipOnlinePayResult) {
            skipOnlinePayResult = false
            val isSuccess = result.getBoolean(RequestKey.ONLINE_PAY.name)
            if (isSuccess) showPaymentSuccess() else showErrorDialog()
        } else {
            skipOnlinePayResult = true
        }
    }

    fun handlePayResult(result: Bundle) {
        // This follows the same alternating rule as the online result. The first delivery is
        // handled, and the next one only flips the flag back to true.
        if (skipTelnevelResult) {
            skipTelnevelResult = false
            val transactionId = result.getString(RequestKey.TELNEVEL_PAY.name)
            // A null or blank transaction string means no payment reference came back, so the
            // error dialog is shown and no request is sent.
            if (transactionId.isNullOrBlank()) {
                showErrorDialog()
                return
            }
            processTransaction(transactionId)
        } else {
            skipTelnevelResult = true
        }
    }

    fun processTransaction(transactionId: String) {
        viewModelScope.launch {
            _loading.value = true
            try {
                val request = buildTransactionRequest(transactionId)
                val response = transactionUseCase.execute(request)

                // A non-empty error message takes precedence over the success flag. A missing
                // isSuccess is passed on as false. The success or error dialog is used only when
                // no message came back.
                response.errorMessage.takeIf { !it.isNullOrEmpty() }?.let {
                    showPaymentError(it, response.isSuccess ?: false)
                } ?: run {
                    if (response.isSuccess == true) showPaymentSuccess() else showErrorDialog()
                }
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                _retry.sendEmptyEvent()
            } catch (e: ConnectException) {
                e.printStackTrace()
                _retry.sendEmptyEvent()
            } catch (e: IOException) {
                e.printStackTrace()
                _retry.sendEmptyEvent()
            } catch (e: Exception) {
                e.printStackTrace()
                _popup.sendEvent(
                    MessagePopup.Args(
                        MessagePopup.Action.ERROR,
                        e.message ?: application.getString(R.string.error),
                        null
                    )
                )
            }
            // Loading is reset after every branch, including the caught ones, because the
            // try/catch handles every Exception.
            _loading.value = false
        }
    }

    private fun buildTransactionRequest(transactionId: String): TransactionRequest {
        // The transaction string is read as a URI, and its query parameters id, operation and
        // reference fill the request. Any parameter that is absent becomes an empty string rather
        // than null.
        val uri = Uri.parse(transactionId)
        // Only the first order id is sent. With no stored order response, the order id is an empty
        // string.
        return TransactionRequest(
            orderResponse?.orderIds?.firstOrNull().orEmpty(),
            uri.getQueryParameter("id").orEmpty(),
            PaymentGatewayType.telnevel,
            null,
            uri.getQueryParameter("operation").orEmpty(),
            uri.getQueryParameter("reference").orEmpty()
        )
    }

    fun setBonusesSelected(id: String) {
        orderRequest.selectedBonuses = id
        // This clears the delivery error marker, not the bonus one.
        _deliveryClear.value = null
    }

    fun openBonuses() {
        var bonusesTotal = 0L
        // Bonuses with a null amount are skipped. The total is a Long, so summing many entries
        // does not overflow Int.
        userInfo.value?.bonuses?.stream()
            ?.filter { it.amount != null }
            ?.forEach { bonusesTotal += it.amount!! }

        _bonusesNav.value =
            OrderBonusesVM.Args(
                RequestKey.PICK_BONUSES.name,
                bonusesTotal,
                if (orderRequest.discountType == RewardType.bonus.name) orderRequest.discountValue?.toLong() else null
            )
    }

    /**
     * Choosing bonuses replaces any coupon, because the request holds one discount type and value.
     * The basket is reloaded so the server can apply the new choice.
     */
    fun handleBonuses(result: Bundle) {
        val key = result.getString(RequestKey.PICK_BONUSES.name)

        orderRequest.discountType = RewardType.bonus.name
        orderRequest.discountValue = key

        loadBasket()
    }

    fun openCoupon() {
        _couponNav.value =
            OrderCouponVM.Args(
                RequestKey.PICK_COUPON.name,
                if (orderRequest.discountType == RewardType.coupon.name) orderRequest.discountValue ?: "" else ""
            )
    }

    /**
     * Choosing a coupon replaces any bonus discount in the same way and reloads the basket.
     */
    fun handleCoupon(result: Bundle) {
        val code = result.getString(RequestKey.PICK_COUPON.name)

        orderRequest.discountType = RewardType.coupon.name
        orderRequest.discountValue = code

        loadBasket()
    }

    fun openDeliveryAddress() {
        val addresses = userDataRepository.getUserInfo()?.addresses
        // Saved addresses open the list picker. With none saved, the single-address form opens.
        if (!addresses.isNullOrEmpty()) {
            _addressesNav.sendEvent(
                DeliveryAddressesVM.Args(RequestKey.PICK_DELIVERY_ADDRESS.name, addresses, orderRequest.address)
            )
        } else {
            _addressNav.sendEvent(
                DeliveryAddressVM.Args(RequestKey.PICK_DELIVERY_ADDRESS.name, orderRequest.address)
            )
        }
    }

    fun handleAddress(result: Bundle) {
        val orderAddress: AddressResponse? = result.get(RequestKey.PICK_DELIVERY_ADDRESS.name) as AddressResponse?
        var orderAddressData: UserAddress? = null
        // The last address in the result is the one used. An empty or missing result clears the
        // address on the request.
        if (!orderAddress?.addresses.isNullOrEmpty()) {
            orderAddressData = orderAddress!!.addresses!![orderAddress.addresses!!.size - 1]
        }

        orderRequest.address = orderAddressData
        _selectedAddress.value = orderAddressData
    }

    fun openPayType() {
        _payTypeNav.sendEvent(
            PayTypesVM.Args(
                requestKey = RequestKey.PICK_PAY_TYPE.name,
                paymentTypes = _basket.value?.payTypes,
                selectedType = orderRequest.payType,
                sbpBank = _basket.value?.sbpBank
            )
        )
    }

    fun handlePayType(result: Bundle) {
        val selectedType = result.getString(RequestKey.PICK_PAY_TYPE.name)
        orderRequest.payType = selectedType
        var payTypeText = ""
        // The label is set only if the selected type is among the basket's pay types. Otherwise it
        // stays an empty string.
        _basket.value?.payTypes?.forEach {
            if (it == selectedType) payTypeText = it.toString()
        }

        _payTypeLabel.value = payTypeText
        // This is sent as an event so that observers react to every selection, not only to changes
        // of value.
        _isTelnevel.sendEvent(selectedType == PaymentMethod.TELNEVEL.code)
    }

    fun pickServices() {}

    fun setCallbackNeeded(value: Boolean) {
        orderRequest.callbackNeeded = value
    }

    private fun navigate(navKey: NavTarget) {
        // The basket-clear call blocks only while a coroutine is launched on viewModelScope. The
        // clear itself runs asynchronously, so navigation does not wait for it to finish.
        runBlocking {
            clearBasket()
        }

        // The rate prompt is shown only when the use case returns exactly true. A null result
        // navigates directly.
        if (checkRateAppUseCase.execute() == true) {
            val instance = FirebaseRemoteConfig.getInstance()
            instance.fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful && instance.getBoolean("rateApp")) {
                        _alertNav.sendEvent(
                            CustomAlertVM.Args(
                                application.getString(R.string.rate_app_title),
                                application.getString(R.string.rate_app_message),
                                application.getString(R.string.btn_cancel),
                                application.getString(R.string.btn_rate),
                                onOkClickListener = {
                                    handleNavTarget(navKey)
                                },
                                onCancelClickListener = {
                                    handleNavTarget(navKey)
                                }
                            )
                        )
                    } else {
                        println("initRateApp error")
                    }
                }
        } else {
            handleNavTarget(navKey)
        }
    }

    fun loadBasket() {
        viewModelScope.launch {
            _loading.value = true
            try {
                val responseData = initBasketUseCase.execute(
                    null,
                    args.basketItemsIds,
                    orderRequest.discountType,
                    orderRequest.discountValue,
                    true
                )

                // The items stored on the request are the ones returned by the server, so they
                // include any discount the server applied.
                orderRequest.items = responseData.items

                // Both helpers run before the basket is published. Observers of the basket
                // therefore see the discount texts already updated.
                showEarnedBonuses(responseData)
                applyBasketDiscounts(responseData)

                _basket.value = responseData
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                _retry.sendEmptyEvent()
            } catch (e: ConnectException) {
                e.printStackTrace()
                _retry.sendEmptyEvent()
            } catch (e: IOException) {
                e.printStackTrace()
                _retry.sendEmptyEvent()
            } catch (e: Exception) {
                e.printStackTrace()
                _popup.sendEvent(
                    MessagePopup.Args(
                        MessagePopup.Action.ERROR,
                        e.message ?: application.getString(R.string.error),
                        null
                    )
                )
            }
            _loading.value = false
        }
    }

    private fun clearBasket() {
        viewModelScope.launch {
            try {
                basketRepository.clearBasket()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun handleNavTarget(navKey: NavTarget) {
        when (navKey) {
            NavTarget.ON_CATALOG -> mainUtilRepository.openCatalog()
            NavTarget.ON_PROFILE -> mainUtilRepository.openProfile()
            NavTarget.ON_BASKET -> _basketNav.sendEmptyEvent()
        }
    }

    private fun applyBasketDiscounts(resData: Basket) {
        val discountList = ArrayList<Discount>()
        resData.items?.forEach { item ->
            item.discounts?.forEach { discountList.add(it) }
        }
        val stringBuilder = StringBuilder()
        var bonusesSum = 0
        var totalDiscounts = 0F
        var couponApplied = false
        var bonusesApplied = false
        discountList.forEach { discount ->
            if (!discount.type.isNullOrBlank() && discount.type == RewardType.coupon.name) {
                couponApplied = true
            }
            if (!discount.type.isNullOrBlank() && discount.type == RewardType.bonus.name) {
                // Each bonus amount is truncated to Int before summing, so 10.7 and 20.6 give 30,
                // not 31.
                bonusesSum += discount.amount?.toInt() ?: 0
                bonusesApplied = true
            }
            // Every discount amount counts toward the total price shown, whatever its type. A null
            // amount adds zero.
            totalDiscounts += discount.amount ?: 0F
            // The title and the description are appended independently. The blank-line separator
            // follows only a description, so a title with no description runs into the next entry.
            if (!discount.title.isNullOrBlank()) stringBuilder.append(discount.title)
            if (!discount.description.isNullOrBlank())
                stringBuilder
                    .append(" - ")
                    .append(discount.description)
                    .append("\n\n")
        }

        // When a coupon was requested, a blank couponMessage from the basket counts as a rejected
        // coupon. The discount is dropped, the code is cleared and an error popup is sent.
        // Otherwise the message is shown as a success popup.
        if (orderRequest.discountType == RewardType.coupon.name) {
            if (resData.couponMessage.isNullOrBlank()) {
                orderRequest.discountType = null
                orderRequest.discountValue = null
                _couponCode.value = ""
                val errorMessage = application.getString(R.string.fragment_create_order_coupon_error)
                _popup.sendEvent(MessagePopup.Args(MessagePopup.Action.ERROR, errorMessage, null))
            } else {
                _popup.sendEvent(
                    MessagePopup.Args(MessagePopup.Action.SUCCESS, resData.couponMessage!!, null)
                )
            }
        }
        // A coupon discount stays on the request only if some item actually carries a coupon
        // discount. In every other case the visible code is blanked.
        if (!couponApplied) {
            if (orderRequest.discountType == RewardType.coupon.name) {
                orderRequest.discountType = null
                orderRequest.discountValue = null
            }
            _couponCode.value = ""
        }
        // If bonuses were requested but no item carries a bonus discount, the request is reset and
        // an error popup is sent.
        if (!bonusesApplied) {
            if (orderRequest.discountType == RewardType.bonus.name) {
                orderRequest.discountType = null
                orderRequest.discountValue = null
                val errorMessage = application.getString(R.string.fragment_create_order_bonuses_error)
                _popup.sendEvent(MessagePopup.Args(MessagePopup.Action.ERROR, errorMessage, null))
            }
            _bonusCount.value = ""
        } else {
            val bonusesText = basketUtilRepository.bonusesText(bonusesSum)
            // The server may apply fewer bonuses than requested. In that case the request is
            // updated to the applied sum and a message is shown once. When the values already
            // match, no message is shown. For example, requesting "500" with 300 applied stores
            // "300".
            if (orderRequest.discountValue != bonusesSum.toString()) {
                orderRequest.discountValue = bonusesSum.toString()
                _bonusMessageNav.value = OrderBonusMessageVM.Args(bonusesText)
            }
            _bonusCount.value = bonusesText
        }
        _discountText.value = stringBuilder.toString()
        // An empty string hides the discount price when the total is zero or negative.
        _discountPrice.value = if (totalDiscounts > 0) totalDiscounts.floatFormat() else ""
    }

    private fun showEarnedBonuses(resData: Basket) {
        val bonusList = ArrayList<Float>()
        // Items with null bonuses are skipped rather than counted as zero.
        resData.items?.forEach { bonusList.add(it.bonuses ?: return@forEach) }
        val bonusesSum = bonusList.sum()

        // A null value hides the earned-bonuses label. The sum is truncated for display, so 12.9
        // is shown as "+12".
        if (bonusesSum == 0F) _earnedBonuses.value = null
        else
            _earnedBonuses.value = buildSpannedString {
                bold { append("+") }
                bold { append(bonusesSum.toInt().toString()) }
                append(" ")
                append(application.getString(R.string.fragment_create_order_earned_bonuses))
            }.toString()
    }

    private fun openPayment() {
        // Payment cannot start without a stored order response. The order ids, terminal key and
        // amount are force-unwrapped below, which relies on paymentMethod having already checked
        // them for SBP and the other terminal-based type.
        val order = orderResponse ?: return
        val email = userInfo.value?.email

        val tempList = ArrayList<String>()
        // Each id gets a "№ " prefix for display. The plain comma-joined ids are passed
        // separately.
        order.orderIds?.forEach { tempList.add("№ $it") }

        val orderNumbers = buildSpannedString {
            append(basketUtilRepository.ordersText(tempList.size))
            append(" ")
            append(TextUtils.join(", ", tempList))
        }.toString()

        val orderNumbersStr = TextUtils.join(", ", order.orderIds!!)

        // The SBP branch passes a null email, while the other branch passes the user's email.
        if (order.payType == PaymentMethod.SBP.code) {
            val paymentLinks = PaymentOptions()
            val paymentData =
                OrderOptions()
            paymentData.amount = Money.ofRubles(orderResponse!!.amount!!.toDouble())
            paymentData.title = orderNumbers
            paymentData.description = null
            paymentData.orderId = orderNumbersStr
            paymentData.recurrentPayment = false
            paymentLinks.order = paymentData

            _sbpNav.sendEvent(Pair(order.terminalKey!!, paymentLinks))
        } else {
            val paymentLinks = PaymentOptions().setOptions {
                val paymentData = OrderOptions()
                paymentData.amount = Money.ofRubles(orderResponse!!.amount!!.toDouble())
                paymentData.title = orderNumbers
                paymentData.description = email
                paymentData.orderId = orderNumbersStr
                paymentData.recurrentPayment = false
                this.order = paymentData
            }

            _onlineNav.sendEvent(Pair(order.terminalKey!!, paymentLinks))
        }
    }

    fun createOrder(firstName: String, lastName: String) {
        viewModelScope.launch {
            _loading.value = true
            try {
                // The full name is built from both fields with a space, so blank inputs still give
                // a non-blank name made of one space.
                orderRequest.name = "$firstName $lastName"
                orderRequest.isFastOrder = false

                // Validation throws a plain Exception whose message lists the missing fields. It
                // is caught by the generic handler and shown as an error popup.
                validateRequest(orderRequest)

                orderResponse = sendOrderUseCase.execute(orderRequest)

                // The response is stored in the field before it is handled. The payment and
                // success dialogs read orderResponse later, after this call returns.
                handleOrderResponse(orderResponse!!)
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: UnknownHostException) {
                e.printStackTrace()
                _retry.sendEmptyEvent()
            } catch (e: ConnectException) {
                e.printStackTrace()
                _retry.sendEmptyEvent()
            } catch (e: IOException) {
                e.printStackTrace()
                _retry.sendEmptyEvent()
            } catch (e: Exception) {
                e.printStackTrace()
                _popup.sendEvent(
                    MessagePopup.Args(
                        MessagePopup.Action.ERROR,
                        e.message ?: application.getString(R.string.error),
                        null
                    )
                )
            }

            _loading.value = false
        }
    }

    private fun validateRequest(orderRequest: OrderRequest) {
        var isError = false
        val errorTextMessage = StringBuilder()
            .append(application.getString(R.string.error_required))
            .append(": ")

        val errorText = StringBuilder()

        // Each missing field is added to one comma-separated list, so all problems are reported
        // together in a single message.
        if (orderRequest.address == null) {
            appendPart(
                application.getString(R.string.fragment_create_order_delivery_address_error),
                errorText
            )
            isError = true
        }
        if (orderRequest.payType.isNullOrBlank()) {
            appendPart(application.getString(R.string.fragment_create_order_pay_type), errorText)
            isError = true
        }
        // The first and last name are reported together because the request holds only one
        // combined name.
        if (orderRequest.name.isNullOrBlank()) {
            appendPart(
                application.getString(R.string.fragment_profile_edit_first_name),
                errorText
            )
            appendPart(application.getString(R.string.fragment_profile_edit_last_name), errorText)
            isError = true
        }
        // A null phone counts as length zero. Any phone shorter than 18 characters is reported as
        // missing.
        if ((orderRequest.phone?.length ?: 0) < 18) {
            appendPart(application.getString(R.string.fragment_profile_edit_phone), errorText)
            isError = true
        }
        if (orderRequest.email.isNullOrBlank()) {
            appendPart(application.getString(R.string.fragment_profile_edit_email), errorText)
            isError = true
        }
        if (isError) throw Exception(errorTextMessage.append(errorText).toString())
    }

    private fun handleOrderResponse(orderResponse: OrderResponse) {
        val userData = userInfo.value
        val firstName = userData?.firstName ?: ""
        val lastName = userData?.lastName ?: ""
        val name = "$firstName $lastName"

        // Without order ids there is nothing to pay for, so the plain success screen is shown
        // whatever pay type was chosen.
        if (orderResponse.orderIds.isNullOrEmpty()) {
            showSuccess(name, orderResponse)
        } else {
            // The dialog is picked by the validated payment method, not by the raw pay type. A pay
            // type lacking its required fields falls through to the plain success screen.
            when (paymentMethod()) {
                PaymentMethod.SBP, PaymentMethod.TINKOFF -> {
                    showSuccessDialog(name, orderResponse)
                }
                PaymentMethod.ONLINE -> {
                    showOnlineSuccess()
                }
                PaymentMethod.TELNEVEL -> {
                    showTelnevelSuccess()
                }
                else -> {
                    showSuccess(name, orderResponse)
                }
            }
        }
    }

    fun showSuccess(name: String, orderResponse: OrderResponse) {
        _successNav.sendEvent(
            CreateOrderSuccessVM.Args(
                name = name,
                orderResponse = orderResponse,
                outButtonText = application.getString(R.string.dialog_create_order_success_to_catalog_btn),
                inButtonText = application.getString(R.string.dialog_create_order_success_to_profile_btn),
                outButtonClickListener = { navigate(NavTarget.ON_CATALOG) },
                inButtonClickListener = { navigate(NavTarget.ON_PROFILE) }
            )
        )
    }

    fun showSuccessDialog(name: String, orderResponse: OrderResponse) {
        _successNav.sendEvent(
            CreateOrderSuccessVM.Args(
                name = name,
                orderResponse = orderResponse,
                outButtonText = application.getString(R.string.dialog_create_order_success_to_exit_btn),
                inButtonText = application.getString(R.string.dialog_create_order_success_to_pay_btn),
                outButtonClickListener = { navigate(NavTarget.ON_BASKET) },
                inButtonClickListener = {
                    openPayment()
                }
            )
        )
    }

    fun showOnlineSuccess() {
        val order = orderResponse ?: return
        val userInfo = userInfo.value

        val firstName = userInfo?.firstName ?: ""
        val lastName = userInfo?.lastName ?: ""
        val name = "$firstName $lastName"

        _successNav.sendEvent(
            CreateOrderSuccessVM.Args(
                name = name,
                orderResponse = order,
                outButtonText = application.getString(R.string.dialog_create_order_success_to_exit_btn),
                inButtonText = application.getString(R.string.dialog_create_order_success_to_pay_btn),
                outButtonClickListener = { navigate(NavTarget.ON_BASKET) },
                inButtonClickListener = {
                    _onlinePayNav.sendEvent(
                        OnlinePayVM.Args(RequestKey.ONLINE_PAY.name, orderResponse!!.paymentUrl!!)
                    )
                }
            )
        )
    }

    fun showTelnevelSuccess() {
        val order = orderResponse ?: return
        val userInfo = userInfo.value

        val firstName = userInfo?.firstName ?: ""
        val lastName = userInfo?.lastName ?: ""
        val name = "$firstName $lastName"

        _successNav.sendEvent(
            CreateOrderSuccessVM.Args(
                name = name,
                orderResponse = order,
                outButtonText = application.getString(R.string.dialog_create_order_success_to_exit_btn),
                inButtonText = application.getString(R.string.dialog_create_order_success_to_pay_btn),
                outButtonClickListener = { navigate(NavTarget.ON_BASKET) },
                inButtonClickListener = {
                    _telnevelPayNav.sendEvent(
                        TelnevelPayVM.Args(RequestKey.TELNEVEL_PAY.name, orderResponse!!.paymentUrl!!)
                    )
                }
            )
        )
    }

    /**
     * This runs again after a cancel or an error. It opens the payment screen directly, or
     * re-shows the success dialog for terminal-based types.
     */
    private fun payOrder() {
        val order = orderResponse ?: return
        val userInfo = userInfo.value

        val firstName = userInfo?.firstName ?: ""
        val lastName = userInfo?.lastName ?: ""
        val name = "$firstName $lastName"

        when (paymentMethod()) {
            PaymentMethod.ONLINE -> {
                _onlinePayNav.sendEvent(
                    OnlinePayVM.Args(RequestKey.ONLINE_PAY.name, order.paymentUrl!!)
                )
            }
            PaymentMethod.SBP, PaymentMethod.TINKOFF -> {
                showSuccessDialog(name, order)
            }
            PaymentMethod.TELNEVEL -> {
                _telnevelPayNav.sendEvent(
                    TelnevelPayVM.Args(RequestKey.TELNEVEL_PAY.name, order.paymentUrl!!)
                )
            }
            else -> {
                showSuccess(name, order)
            }
        }
    }

    /**
     * This requires orderResponse to be set, and it throws otherwise. SBP and the other
     * terminal-based type also require a terminal key, order ids and an amount. The online and
     * installment types need only a payment URL.
     */
    fun paymentMethod(): PaymentMethod {
        return when {
            !orderResponse!!.payType.isNullOrBlank() && orderResponse!!.payType == PaymentMethod.SBP.code &&
                    orderResponse!!.terminalKey
                .isNullOrBlank().not() && !orderResponse!!.orderIds.isNullOrEmpty() && orderResponse!!.amount != null ->
                PaymentMethod.SBP
            !orderResponse!!.payType.isNullOrBlank() && orderResponse!!.payType == PaymentMethod.TINKOFF.code &&
                    orderResponse!!.terminalKey
                .isNullOrBlank().not() && !orderResponse!!.orderIds.isNullOrEmpty() && orderResponse!!.amount != null ->
                PaymentMethod.TINKOFF
            !orderResponse!!.payType.isNullOrBlank() && orderResponse!!.payType == PaymentMethod.ONLINE.code &&
                    orderResponse!!.paymentUrl.isNullOrBlank().not() ->
                PaymentMethod.ONLINE
            !orderResponse!!.payType.isNullOrBlank() && orderResponse!!.payType == PaymentMethod.TELNEVEL.code &&
                    orderResponse!!.paymentUrl.isNullOrBlank().not() -> PaymentMethod.TELNEVEL

            else -> PaymentMethod.UNKNOWN
        }
    }

    /**
     * isCancellation is accepted here, but both kinds of message lead to the same single-button
     * alert.
     */
    private fun showPaymentError(message: String, isCancellation: Boolean) {
        _alertNav.sendEvent(
            CustomAlertVM.Args(
                title = message,
                message = null,
                okButtonText = application.getString(R.string.btn_next),
                cancelButtonText = null,
                onOkClickListener = { navigate(NavTarget.ON_BASKET) },
                onCancelClickListener = {}
            )
        )
    }

    fun showCancelDialog() {
        _alertNav.sendEvent(
            CustomAlertVM.Args(
                title = application.getString(R.string.order_payment_result_cancel_title),
                message = application.getString(R.string.order_payment_result_cancel_desc),
                okButtonText = application.getString(R.string.btn_cancel),
                cancelButtonText = application.getString(R.string.btn_repeat),
                onOkClickListener = { navigate(NavTarget.ON_BASKET) },
                onCancelClickListener = {
                    payOrder()
                }
            )
        )
    }

    fun showErrorDialog() {
        _alertNav.sendEvent(
            CustomAlertVM.Args(
                title = application.getString(R.string.order_payment_result_error_title),
                message = application.getString(R.string.order_payment_result_error_desc),
                okButtonText = application.getString(R.string.btn_cancel),
                cancelButtonText = application.getString(R.string.btn_repeat),
                onOkClickListener = { navigate(NavTarget.ON_BASKET) },
                onCancelClickListener = { payOrder() }
            )
        )
    }

    fun showPaymentSuccess() {
        val tempList = ArrayList<String>()
        orderResponse?.orderIds?.forEach { tempList.add("№ $it") }

        val price = String.format(
            application.getString(R.string.price),
            orderResponse?.amount ?: 0
        )
        val message = String.format(
            application.getString(R.string.order_payment_result_success_desc),
            basketUtilRepository.ordersText(tempList.size),
            TextUtils.join(", ", tempList),
            price
        )
        _alertNav.sendEvent(
            CustomAlertVM.Args(
                title = application.getString(R.string.order_payment_result_success_title),
                message = message,
                okButtonText = application.getString(R.string.btn_ready),
                cancelButtonText = null,
                onOkClickListener = { navigate(NavTarget.ON_BASKET) },
                onCancelClickListener = {}
            )
        )
    }

    @Parcelize
    class Args(
        val basketItemsIds: Map<String, Int>
    ) : Parcelable

    companion object {}

    enum class NavTarget {
        ON_PROFILE, ON_CATALOG, ON_BASKET
    }

    enum class RequestKey {
        TELNEVEL_PAY, ONLINE_PAY, PICK_BONUSES, PICK_COUPON, PICK_DELIVERY_ADDRESS, PICK_PAY_TYPE, PICK_SERVICES
    }
}
