/*
 * Drives a checkout. It loads the basket for the items in Args and gathers address, payment type,
 * coupon or bonus promotion and contact fields into one mutable OrderRequest. It then validates
 * and sends that request and routes the created order into the payment flow its response supports.
 * Child screens answer through onResult, keyed by RequestKey, and promotion handlers re-run
 * loadBasket. Output reaches the view as LiveData, mostly Event-wrapped one-shot requests. The
 * stored orderResponse feeds the payment and result dialogs. Unauthorized and API errors are only
 * logged, IO failures emit a retry event, and anything else shows an error popup.
 */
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
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import basket.InitBasketUseCase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.error.ApiException
import app.error.UnauthorizedException
import app.livedata.Event
import app.livedata.getOrThrow
import app.livedata.postUnit as sendEmptyEvent
import app.livedata.postEvent as sendEvent
import app.format.formatThreeDecimals as floatFormat
import app.enums.PaymentGatewayType
import ru.tinkoff.acquiring.sdk.utils.Money
import ru.tinkoff.acquiring.sdk.models.enums.CheckType
import ru.tinkoff.acquiring.sdk.models.options.OrderOptions
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.filterNotNull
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
import ru.eltalin.obbevex.domain.models.basket.BasketItem
import ru.eltalin.obbevex.domain.models.basket.Discount
import ru.eltalin.obbevex.domain.models.basket.PaymentVariant
import ru.eltalin.obbevex.domain.models.order.OrderRequest
import ru.eltalin.obbevex.domain.models.order.OrderResponse
import ru.eltalin.obbevex.domain.models.profile.AddressResponse
import ru.eltalin.obbevex.domain.models.profile.Bonus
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

/**
 * Implements FragmentResultListener, so each child screen it opens (coupon, bonuses, address,
 * payment type, payment pages) answers through onResult. ResourceStrings supplies the number-based
 * hint and bonus title strings, and ProductActions the catalog and profile actions.
 */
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
    FragmentResultListener {

    /**
     * Read from the saved state under "args". Its basketItemsIds goes out with every loadBasket
     * call, so each reload prices the same items.
     */
    val args = handle.getOrThrow<Args>("args")

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * Fed by the IO-type catches of saveUserInfo, processTransaction, loadBasket and createOrder.
     */
    private val _retry = MutableLiveData<Event<Unit>>()
    val connectionErrorEvents: LiveData<Event<Unit>> = _retry

    private val _popup = MutableLiveData<Event<MessagePopup.Args>>()
    val popupRequests: LiveData<Event<MessagePopup.Args>> = _popup

    /**
     * Emitted by handleNavTarget for NavTarget.ON_BASKET, the target of every payment-result
     * dialog's leave button.
     */
    private val _basketNav = MutableLiveData<Event<Unit>>()
    val navigateUpRequests: LiveData<Event<Unit>> = _basketNav

    private val _navBack = MutableLiveData<Unit>()
    val navBack: LiveData<Unit> = _navBack

    /**
     * Emitted only from the rate-app alert's rate button, just before navigation continues.
     */
    private val _marketRequests = MutableLiveData<Event<Unit>>()
    val marketRequests: LiveData<Event<Unit>> = _marketRequests

    /**
     * The last response from sendOrderUseCase, set in createOrder. paymentMethod dereferences it
     * with !!. The payment and dialog builders return early, or fall back to defaults, when it is
     * null.
     */
    private var orderResponse: OrderResponse? = null

    /**
     * Emitted by onOrderCreated before navigate runs, so the view learns the post-order dialog was
     * left.
     */
    private val orderCreat = MutableLiveData<Event<Unit>>()
    val orderCreat_ = (orderCreat as LiveData<Event<Unit>>)

    /**
     * Emitted at the start of every navigate call, before the basket is cleared.
     */
    private val selectList = MutableLiveData<Event<Unit>>()
    val selectList_ = selectList

    /**
     * Holds what userDataRepository.getBonuses returned at the last refreshUser call, which
     * onUserInfoShown triggers.
     */
    private val _bonusesUpdate = MutableLiveData<Any?>()
    val bonusesUpdate: LiveData<Any?> = _bonusesUpdate
    fun refreshUser() {
        _bonusesUpdate.value = userDataRepository.getBonuses()
    }

    /**
     * Both flags start true, so the first delivery of each payment result is the one acted on.
     */
    private var skipTelnevelResult = true
    private var skipOnlinePayResult = true

    fun saveUserInfo(userInfo: UserInfo.Set2?) {
        viewModelScope.launch {
            // The spinner shows only for a non-null profile, yet the repository is called with
            // null as well.
            _loading.value = userInfo != null
            try {
                userDataRepository.saveUserInfo(userInfo)
            } catch (e: UnauthorizedException) {
                e.printStackTrace()
            } catch (e: ApiException) {
                e.printStackTrace()
            } catch (e: UnknownHostException) {
                e.printStackTrace()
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
            // Reached after success and after every catch, since none of them rethrows.
            _loading.value = false
        }
    }

    /**
     * Holds non-null profile values as LiveData. asLiveData collects only while the LiveData is
     * observed. Until the first emission, value reads in openBonuses, openPayment and the success
     * builders see null and fall back to empty names, a zero bonus total or an empty email.
     */
    val userInfo = userDataRepository.userInfoFlow().filterNotNull().asLiveData()

    /** The stored session, handed back through applyUserInfo so the profile is loaded afresh. */
    val savedUserInfo: LiveData<UserInfo.Set2?> = liveData { emit(userDataRepository.userData) }

    fun applyUserInfo(userInfo: UserInfo.Set2?) = saveUserInfo(userInfo)

    fun onUserInfoShown() = refreshUser()

    /**
     * The one request the checkout assembles. Edit handlers, result handlers and
     * applyBasketDiscounts mutate it, loadBasket reads its promotion fields, and createOrder sends
     * it whole.
     */
    private val orderRequest = OrderRequest()

    private val _cartTotal = MutableLiveData<Int>()
    val cartTotal: LiveData<Int> = _cartTotal

    /**
     * requestKey must be a RequestKey or the cast throws. Every handler except pickServices reads
     * its value from the bundle under that constant's name.
     */
    override fun onResult(requestKey: Any, result: Bundle) {
        when (requestKey as RequestKey) {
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

    /**
     * Field error flags: validateRequest marks a failing field with an empty string, and the
     * matching edit handler sets null again.
     */
    private val _firstNameError = MutableLiveData<String?>()
    val firstNameError: LiveData<String?> = _firstNameError

    private val _lastNameError = MutableLiveData<String?>()
    val lastNameError: LiveData<String?> = _lastNameError

    private val _phoneError = MutableLiveData<String?>()
    val phoneError: LiveData<String?> = _phoneError

    /**
     * Backs emailError; setEmail resets it.
     */
    private val _emailClear = MutableLiveData<String?>()
    val emailError: LiveData<String?> = _emailClear

    /**
     * The last basket from loadBasket. openPayType and handlePayType read its payment variants, so
     * before the first load they get null and an empty list.
     */
    private val _basket = MutableLiveData<Basket>()
    val basket: LiveData<Basket> = _basket

    /**
     * Exposed as discountBoundText and holds the per-discount label text. _discountPrice below
     * feeds discountText with the formatted total.
     */
    private val _discountText = MutableLiveData<String>()
    val discountBoundText: LiveData<String> = _discountText

    private val _discountPrice = MutableLiveData<String>()
    val discountText: LiveData<String> = _discountPrice

    /**
     * Holds the text from showEarnedBonuses, or null when the basket earns nothing.
     */
    private val _earnedBonuses = MutableLiveData<String?>()
    val bonusMessage: LiveData<String?> = _earnedBonuses

    private val _addressNav = MutableLiveData<Event<DeliveryAddressVM.DeliveryAddressArgs>>()
    val deliveryAddressRequests: LiveData<Event<DeliveryAddressVM.DeliveryAddressArgs>> = _addressNav
    private val _addressesNav = MutableLiveData<Event<DeliveryAddressesVM.DeliveryAddressesArgs>>()
    val deliveryAddressesRequests: LiveData<Event<DeliveryAddressesVM.DeliveryAddressesArgs>> = _addressesNav

    /**
     * Mirrors orderRequest.delivery after each handleAddress.
     */
    private val _selectedAddress = MutableLiveData<UserAddress?>()
    val deliveryAddress: LiveData<UserAddress?> = _selectedAddress

    private val _couponNav = MutableLiveData<OrderCouponVM.OrderCouponArgs>()
    val couponRequests: LiveData<OrderCouponVM.OrderCouponArgs> = _couponNav

    private val _bonusesNav = MutableLiveData<OrderBonusesVM.OrderBonusesArgs>()
    val bonusesRequests: LiveData<OrderBonusesVM.OrderBonusesArgs> = _bonusesNav

    /**
     * couponText and bonusesText are set by applyBasketDiscounts from the discounts returned, not
     * from what was requested.
     */
    private val _couponCode = MutableLiveData<String>()
    val couponText: LiveData<String> = _couponCode

    private val _bonusCount = MutableLiveData<String>()
    val bonusesText: LiveData<String> = _bonusCount

    /**
     * Set only when the applied bonus sum differs from the requested value.
     */
    private val _bonusMessageNav = MutableLiveData<OrderBonusMessageVM.OrderBonusMessageArgs>()
    val orderBonusMessageRequests: LiveData<OrderBonusMessageVM.OrderBonusMessageArgs> = _bonusMessageNav

    private val _payTypeNav = MutableLiveData<Event<PayTypesVM.PayTypesArgs>>()
    val payTypesRequests: LiveData<Event<PayTypesVM.PayTypesArgs>> = _payTypeNav

    /**
     * Exposed as commentText. It carries the selected payment variant's display name from
     * handlePayType.
     */
    private val _payTypeLabel = MutableLiveData<String>()
    val commentText: LiveData<String> = _payTypeLabel

    /**
     * Sent on every payment-type pick. It is true only when the choice is the TELNEVEL method.
     */
    private val _isTelnevel = MutableLiveData<Event<Boolean>>()
    val telnevelWidgetVisible: LiveData<Event<Boolean>> = _isTelnevel

    private val _successNav = MutableLiveData<Event<CreateOrderSuccessVM.Args>>()
    val orderSuccessRequests: LiveData<Event<CreateOrderSuccessVM.Args>> = _successNav

    /**
     * Carries the terminal key with bare order options, emitted by openPayment for SBP orders.
     */
    private val _sbpNav = MutableLiveData<Event<Pair<String, PaymentOptions>>>()
    val deferredPurchaseRequests: LiveData<Event<Pair<String, PaymentOptions>>> = _sbpNav

    /**
     * Carries the terminal key with full order, customer and feature options, emitted by
     * openPayment for every non-SBP order.
     */
    private val _onlineNav = MutableLiveData<Event<Pair<String, PaymentOptions>>>()
    val purchaseRequests: LiveData<Event<Pair<String, PaymentOptions>>> = _onlineNav

    /**
     * Carries the order's paymentLink; the page answers under ONLINE_PAY.
     */
    private val _onlinePayNav = MutableLiveData<Event<OnlinePayVM.OnlinePayArgs>>()
    val onlinePayRequests: LiveData<Event<OnlinePayVM.OnlinePayArgs>> = _onlinePayNav

    /**
     * Carries the order's paymentLink; the page answers under TELNEVEL_PAY.
     */
    private val _telnevelPayNav = MutableLiveData<Event<TelnevelPayVM.TelnevelPayArgs>>()
    val telnevelPayRequests: LiveData<Event<TelnevelPayVM.TelnevelPayArgs>> = _telnevelPayNav

    /**
     * One alert channel for the rate-app prompt and all payment outcome dialogs.
     */
    private val _alertNav = MutableLiveData<Event<CustomAlertVM.Args>>()
    val customAlertRequests: LiveData<Event<CustomAlertVM.Args>> = _alertNav

    /** The checkout opens with the basket priced for checkout. */
    fun loadInitialData() = loadBasket()

    /**
     * Joins field labels with commas: an empty builder takes "Name" as is, then adding "Phone"
     * gives "Name, Phone". A builder holding only spaces counts as empty.
     */
    fun appendPart(value: String, errorBuilder: StringBuilder) {
        if (errorBuilder.isNotBlank()) errorBuilder.append(", ")
        errorBuilder.append(value)
    }

    /**
     * Only clears the error; the names reach orderRequest through createOrder's parameters.
     */
    fun onFirstNameEdited() {
        _firstNameError.value = null
    }

    fun onLastNameEdited() {
        _lastNameError.value = null
    }

    /**
     * Unlike names, phone and email are stored in orderRequest as they are typed.
     */
    fun onPhoneEdited(phone: String) {
        orderRequest.phone = phone
        _phoneError.value = null
    }

    fun onEmailEdited(email: String) = setEmail(email)

    fun setEmail(email: String) {
        orderRequest.email = email
        _emailClear.value = null
    }

    // Each result arrives twice, only every other one is handled
    fun handleOnlineResult(result: Bundle) {
        if (skipOnlinePayResult) {
            skipOnlinePayResult = false
            // A missing key reads as false, so an answer without the flag opens the error dialog.
            val isSuccess = result.getBoolean(RequestKey.ONLINE_PAY.name)
            if (isSuccess) showPaymentSuccess() else showErrorDialog()
        } else {
            skipOnlinePayResult = true
        }
    }

    /**
     * Handles the TELNEVEL_PAY answer. A non-blank string is checked through processTransaction,
     * and a missing or blank one shows the error dialog.
     */
    fun handlePayResult(result: Bundle) {
        if (skipTelnevelResult) {
            // The flag flips before the check, so the paired second delivery is skipped even when
            // this one fails.
            skipTelnevelResult = false
            val transactionId = result.getString(RequestKey.TELNEVEL_PAY.name)
            if (transactionId.isNullOrBlank()) {
                showErrorDialog()
                return
            }
            processTransaction(transactionId)
        } else {
            skipTelnevelResult = true
        }
    }

    /**
     * Verifies a finished payment. It builds the request from the returned string and the stored
     * order, runs it, then picks the outcome dialog.
     */
    fun processTransaction(transactionId: String) {
        viewModelScope.launch {
            _loading.value = true
            try {
                val request = buildTransactionRequest(transactionId)
                val response = transactionUseCase.execute(request)

                // A non-empty server message wins and becomes the alert title. Otherwise isSuccess
                // decides, with null counted as failure.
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
            _loading.value = false
        }
    }

    private fun buildTransactionRequest(transactionId: String): TransactionRequest {
        val uri = Uri.parse(transactionId)
        return TransactionRequest(
            orderResponse?.orderIds?.firstOrNull().orEmpty(),
            uri.getQueryParameter("id").orEmpty(),
            PaymentGatewayType.telnevel,
            null,
            uri.getQueryParameter("operation").orEmpty(),
            uri.getQueryParameter("reference").orEmpty()
        )
    }

    /**
     * Changes only promotionValue, keeps the current promotionType, and sets _deliveryClear to
     * null.
     */
    fun setBonusesSelected(id: String) {
        orderRequest.promotionValue = id
        _deliveryClear.value = null
    }

    fun openComment() = openBonuses()

    /**
     * Offers the sum of all available bonuses. The current amount is preselected only while a
     * bonus promotion is active, and then promotionValue must parse as a Long or toLong throws.
     */
    fun openBonuses() {
        val bonusesTotal = bonusesSum(userInfo.value?.bonuses.orEmpty())

        _bonusesNav.value =
            OrderBonusesVM.OrderBonusesArgs(
                RequestKey.PICK_BONUSES.name,
                bonusesTotal,
                if (orderRequest.promotionType == RewardType.bonus.name) orderRequest.promotionValue?.toLong() else null
            )
    }

    fun handleBonuses(result: Bundle) {
        val key = result.getString(RequestKey.PICK_BONUSES.name)

        // Coupon and bonuses share promotionType and promotionValue, so picking one replaces the
        // other.
        orderRequest.promotionType = RewardType.bonus.name
        orderRequest.promotionValue = key

        // The reload lets applyBasketDiscounts keep, correct or drop the picked amount, which may
        // be null, based on the discounts returned.
        loadBasket()
    }

    /**
     * Prefills the dialog with the current code only while a coupon promotion is active; otherwise
     * it opens empty.
     */
    fun openCoupon() {
        _couponNav.value =
            OrderCouponVM.OrderCouponArgs(
                RequestKey.PICK_COUPON.name,
                if (orderRequest.promotionType == RewardType.coupon.name) orderRequest.promotionValue ?: "" else ""
            )
    }

    fun handleCoupon(result: Bundle) {
        val code = result.getString(RequestKey.PICK_COUPON.name)

        orderRequest.promotionType = RewardType.coupon.name
        orderRequest.promotionValue = code

        // The reload decides whether the code stays: applyBasketDiscounts clears it and shows an
        // error when the basket carries no coupon message.
        loadBasket()
    }

    fun openDeliveryAddresses() = openDeliveryAddress()

    /**
     * Opens the saved-address list when the profile has addresses, else the single-address editor.
     * Both get the current delivery to preselect.
     */
    fun openDeliveryAddress() {
        val addresses = userDataRepository.getUserInfo()?.addresses
        if (!addresses.isNullOrEmpty()) {
            _addressesNav.sendEvent(
                DeliveryAddressesVM.DeliveryAddressesArgs(RequestKey.PICK_DELIVERY_ADDRESS.name, addresses, orderRequest.delivery)
            )
        } else {
            _addressNav.sendEvent(
                DeliveryAddressVM.DeliveryAddressArgs(RequestKey.PICK_DELIVERY_ADDRESS.name, orderRequest.delivery)
            )
        }
    }

    /**
     * Takes the last address of the returned list: [A, B, C] selects C. A missing result or an
     * empty list sets delivery to null, which validateRequest later flags.
     */
    fun handleAddress(result: Bundle) {
        val orderAddress: AddressResponse? = result.get(RequestKey.PICK_DELIVERY_ADDRESS.name) as AddressResponse?
        var orderAddressData: UserAddress? = null
        if (!orderAddress?.address.isNullOrEmpty()) {
            orderAddressData = orderAddress!!.address!![orderAddress.address!!.size - 1]
        }

        orderRequest.delivery = orderAddressData
        _selectedAddress.value = orderAddressData
    }

    fun checkout() = openPayType()

    /**
     * Payment types come from the current basket with nulls dropped, and are null if no basket has
     * loaded.
     */
    fun openPayType() {
        _payTypeNav.sendEvent(
            PayTypesVM.PayTypesArgs(
                requestKey = RequestKey.PICK_PAY_TYPE.name,
                paymentTypes = _basket.value?.payments?.filterNotNull(),
                selectedType = orderRequest.payment,
                telnevel = _basket.value?.telnevel
            )
        )
    }

    /**
     * Stores the id and shows the matching variant name, empty when unmatched. It also tells the
     * view whether the TELNEVEL widget applies.
     */
    fun handlePayType(result: Bundle) {
        val selectedType = result.getString(RequestKey.PICK_PAY_TYPE.name)
        orderRequest.payment = selectedType
        val payTypeText = paymentVariantName(_basket.value?.payments?.filterNotNull().orEmpty(), selectedType.orEmpty())

        _payTypeLabel.value = payTypeText
        _isTelnevel.sendEvent(selectedType == PaymentMethod.TELNEVEL.value)
    }

    fun pickServices() {}

    fun setSubscribed(value: Boolean) {
        orderRequest.subscription = value
    }

    /**
     * Leaves the checkout after an order in this order: signal selectList, clear the stored
     * basket, optionally ask for an app rating, then perform the target's navigation.
     */
    private fun navigate(navKey: NavTarget) {
        viewModelScope.launch {
            selectList.sendEmptyEvent()
        }

        // clearBasket starts its own coroutine and only logs failures, so navigation goes on
        // whatever the outcome.
        runBlocking {
            clearBasket()
        }

        // A null from the use case counts as no. The prompt needs a yes here and a true remote
        // "rateApp" flag after a successful fetch.
        if (checkRateAppUseCase.execute() == true) {
            val instance = FirebaseRemoteConfig.getInstance()
            instance.fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful && instance.getBoolean("rateApp")) {
                        // The rate button is passed as the negative action, so only it emits a
                        // market request; both buttons then navigate.
                        _alertNav.sendEvent(
                            CustomAlertVM.Args(
                                application.getString(R.string.rate_app_title),
                                application.getString(R.string.rate_app_message),
                                application.getString(R.string.btn_cancel),
                                application.getString(R.string.btn_rate),
                                positiveAction = {
                                    handleNavTarget(navKey)
                                },
                                negativeAction = {
                                    _marketRequests.sendEmptyEvent()
                                    handleNavTarget(navKey)
                                }
                            )
                        )
                    } else {
                        // A failed fetch or a false flag skips the prompt and navigates directly.
                        println("initRateApp error")
                        handleNavTarget(navKey)
                    }
                }
        } else {
            handleNavTarget(navKey)
        }
    }

    /**
     * Returns a deferred call, so navigation starts only when the dialog button runs it.
     */
    private fun onDismiss(target: NavTarget): () -> Unit = { navigate(target) }

    /**
     * Works like onDismiss but first emits orderCreat; used by the post-order dialog buttons.
     */
    private fun onOrderCreated(target: NavTarget): () -> Unit = {
        viewModelScope.launch {
            orderCreat.sendEmptyEvent()
        }
        navigate(target)
    }

    /**
     * Fetches the basket for the Args items with the current promotion. The order matters: items
     * are copied into orderRequest, then earned bonuses and discounts are derived, and _basket is
     * set last. applyBasketDiscounts may reset the promotion and raise popups.
     */
    fun loadBasket() {
        viewModelScope.launch {
            _loading.value = true
            try {
                val responseData = initBasketUseCase.execute(
                    null,
                    args.basketItemsIds,
                    orderRequest.promotionType,
                    orderRequest.promotionValue,
                    true
                )

                // Null entries are dropped; a null list leaves items null.
                orderRequest.items = responseData.items?.filterNotNull()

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

    /**
     * Catalog calls onRefreshClicked, profile calls onClearClicked, and basket emits
     * navigateUpRequests.
     */
    private fun handleNavTarget(navKey: NavTarget) {
        when (navKey) {
            NavTarget.ON_CATALOG -> mainUtilRepository.onRefreshClicked()
            NavTarget.ON_PROFILE -> mainUtilRepository.onClearClicked()
            NavTarget.ON_BASKET -> _basketNav.sendEmptyEvent()
        }
    }

    // name of the payment variant with the given id, empty if none matches
    private fun paymentVariantName(variants: List<PaymentVariant>, paymentId: String): String {
        var name = ""
        // Each matching variant overwrites name, so with duplicate keys the last one wins; a null
        // value gives an empty string.
        variants.stream()
            .filter { it.key == paymentId }
            .forEach { name = it.value ?: "" }
        return name
    }

    /**
     * Adds every non-null earned amount across items: [2.5, null] and [1.0] give 3.5.
     */
    private fun earnedBonusesSum(items: List<BasketItem>): Float {
        var sum = 0f
        items.stream()
            .filter { !it.earnedBonus.isNullOrEmpty() }
            .forEach { item ->
                item.earnedBonus?.stream()
                    ?.filter { it.amount != null }
                    ?.forEach { sum += it.amount!! }
            }
        return sum
    }

    /**
     * Adds each non-null available value: 100, null and 50 give 150.
     */
    private fun bonusesSum(bonuses: List<Bonus>): Long {
        var sum = 0L
        bonuses.stream()
            .filter { it.available != null }
            .forEach { sum += it.available!! }
        return sum
    }

    /**
     * Reads every discount attached to the basket items and settles the promotion state from them.
     * It produces the label text, the applied bonus sum and the formatted total. It also resets
     * the promotion, with popups, when a requested promotion left no matching discount.
     */
    private fun applyBasketDiscounts(resData: Basket) {
        val discountList = ArrayList<Discount>()
        resData.items?.forEach { item ->
            item?.discounts?.forEach { discountList.add(it) }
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
                // Each bonus amount is truncated on its own: 120.7 and 30.2 add to 150, while
                // totalDiscounts gets 150.9.
                bonusesSum += discount.amount?.toInt() ?: 0
                bonusesApplied = true
            }
            totalDiscounts += discount.amount ?: 0F
            // Each discount adds "label - amount" and a blank line; a blank label or amount leaves
            // that part out.
            if (!discount.label.isNullOrBlank()) stringBuilder.append(discount.label)
            if (!discount.amountFormatted.isNullOrBlank())
                stringBuilder
                    .append(" - ")
                    .append(discount.amountFormatted)
                    .append("\n\n")
        }

        // A coupon request is judged by couponMessage. None clears the promotion and shows the
        // coupon error; any message is shown as a success popup.
        if (orderRequest.promotionType == RewardType.coupon.name) {
            if (resData.couponMessage.isNullOrBlank()) {
                orderRequest.promotionType = null
                orderRequest.promotionValue = null
                _couponCode.value = ""
                val errorMessage = application.getString(R.string.fragment_create_order_coupon_error)
                _popup.sendEvent(MessagePopup.Args(MessagePopup.Action.ERROR, errorMessage, null))
            } else {
                _couponCode.value = orderRequest.promotionValue.orEmpty()
                _popup.sendEvent(
                    MessagePopup.Args(MessagePopup.Action.SUCCESS, resData.couponMessage!!, null)
                )
            }
        }
        // With no coupon discount among the items, a coupon promotion is dropped and the code text
        // cleared.
        if (!couponApplied) {
            if (orderRequest.promotionType == RewardType.coupon.name) {
                orderRequest.promotionType = null
                orderRequest.promotionValue = null
            }
            _couponCode.value = ""
        }
        // A requested bonus promotion that produced no bonus discount is dropped with an error
        // popup.
        if (!bonusesApplied) {
            if (orderRequest.promotionType == RewardType.bonus.name) {
                orderRequest.promotionType = null
                orderRequest.promotionValue = null
                val errorMessage = application.getString(R.string.fragment_create_order_bonuses_error)
                _popup.sendEvent(MessagePopup.Args(MessagePopup.Action.ERROR, errorMessage, null))
            }
            _bonusCount.value = ""
        } else {
            // If the applied amount differs from the request, promotionValue follows the applied
            // one. For example, 500 asked and 300 applied gives "300", and the bonus message
            // dialog opens with the title for 300.
            val bonusesText = basketUtilRepository.getTitle(bonusesSum)
            if (orderRequest.promotionValue != bonusesSum.toString()) {
                orderRequest.promotionValue = bonusesSum.toString()
                _bonusMessageNav.value = OrderBonusMessageVM.OrderBonusMessageArgs(bonusesText)
            }
            _bonusCount.value = bonusesText
        }
        _discountText.value = stringBuilder.toString()
        // Empty when the total is zero or less.
        _discountPrice.value = if (totalDiscounts > 0) totalDiscounts.floatFormat() else ""
    }

    private fun showEarnedBonuses(resData: Basket) {
        // Items with no earned bonuses are skipped rather than counted as zero.
        val bonusesSum = earnedBonusesSum(resData.items?.filterNotNull().orEmpty())

        // Publishes "+N" and the earned-bonus text, with N the truncated sum, so 12.9 gives "+12";
        // a zero sum publishes null.
        if (bonusesSum == 0F) _earnedBonuses.value = null
        else
            _earnedBonuses.value = buildSpannedString {
                bold { append("+") }
                bold { append(bonusesSum.toInt().toString()) }
                append(" ")
                append(application.getString(R.string.fragment_create_order_earned_bonuses))
            }.toString()
    }

    // order, customer and feature options for the acquiring SDK
    private fun paymentOptions(paymentOrderId: String, title: String, customerKey: String): PaymentOptions.() -> Unit = {
        orderOptions {
            orderId = paymentOrderId
            // The amount is the stored order's totalPrice in rubles.
            amount = Money.ofRubles(orderResponse!!.totalPrice!!.toDouble())
            this.title = title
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

    /**
     * Starts acquiring for the stored order. Ids [12, 13] give orderNumbers, the hint for 2
     * followed by "№ 12, № 13", as the title, and "12, 13" as the order id. The !! on orderIds,
     * totalPrice and terminalKey hold when reached through handleOrderResponse or payOrder. Those
     * open showSuccessDialog only for methods paymentMethod picks when all three are present.
     */
    private fun openPayment() {
        val order = orderResponse ?: return
        val email = userInfo.value?.email

        val tempList = ArrayList<String>()
        order.orderIds?.forEach { tempList.add("№ $it") }

        val orderNumbers = buildSpannedString {
            append(basketUtilRepository.getHint(tempList.size))
            append(" ")
            append(TextUtils.join(", ", tempList))
        }.toString()

        val orderNumbersStr = TextUtils.join(", ", order.orderIds!!)

        // SBP gets bare order options without customer or feature settings and goes out as a
        // deferred purchase.
        if (order.payment == PaymentMethod.SBP.value) {
            val paymentLinks = PaymentOptions()
            val paymentData =
                OrderOptions()
            paymentData.amount = Money.ofRubles(orderResponse!!.totalPrice!!.toDouble())
            paymentData.title = orderNumbers
            paymentData.description = null
            paymentData.orderId = orderNumbersStr
            paymentData.recurrentPayment = false
            paymentLinks.order = paymentData

            _sbpNav.sendEvent(Pair(order.terminalKey!!, paymentLinks))
        } else {
            // Other methods get the full option set. customerKey is userId, else the profile
            // email, else empty; the description is then replaced with the email.
            val paymentLinks = PaymentOptions().setOptions(
                paymentOptions(orderNumbersStr, orderNumbers, order.userId ?: email.orEmpty())
            ).apply { this.order.description = email }

            _onlineNav.sendEvent(Pair(order.terminalKey!!, paymentLinks))
        }
    }

    fun saveUserName(firstName: String, lastName: String) = createOrder(firstName, lastName)

    /**
     * Fills the name and one-click flag, validates, sends and routes the response. A validation
     * failure surfaces through the generic catch as an error popup listing the missing fields.
     */
    fun createOrder(firstName: String, lastName: String) {
        viewModelScope.launch {
            _loading.value = true
            try {
                // Always two parts joined by a space, so empty names give " ", which
                // validateRequest treats as blank.
                orderRequest.name = "$firstName $lastName"
                orderRequest.oneClick = false

                validateRequest(orderRequest)

                // Stored before routing because paymentMethod and the dialog builders read the
                // field, not the argument.
                orderResponse = sendOrderUseCase.execute(orderRequest)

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

    /**
     * Checks every rule before failing, so one message lists all problems, and each failing name,
     * phone or email field gets its error flag.
     */
    private fun validateRequest(orderRequest: OrderRequest) {
        var isError = false
        val errorTextMessage = StringBuilder()
            .append(application.getString(R.string.error_required))
            .append(": ")

        val errorText = StringBuilder()

        if (orderRequest.delivery == null) {
            appendPart(
                application.getString(R.string.fragment_create_order_delivery_address_error),
                errorText
            )
            isError = true
        }
        if (orderRequest.payment.isNullOrBlank()) {
            appendPart(application.getString(R.string.fragment_create_order_pay_type), errorText)
            isError = true
        }
        if (orderRequest.name.isNullOrBlank()) {
            appendPart(
                application.getString(R.string.fragment_profile_edit_first_name),
                errorText
            )
            appendPart(application.getString(R.string.fragment_profile_edit_last_name), errorText)
            _firstNameError.value = ""
            _lastNameError.value = ""
            isError = true
        }
        // A phone shorter than 18 characters, or none, fails.
        if ((orderRequest.phone?.length ?: 0) < 18) {
            appendPart(application.getString(R.string.fragment_profile_edit_phone), errorText)
            _phoneError.value = ""
            isError = true
        }
        if (orderRequest.email.isNullOrBlank()) {
            appendPart(application.getString(R.string.fragment_profile_edit_email), errorText)
            _emailClear.value = ""
            isError = true
        }
        // The exception reaches createOrder's catch, which shows its message in the error popup
        // and skips sending.
        if (isError) throw Exception(errorTextMessage.append(errorText).toString())
    }

    /**
     * Without order ids, shows the plain success dialog. Otherwise paymentMethod picks the dialog
     * variant, and UNKNOWN falls back to plain success. The display name comes from the stored
     * profile, not from the typed names.
     */
    private fun handleOrderResponse(orderResponse: OrderResponse) {
        val userData = userInfo.value
        val firstName = userData?.firstName ?: ""
        val lastName = userData?.lastName ?: ""
        val name = "$firstName $lastName"

        if (orderResponse.orderIds.isNullOrEmpty()) {
            showSuccess(name, orderResponse)
        } else {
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

    /**
     * Post-order dialog without payment: both buttons emit orderCreat, then navigate to catalog or
     * profile.
     */
    fun showSuccess(name: String, orderResponse: OrderResponse) {
        _successNav.sendEvent(
            CreateOrderSuccessVM.Args(
                orderNumber = name,
                orderResponse = orderResponse,
                negativeButtonText = application.getString(R.string.dialog_create_order_success_to_catalog_btn),
                positiveButtonText = application.getString(R.string.dialog_create_order_success_to_profile_btn),
                onNegativeClickListener = onOrderCreated(NavTarget.ON_CATALOG),
                onPositiveClickListener = onOrderCreated(NavTarget.ON_PROFILE)
            )
        )
    }

    /**
     * Offers acquiring payment. The pay button calls openPayment and stays on the checkout; exit
     * emits orderCreat and returns to the basket.
     */
    fun showSuccessDialog(name: String, orderResponse: OrderResponse) {
        _successNav.sendEvent(
            CreateOrderSuccessVM.Args(
                orderNumber = name,
                orderResponse = orderResponse,
                negativeButtonText = application.getString(R.string.dialog_create_order_success_to_exit_btn),
                positiveButtonText = application.getString(R.string.dialog_create_order_success_to_pay_btn),
                onNegativeClickListener = onOrderCreated(NavTarget.ON_BASKET),
                onPositiveClickListener = {
                    openPayment()
                }
            )
        )
    }

    /**
     * Same dialog shape, but paying opens the online page with paymentLink, and its answer comes
     * back under ONLINE_PAY. Returns without sending when no order is stored.
     */
    fun showOnlineSuccess() {
        val order = orderResponse ?: return
        val userInfo = userInfo.value

        val firstName = userInfo?.firstName ?: ""
        val lastName = userInfo?.lastName ?: ""
        val name = "$firstName $lastName"

        _successNav.sendEvent(
            CreateOrderSuccessVM.Args(
                orderNumber = name,
                orderResponse = order,
                negativeButtonText = application.getString(R.string.dialog_create_order_success_to_exit_btn),
                positiveButtonText = application.getString(R.string.dialog_create_order_success_to_pay_btn),
                onNegativeClickListener = onOrderCreated(NavTarget.ON_BASKET),
                onPositiveClickListener = {
                    _onlinePayNav.sendEvent(
                        OnlinePayVM.OnlinePayArgs(RequestKey.ONLINE_PAY.name, orderResponse!!.paymentLink!!)
                    )
                }
            )
        )
    }

    /**
     * Like showOnlineSuccess but for TELNEVEL: the answer comes back under TELNEVEL_PAY and is
     * verified by processTransaction.
     */
    fun showTelnevelSuccess() {
        val order = orderResponse ?: return
        val userInfo = userInfo.value

        val firstName = userInfo?.firstName ?: ""
        val lastName = userInfo?.lastName ?: ""
        val name = "$firstName $lastName"

        _successNav.sendEvent(
            CreateOrderSuccessVM.Args(
                orderNumber = name,
                orderResponse = order,
                negativeButtonText = application.getString(R.string.dialog_create_order_success_to_exit_btn),
                positiveButtonText = application.getString(R.string.dialog_create_order_success_to_pay_btn),
                onNegativeClickListener = onOrderCreated(NavTarget.ON_BASKET),
                onPositiveClickListener = {
                    _telnevelPayNav.sendEvent(
                        TelnevelPayVM.TelnevelPayArgs(RequestKey.TELNEVEL_PAY.name, orderResponse!!.paymentLink!!)
                    )
                }
            )
        )
    }

    /**
     * Retry path from the cancel and error dialogs. Link-based methods reopen their payment page
     * directly, acquiring methods reopen the pay dialog, and anything else gets the plain success
     * dialog. Does nothing when no order is stored.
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
                    OnlinePayVM.OnlinePayArgs(RequestKey.ONLINE_PAY.name, order.paymentLink!!)
                )
            }
            PaymentMethod.SBP, PaymentMethod.TINKOFF -> {
                showSuccessDialog(name, order)
            }
            PaymentMethod.TELNEVEL -> {
                _telnevelPayNav.sendEvent(
                    TelnevelPayVM.TelnevelPayArgs(RequestKey.TELNEVEL_PAY.name, order.paymentLink!!)
                )
            }
            else -> {
                showSuccess(name, order)
            }
        }
    }

    /**
     * Requires a stored order, and the first matching rule wins. SBP and the other acquiring
     * method also need a terminal key, order ids and a total price; ONLINE and TELNEVEL need a
     * payment link. For example, an ONLINE payment with a blank link yields UNKNOWN.
     */
    fun paymentMethod(): PaymentMethod {
        return when {
            !orderResponse!!.payment.isNullOrBlank() && orderResponse!!.payment == PaymentMethod.SBP.value &&
                    orderResponse!!.terminalKey
                .isNullOrBlank().not() && !orderResponse!!.orderIds.isNullOrEmpty() && orderResponse!!.totalPrice != null ->
                PaymentMethod.SBP
            !orderResponse!!.payment.isNullOrBlank() && orderResponse!!.payment == PaymentMethod.TINKOFF.value &&
                    orderResponse!!.terminalKey
                .isNullOrBlank().not() && !orderResponse!!.orderIds.isNullOrEmpty() && orderResponse!!.totalPrice != null ->
                PaymentMethod.TINKOFF
            !orderResponse!!.payment.isNullOrBlank() && orderResponse!!.payment == PaymentMethod.ONLINE.value &&
                    orderResponse!!.paymentLink.isNullOrBlank().not() ->
                PaymentMethod.ONLINE
            !orderResponse!!.payment.isNullOrBlank() && orderResponse!!.payment == PaymentMethod.TELNEVEL.value &&
                    orderResponse!!.paymentLink.isNullOrBlank().not() -> PaymentMethod.TELNEVEL

            else -> PaymentMethod.UNKNOWN
        }
    }

    /**
     * These hooks map a payment outcome reported from outside onto the result dialogs.
     */
    fun onPaymentSucceeded() = showPaymentSuccess()

    fun onPaymentCanceled() = showCancelDialog()

    fun onPaymentError() = showErrorDialog()

    /**
     * Shows the server's message as the title, with a single button that leaves for the basket.
     */
    private fun showPaymentError(message: String, isCancellation: Boolean) {
        _alertNav.sendEvent(
            CustomAlertVM.Args(
                title = message,
                message = null,
                positiveText = application.getString(R.string.btn_next),
                negativeText = null,
                positiveAction = onDismiss(NavTarget.ON_BASKET),
                negativeAction = {}
            )
        )
    }

    /**
     * Cancel, the positive button, leaves for the basket; repeat runs payOrder for the stored
     * order.
     */
    fun showCancelDialog() {
        _alertNav.sendEvent(
            CustomAlertVM.Args(
                title = application.getString(R.string.order_payment_result_cancel_title),
                message = application.getString(R.string.order_payment_result_cancel_desc),
                positiveText = application.getString(R.string.btn_cancel),
                negativeText = application.getString(R.string.btn_repeat),
                positiveAction = onDismiss(NavTarget.ON_BASKET),
                negativeAction = {
                    payOrder()
                }
            )
        )
    }

    /**
     * Same buttons as the cancel dialog, with the error texts.
     */
    fun showErrorDialog() {
        _alertNav.sendEvent(
            CustomAlertVM.Args(
                title = application.getString(R.string.order_payment_result_error_title),
                message = application.getString(R.string.order_payment_result_error_desc),
                positiveText = application.getString(R.string.btn_cancel),
                negativeText = application.getString(R.string.btn_repeat),
                positiveAction = onDismiss(NavTarget.ON_BASKET),
                negativeAction = { payOrder() }
            )
        )
    }

    /**
     * Fills the success template with the hint for the order count, the "№ id" list and the price,
     * using 0 when no total is stored. The ready button leaves for the basket.
     */
    fun showPaymentSuccess() {
        val tempList = ArrayList<String>()
        orderResponse?.orderIds?.forEach { tempList.add("№ $it") }

        val price = String.format(
            application.getString(R.string.price),
            orderResponse?.totalPrice ?: 0
        )
        val message = String.format(
            application.getString(R.string.order_payment_result_success_desc),
            basketUtilRepository.getHint(tempList.size),
            TextUtils.join(", ", tempList),
            price
        )
        _alertNav.sendEvent(
            CustomAlertVM.Args(
                title = application.getString(R.string.order_payment_result_success_title),
                message = message,
                positiveText = application.getString(R.string.btn_ready),
                negativeText = null,
                positiveAction = onDismiss(NavTarget.ON_BASKET),
                negativeAction = {}
            )
        )
    }

    /**
     * Maps basket item ids to Int values, forwarded unchanged to initBasketUseCase on every load.
     */
    @Parcelize
    class Args(
        val basketItemsIds: Map<String, Int>
    ) : Parcelable

    companion object {}

    /**
     * Where navigate ends up; handleNavTarget maps each value to its action.
     */
    enum class NavTarget {
        ON_PROFILE, ON_CATALOG, ON_BASKET
    }

    /**
     * The names serve both as request keys for child screens and as the bundle keys their results
     * are read from.
     */
    enum class RequestKey {
        TELNEVEL_PAY, ONLINE_PAY, PICK_BONUSES, PICK_COUPON, PICK_DELIVERY_ADDRESS, PICK_PAY_TYPE, PICK_SERVICES
    }
}
