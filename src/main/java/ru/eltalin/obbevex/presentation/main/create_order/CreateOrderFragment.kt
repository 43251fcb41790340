/*
 * Runs the order checkout screen. onCreateView inflates the binding. onViewCreated then registers
 * fragment result listeners, subscribes to the CreateOrderVM LiveData streams, wires the form
 * through observeViewModel and finally calls loadInitialData. Each observer and listener passes
 * its value to a private companion function, which calls one fragment method or view-model method.
 * That method updates views (prices, bonus and coupon fields, address, telnevel widget, user data)
 * or opens a dialog, a navigation destination or the TinkoffAcquiring payment screen. Payment
 * results come back through onActivityResult under PAY_REQUEST_CODE and are reported to the view
 * model as success, cancel or error.
 */
package ru.eltalin.obbevex.presentation.main.create_order

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.createorder.CreateOrderFragmentBase
import app.format.formatWithSpaces
import ui.fragment.clearOnViewDestroy
import ui.fragment.findRouter
import ui.fragment.FragmentManagerExtensionsKt.setResultListeners
import ui.fragment.FragmentManagerExtensionsKt.showDialogIfAbsent
import app.ui.ext.applyPhoneMask
import app.ui.ext.markRequired
import app.ui.ext.setErrorState
import keyboard.hideKeyboard
import app.navigation3.navigateWithArgs
import ru.tinkoff.acquiring.sdk.models.options.screen.PaymentOptions
import ru.tinkoff.acquiring.sdk.TinkoffAcquiring
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.basket.Basket
import ru.eltalin.obbevex.domain.models.profile.UserAddress
import ru.eltalin.obbevex.domain.models.profile.UserInfo
import app.ui.binding.FragmentCreateOrderBinding
import ru.eltalin.obbevex.presentation.main.alert_dialog.CustomAlertVM
import ru.eltalin.obbevex.presentation.main.telnevel_info_dialog.TelnevelInfoVM
import ru.eltalin.obbevex.presentation.main.create_order.telnevel_pay.TelnevelPayVM
import ru.eltalin.obbevex.presentation.main.create_order.create_order_success.CreateOrderSuccessVM
import ru.eltalin.obbevex.presentation.main.create_order.delivery_addresses.DeliveryAddressesVM
import ru.eltalin.obbevex.presentation.main.create_order.online_pay.OnlinePayVM
import ru.eltalin.obbevex.presentation.main.create_order.order_bonus_message.OrderBonusMessageVM
import ru.eltalin.obbevex.presentation.main.create_order.order_bonuses.OrderBonusesVM
import ru.eltalin.obbevex.presentation.main.create_order.order_coupon.OrderCouponVM
import ru.eltalin.obbevex.presentation.main.create_order.pay_types.PayTypesVM
import ru.eltalin.obbevex.presentation.main.delivery_address.DeliveryAddressVM
import ru.eltalin.obbevex.presentation.main.info_dialog.InfoVM
import span.LinkStyleSpan
import su.ias.obbevex.R
import theme.ThemeColors

class CreateOrderFragment : CreateOrderFragmentBase() {
    /**
     * Assigned in onCreateView and read by every update method and listener below. The observers
     * that touch it are all bound to viewLifecycleOwner, so they follow the lifetime of the view
     * this binding belongs to.
     */
    private var binding by clearOnViewDestroy<FragmentCreateOrderBinding>()

    /**
     * Obtained with viewModels(), so the instance is scoped to this fragment and outlives view
     * recreation, while onViewCreated registers a fresh set of observers for each new view.
     */
    private val viewModel by viewModels<CreateOrderVM>()

    /**
     * The success dialog is made non-cancelable, so back presses and outside taps do not dismiss
     * it. Every show method in this class passes its own fixed tag to showDialogIfAbsent.
     */
    private fun showOrderSuccessDialog(args: CreateOrderSuccessVM.Args) {
        val dialog = CreateOrderSuccessVM.newInstance(args).also { it.isCancelable = false }
        showDialogIfAbsent(parentFragmentManager, dialog, "CREATE_ORDER_SUCCESS_DIALOG")
    }

    private fun showDeliveryAddressDialog(args: DeliveryAddressVM.DeliveryAddressArgs) {
        val dialog = DeliveryAddressVM.newInstance(args)
        showDialogIfAbsent(parentFragmentManager, dialog, "DELIVERY_ADDRESS_DIALOG")
    }

    private fun showDeliveryAddressesDialog(args: DeliveryAddressesVM.DeliveryAddressesArgs) {
        val dialog = DeliveryAddressesVM.create(args)
        showDialogIfAbsent(parentFragmentManager, dialog, "DELIVERY_ADDRESSES_DIALOG")
    }

    /**
     * The title always comes from the discount-info string resource, and the body is the text
     * captured by bindDiscountClick. onDiscountInfoClick calls this only when that text is not
     * blank.
     */
    private fun showDiscountInfoDialog(bonusesText: String?) {
        val dialog = InfoVM.create(
            InfoVM.InfoArgs(
                requireContext().getString(R.string.dialog_info_discount_title),
                bonusesText
            )
        )
        showDialogIfAbsent(parentFragmentManager, dialog, "INFO_DIALOG")
    }

    private fun showPayTypesDialog(args: PayTypesVM.PayTypesArgs) {
        val dialog = PayTypesVM.create(args)
        showDialogIfAbsent(parentFragmentManager, dialog, "PAY_TYPES_DIALOG")
    }

    /**
     * Opens the privacy-policy URL from resources in any app that handles ACTION_VIEW. If no such
     * app exists, the ActivityNotFoundException is only printed and the tap has no other effect.
     */
    private fun openPrivacyPolicy() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(getString(R.string.url_privacy_policy))
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Empty target of the servicesInput click, reached through onNoopClick.
     */
    private fun doNothing() {}

    /**
     * Like the success dialog, the custom alert is shown with isCancelable false, so the user can
     * only leave it through the dialog's own controls.
     */
    private fun showCustomAlertDialog(args: CustomAlertVM.Args) {
        val dialog = CustomAlertVM.create(args).also { it.isCancelable = false }
        showDialogIfAbsent(parentFragmentManager, dialog, "CUSTOM_ALERT_DIALOG")
    }

    private fun showOrderBonusMessageDialog(args: OrderBonusMessageVM.OrderBonusMessageArgs) {
        val dialog = OrderBonusMessageVM.create(args)
        showDialogIfAbsent(parentFragmentManager, dialog, "ORDER_BONUS_MESSAGE_DIALOG")
    }

    /**
     * oldPrice goes into priceText and price into totalText, both through the same R.string.price
     * pattern. A null value is shown as 0 rather than left blank: with oldPrice null and price
     * 1500f, priceText shows the pattern filled with 0 and totalText shows it filled with 1500 as
     * formatWithSpaces renders it.
     */
    private fun updateBasketPrices(basket: Basket) {
        binding.basketInfo.priceText.text =
            String.format(
                requireContext().getString(R.string.price),
                (basket.oldPrice ?: 0f).formatWithSpaces()
            )

        binding.basketInfo.totalText.text =
            String.format(
                requireContext().getString(R.string.price),
                (basket.price ?: 0f).formatWithSpaces()
            )
    }

    /**
     * A null or blank value selects the layout and shows the empty hint. Any other value deselects
     * it and shows the normal hint. The input text is replaced in both cases, with null becoming
     * an empty string.
     */
    private fun updateBonusField(bonuses: String?) {
        if (bonuses.isNullOrBlank()) {
            binding.bonusesLayout.isSelected = true
            binding.bonusesLayout.hint =
                requireContext().getString(R.string.fragment_create_order_bonuses_empty_hint)
        } else {
            binding.bonusesLayout.isSelected = false
            binding.bonusesLayout.hint =
                requireContext().getString(R.string.fragment_create_order_bonuses_hint)
        }
        binding.bonusesInput.setText(bonuses ?: "")
    }

    /**
     * Same rule as updateBonusField, applied to the coupon layout, the coupon hint strings and the
     * coupon input.
     */
    private fun updateCouponField(coupon: String?) {
        if (coupon.isNullOrBlank()) {
            binding.couponLayout.isSelected = true
            binding.couponLayout.hint =
                requireContext().getString(R.string.fragment_create_order_coupon_empty_hint)
        } else {
            binding.couponLayout.isSelected = false
            binding.couponLayout.hint =
                requireContext().getString(R.string.fragment_create_order_coupon_hint)
        }
        binding.couponInput.setText(coupon ?: "")
    }

    /**
     * The address row is shown only when the address exists and its strAddress is not blank. The
     * button then offers editing; otherwise it offers choosing. When hidden, deliveryAddressText
     * keeps its previous text but is GONE.
     */
    private fun updateDeliveryAddress(address: UserAddress?) {
        if (address != null && !address.strAddress.isNullOrBlank()) {
            binding.deliveryMarkerImage.visibility = View.VISIBLE
            binding.deliveryAddressText.visibility = View.VISIBLE
            binding.deliveryAddressText.text = address.strAddress
            binding.deliveryAddressButton.text =
                requireContext().getString(R.string.fragment_create_order_delivery_address_edit)
        } else {
            binding.deliveryMarkerImage.visibility = View.GONE
            binding.deliveryAddressText.visibility = View.GONE
            binding.deliveryAddressButton.text =
                requireContext().getString(R.string.fragment_create_order_delivery_address_choose)
        }
    }

    /**
     * Null or blank text hides both the discount title and the value. Otherwise the text is
     * inserted into the discount_rub pattern, so the view model supplies only the amount part.
     */
    private fun updateDiscount(text: String?) {
        if (text.isNullOrBlank()) {
            binding.basketInfo.discountTitle.visibility = View.GONE
            binding.basketInfo.discountText.visibility = View.GONE
        } else {
            binding.basketInfo.discountTitle.visibility = View.VISIBLE
            binding.basketInfo.discountText.visibility = View.VISIBLE
            binding.basketInfo.discountText.text =
                String.format(requireContext().getString(R.string.discount_rub), text)
        }
    }

    /**
     * The click listener is replaced on every discountBoundText emission, so a tap always uses the
     * latest text. A blank text makes the tap do nothing, because onDiscountInfoClick filters it
     * out.
     */
    private fun bindDiscountClick(text: String?) {
        binding.basketInfo.discountTitle.setOnClickListener { onDiscountInfoClick(this, text) }
    }

    /**
     * The comment text from viewModel.commentText is written into payTypeInput, with null becoming
     * an empty string.
     */
    private fun updateCommentField(comment: String?) {
        binding.payTypeInput.setText(comment ?: "")
    }

    /**
     * With a telnevel sum present, the widget's visibility follows telnevelWidgetVisible, a tap on
     * its root opens the telnevel info dialog, and its text shows the sum followed by a bold
     * phrase.
     */
    private fun updateTelnevelWidget(basket: Basket) {
        if (basket.telnevel?.sum != null) {
            // A new observer is added every time the basket emits with a telnevel sum, so after
            // several basket updates the same visibility event is delivered to several observers.
            // The hasBeenHandled check limits the visibility change to the first one.
            viewModel.telnevelWidgetVisible.observe(viewLifecycleOwner) { event ->
                if (!event.hasBeenHandled()) {
                    val isVisible = event.getContent() as Boolean
                    binding.chastymiWidget.root.visibility =
                        if (isVisible) View.VISIBLE else View.GONE
                }
            }

            binding.chastymiWidget.root.setOnClickListener { onTelnevelInfoClick(this) }

            // Builds "<pattern 1 filled with the sum> <pattern 2>" and bolds only pattern 2.
            // spanStart is the length after the space, and spanEnd is the length after pattern 2.
            // Example: if the first part has 20 characters, the bold range runs from 21 up to 21
            // plus the length of pattern 2.
            val ssb = SpannableStringBuilder().apply {
                // The enclosing check that basket.telnevel?.sum is not null is what keeps these
                // two !! operators from throwing.
                append(String.format(getString(R.string.pattern_telnevel_widget_1), basket.telnevel!!.sum!!.formatWithSpaces()))
                append(" ")

                val spanStart = length
                append(getString(R.string.pattern_telnevel_widget_2))

                val spanEnd = length
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    spanStart,
                    spanEnd,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            // widgetText is nullable on the binding, so the text is set only when that view exists
            // in the inflated layout. SpannedString takes an immutable copy of the builder's text
            // and spans.
            binding.chastymiWidget.widgetText?.text =
                SpannedString(ssb)
        } else {
            // With no telnevel sum the widget is hidden directly, bypassing the
            // telnevelWidgetVisible event.
            binding.chastymiWidget.root.visibility = View.GONE
        }
    }

    /**
     * Bonuses and coupon each have a layout and a background that are shown or hidden together.
     * The gift title is hidden only when both flags are false. Example: canUseBonuses true and
     * canUseCoupon false keeps the title and the bonus field but hides the coupon field.
     */
    private fun updateBonusVisibility(basket: Basket) {
        if (basket.canUseBonuses) {
            binding.bonusesLayout.visibility = View.VISIBLE
            binding.bonusesBackground.visibility = View.VISIBLE
        } else {
            binding.bonusesLayout.visibility = View.GONE
            binding.bonusesBackground.visibility = View.GONE
        }

        if (basket.canUseCoupon) {
            binding.couponLayout.visibility = View.VISIBLE
            binding.couponBackground.visibility = View.VISIBLE
        } else {
            binding.couponLayout.visibility = View.GONE
            binding.couponBackground.visibility = View.GONE
        }

        if (!basket.canUseBonuses && !basket.canUseCoupon) {
            binding.giftTitleText.visibility = View.GONE
        } else {
            binding.giftTitleText.visibility = View.VISIBLE
        }
    }

    /**
     * Hides earnedBonusesText for a null or blank message. Otherwise it shows the view with the
     * message as its text.
     */
    private fun setBonusMessage(message: String?) {
        if (message.isNullOrBlank()) {
            binding.earnedBonusesText.visibility = View.GONE
        } else {
            binding.earnedBonusesText.visibility = View.VISIBLE
            binding.earnedBonusesText.text = message
        }
    }

    /**
     * Copies the profile into the four inputs, turning null fields into empty text. If the
     * TextWatchers are already attached, each setText also reaches the view model's matching edit
     * handler.
     */
    private fun fillUserInfo(userInfo: UserInfo.Set1) {
        binding.firstNameInput.setText(userInfo.firstName ?: "")
        binding.lastNameInput.setText(userInfo.lastName ?: "")
        binding.phoneInput.setText(userInfo.phone ?: "")
        binding.emailInput.setText(userInfo.email ?: "")

        // The subscription is on when either the phone or the email subscription is set. The view
        // model is told first. Checking the switch afterwards, if its state changes, makes the
        // switch listener pass the same value to setSubscribed again.
        val subscribe = userInfo.isSubscribePhone || userInfo.isSubscribeEmail
        viewModel.setSubscribed(subscribe)
        binding.subscriptions.newsletterSwitch.isChecked = subscribe
    }

    private fun openMarketPage() {
        val uri = Uri.parse("market://details?id=${requireContext().packageName}")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=${requireContext().packageName}")
                )
            )
        }
    }

    /**
     * Wires the form: dialog-request events, field error states, required markers, the phone mask,
     * TextWatchers that report edits, the subscription switch, the coupon and bonus fields, and
     * the privacy-policy link. onViewCreated calls it after the basket and user observers are
     * registered.
     */
    private fun observeViewModel() {
        // Each request is acted on only while hasBeenHandled is false. Its content is cast to the
        // argument type of the dialog it opens, so the view model must post exactly that type or
        // the cast throws ClassCastException.
        viewModel.deliveryAddressRequests.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                val args = event.getContent() as DeliveryAddressVM.DeliveryAddressArgs
                onDeliveryAddressRequested(this, args)
            }
        }

        viewModel.deliveryAddressesRequests.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                val args = event.getContent() as DeliveryAddressesVM.DeliveryAddressesArgs
                onDeliveryAddressesRequested(this, args)
            }
        }

        viewModel.payTypesRequests.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                val args = event.getContent() as PayTypesVM.PayTypesArgs
                onPayTypesRequested(this, args)
            }
        }

        viewModel.commentText.observe(viewLifecycleOwner) { onCommentChanged(this, it) }
        // Taps are routed here: the address button asks the view model to open address selection,
        // payTypeInput starts checkout, and servicesInput does nothing.
        binding.deliveryAddressButton.setOnClickListener { onAddressEditClick(this) }
        binding.payTypeInput.setOnClickListener { onCheckoutClick(this) }
        binding.servicesInput.setOnClickListener { onNoopClick(this) }

        // Each error stream sets the state of its own layout and input pair through setErrorState.
        // The four observers differ only in which field they target.
        viewModel.firstNameError.observe(viewLifecycleOwner) { error ->
            binding.firstNameLayout.setErrorState(
                binding.firstNameInput,
                error
            )
        }
        viewModel.lastNameError.observe(viewLifecycleOwner) { error ->
            binding.lastNameLayout.setErrorState(
                binding.lastNameInput,
                error
            )
        }
        viewModel.phoneError.observe(viewLifecycleOwner) { error ->
            binding.phoneLayout.setErrorState(
                binding.phoneInput,
                error
            )
        }
        viewModel.emailError.observe(viewLifecycleOwner) { error ->
            binding.emailLayout.setErrorState(
                binding.emailInput,
                error
            )
        }

        // Required markers and the phone mask are applied once per created view, before the
        // TextWatchers are attached.
        binding.firstNameLayout.markRequired()
        binding.lastNameLayout.markRequired()
        binding.phoneLayout.markRequired()
        binding.emailLayout.markRequired()

        binding.phoneInput.applyPhoneMask()

        // First and last name edits only tell the view model that the field changed. Phone and
        // email pass the whole current text instead; a null Editable would arrive there as the
        // string "null", because of Kotlin's nullable toString.
        binding.firstNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.onFirstNameEdited()
            }
        })

        binding.lastNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.onLastNameEdited()
            }
        })

        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.onPhoneEdited(s.toString())
            }
        })

        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.onEmailEdited(s.toString())
            }
        })

        // Switch changes go through onBonusCheckChanged to setSubscribed. This keeps the view
        // model in step with the same switch that fillUserInfo sets.
        binding.subscriptions.newsletterSwitch.setOnCheckedChangeListener { _, isChecked ->
            onBonusCheckChanged(this, isChecked)
        }

        // couponRequests and bonusesRequests deliver their args directly, without the event
        // wrapper and its hasBeenHandled check, so every value delivered to these observers opens
        // its dialog.
        viewModel.couponRequests.observe(viewLifecycleOwner) { args ->
            onCouponRequested(this, args)
        }

        viewModel.couponText.observe(viewLifecycleOwner) { onCouponFieldChanged(this, it) }
        binding.couponInput.setOnClickListener { onCouponClick(this) }

        viewModel.bonusesRequests.observe(viewLifecycleOwner) { args ->
            onBonusesRequested(this, args)
        }

        viewModel.bonusesText.observe(viewLifecycleOwner) { onBonusFieldChanged(this, it) }
        // A tap on bonusesInput calls openComment on the view model, and the apply button saves
        // the first and last names currently typed. The bonus and coupon inputs are filled from
        // bonusesText and couponText.
        binding.bonusesInput.setOnClickListener { onCommentClick(this) }
        binding.basketInfo.applyButton.setOnClickListener { onPromoApplyClick(this) }

        binding.basketInfo.privacyPolicyText.visibility = View.VISIBLE

        val linkText = requireContext().getString(R.string.fragment_create_order_privacy_policy)
        val privacyPolicyText = SpannableString(linkText)

        // The click span, the accent colour and LinkStyleSpan all cover offsets 98 up to, but not
        // including, 107 of the resource string. The string must therefore be at least 107
        // characters long, or setSpan throws IndexOutOfBoundsException, and the offsets must move
        // with any change to the text.
        val linkStart = 98
        val linkEnd = 107

        privacyPolicyText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // this@CreateOrderFragment is required here because inside the anonymous
                // ClickableSpan a plain this refers to the span.
                onPrivacyPolicyRequested(this@CreateOrderFragment)
            }
        }, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val accentColor = ThemeColors.accentColor(requireContext())
        privacyPolicyText.setSpan(
            ForegroundColorSpan(accentColor),
            linkStart,
            linkEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        privacyPolicyText.setSpan(
            LinkStyleSpan(),
            linkStart,
            linkEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod is what routes taps on the text to the ClickableSpan. Without it, the
        // link would only be styled, not clickable.
        binding.basketInfo.privacyPolicyText.movementMethod = LinkMovementMethod()
        binding.basketInfo.privacyPolicyText.text = privacyPolicyText
    }

    /**
     * Both payment screens reached through the view model (telnevel and online) are navigation
     * destinations opened with navigateWithArgs, not dialogs.
     */
    private fun openTelnevelPay(args: TelnevelPayVM.TelnevelPayArgs) {
        this.navigateWithArgs(
            R.id.telnevel_pay_fragment,
            args
        )
    }

    private fun openOnlinePay(args: OnlinePayVM.OnlinePayArgs) {
        this.navigateWithArgs(
            R.id.online_pay_fragment, args
        )
    }

    /**
     * The pair carries the token first and the PaymentOptions second. The SDK screen is opened for
     * this fragment with PAY_REQUEST_CODE, so its result returns through onActivityResult.
     */
    private fun startPurchase(data: Pair<String, PaymentOptions>) {
        val token = data.first
        val order = data.second

        // The second argument is a Base64-encoded key passed to TinkoffAcquiring along with the
        // token; both startPurchase and startPurchaseDeferred pass the same value, so a change
        // here must be made in both places.
        TinkoffAcquiring(
            token,
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAv5yse9ka3ZQE0feuGtemYv3IqOlLck8zHUM7lTr0za6lXTszRSXfUO7jMb+L5C7e2QNFs+7sIX2OQJ6a+HG8kr+jwJ4tS3cVsWtd9NXpsU40PE4MeNr5RqiNXjcDxA+L4OsEm/BlyFOEOh2epGyYUd5/iO3OiQFRNicomT2saQYAeqIwuELPs1XpLk9HLx5qPbm8fRrQhjeUD5TLO8b+4yCnObe8vy/BMUwBfq+ieWADIjwWCMp2KTpMGLz48qnaD9kdrYJ0iyHqzb2mkDhdIzkim24A3lWoYitJCBrrB2xM05sm9+OdCI1f7nPNJbl5URHobSwR94IRGT7CJcUjvwIDAQAB"
        ).openPaymentScreen(
            fragment = this, options = order, requestCode = PAY_REQUEST_CODE
        )
    }

    /**
     * Same setup as startPurchase but opens the dynamic QR screen. It reuses PAY_REQUEST_CODE, so
     * onActivityResult handles the result of both flows the same way.
     */
    private fun startPurchaseDeferred(data: Pair<String, PaymentOptions>) {
        val token = data.first
        val order = data.second

        TinkoffAcquiring(
            token,
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAv5yse9ka3ZQE0feuGtemYv3IqOlLck8zHUM7lTr0za6lXTszRSXfUO7jMb+L5C7e2QNFs+7sIX2OQJ6a+HG8kr+jwJ4tS3cVsWtd9NXpsU40PE4MeNr5RqiNXjcDxA+L4OsEm/BlyFOEOh2epGyYUd5/iO3OiQFRNicomT2saQYAeqIwuELPs1XpLk9HLx5qPbm8fRrQhjeUD5TLO8b+4yCnObe8vy/BMUwBfq+ieWADIjwWCMp2KTpMGLz48qnaD9kdrYJ0iyHqzb2mkDhdIzkim24A3lWoYitJCBrrB2xM05sm9+OdCI1f7nPNJbl5URHobSwR94IRGT7CJcUjvwIDAQAB"
        ).openDynamicQrScreen(
            fragment = this, options = order,
            requestCode = PAY_REQUEST_CODE
        )
    }

    private fun showBonusesDialog(args: OrderBonusesVM.OrderBonusesArgs) {
        val dialog = OrderBonusesVM.create(args)
        showDialogIfAbsent(parentFragmentManager, dialog, "ORDER_BONUSES_DIALOG")
    }

    private fun showTelnevelInfoDialog() {
        val dialog = TelnevelInfoVM.create()
        showDialogIfAbsent(parentFragmentManager, dialog, "TELNEVEL_INFO_DIALOG")
    }

    private fun showCouponDialog(args: OrderCouponVM.OrderCouponArgs) {
        val dialog = OrderCouponVM.create(args)
        showDialogIfAbsent(parentFragmentManager, dialog, "ORDER_COUPON_DIALOG")
    }

    /**
     * Only results carrying PAY_REQUEST_CODE are handled. RESULT_OK reports success,
     * RESULT_CANCELED reports cancellation, and any other result code reports an error. The
     * returned Intent is not read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PAY_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    viewModel.onPaymentSucceeded()
                }

                Activity.RESULT_CANCELED -> {
                    viewModel.onPaymentCanceled()
                }

                else -> {
                    viewModel.onPaymentError()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call, onCreateOptionsMenu would not be invoked for this fragment.
        setHasOptionsMenu(true)
    }

    /**
     * Shows the title through findRouter when it returns one, sets the screen title on the
     * activity, and clears every menu item, so this screen shows none.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        findRouter()?.setDisplayShowTitleEnabled(true)
        requireActivity().setTitle(R.string.fragment_create_order_title)
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // The keyboard is closed whenever the fragment pauses, for example when a dialog or the
        // payment screen takes over.
        requireActivity().hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Result listeners for every CreateOrderVM.RequestKey value are registered with the view
        // model as the receiver before any observer is set up.
        setResultListeners(
            parentFragmentManager, viewLifecycleOwner,
            CreateOrderVM.RequestKey.values(),
            viewModel
        )

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            val loader = if (isLoading) {
                binding.loader.root
            } else {
                binding.loader.root
            }
            // The loader's visibility follows the isLoading value.
            loader.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        viewModel.connectionErrorEvents.observe(viewLifecycleOwner) {
            if (!it.hasBeenHandled()) {
                it.getContent()
                // A connection error only makes the ioException layout visible. Nothing in this
                // class hides it again.
                binding.ioException.root.visibility = View.VISIBLE
            }
        }
        viewModel.popupRequests.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                val args = event.getContent() as MessagePopup.Args
                // The popup is created with the fragment's root view and the args posted by the
                // view model.
                MessagePopup.create(requireContext(), view, args)
            }
        }
        viewModel.navigateUpRequests.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                event.getContent()
                // The event content is read but not used; the event itself is the signal to leave
                // the screen.
                findNavController().navigateUp()
            }
        }
        viewModel.marketRequests.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                event.getContent()
                onMarketRateRequested(this)
            }
        }
        viewModel.customAlertRequests.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                val args = event.getContent() as CustomAlertVM.Args
                onCustomAlertRequested(this, args)
            }
        }
        viewModel.orderSuccessRequests.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                val args = event.getContent() as CreateOrderSuccessVM.Args
                onOrderSuccessRequested(this, args)
            }
        }
        // Deferred requests open the QR flow, and plain requests open the payment screen. The cast
        // to Pair<String, PaymentOptions> checks only that the value is a Pair; wrong element
        // types fail later, when startPurchase reads them.
        viewModel.deferredPurchaseRequests.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                val data = event.getContent() as Pair<String, PaymentOptions>
                onPurchaseStartDeferred(this, data)
            }
        }

        viewModel.purchaseRequests.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                val data = event.getContent() as Pair<String, PaymentOptions>
                onPurchaseStart(this, data)
            }
        }
        viewModel.onlinePayRequests.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                val args = event.getContent() as OnlinePayVM.OnlinePayArgs
                onOnlinePay(this, args)
            }
        }
        viewModel.telnevelPayRequests.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                val args = event.getContent() as TelnevelPayVM.TelnevelPayArgs
                onTelnevelPay(this, args)
            }
        }

        // Like the coupon and bonus requests, these args arrive without the event wrapper, so
        // every delivered value opens the dialog.
        viewModel.orderBonusMessageRequests.observe(viewLifecycleOwner) { args ->
            onOrderBonusMessageRequested(this, args)
        }

        viewModel.deliveryAddress.observe(viewLifecycleOwner) { onDeliveryAddressChanged(this, it) }
        viewModel.bonusMessage.observe(viewLifecycleOwner) { onBonusMessage(this, it) }
        // Each basket emission updates the prices, the bonus and coupon visibility, and the
        // telnevel widget, in that order.
        viewModel.basket.observe(viewLifecycleOwner) { basket ->
            onBasketPricesChanged(this, basket)
            onBasketBonuses(this, basket)
            onBasketTelnevel(this, basket)
        }
        viewModel.discountBoundText.observe(viewLifecycleOwner) { onDiscountBound(this, it) }
        viewModel.discountText.observe(viewLifecycleOwner) { onDiscountChanged(this, it) }
        // After the profile is written into the form, onUserInfoShown informs the view model.
        // savedUserInfo values are handed straight back to applyUserInfo without touching any
        // views here.
        viewModel.userInfo.observe(viewLifecycleOwner) { userInfo ->
            onUserInfoLoaded(this, userInfo)
            viewModel.onUserInfoShown()
        }
        viewModel.savedUserInfo.observe(viewLifecycleOwner) { userInfo ->
            viewModel.applyUserInfo(userInfo)
        }

        observeViewModel()

        // Runs after every observer and listener above is in place, so values produced by the
        // initial load have receivers.
        viewModel.loadInitialData()
    }

    /**
     * Dispatch layer between the observers and the fragment. Each function receives the fragment
     * and makes one call, to a private fragment method or to the view model. onDiscountInfoClick
     * adds a blank-text guard before its call.
     */
    companion object {
        /**
         * Shared by startPurchase and startPurchaseDeferred. onActivityResult ignores results with
         * any other request code.
         */
        private const val PAY_REQUEST_CODE = 555

        private fun onNoopClick(fragment: CreateOrderFragment) {
            fragment.doNothing()
        }

        /**
         * Despite its name, this is the subscription switch handler; it forwards the checked state
         * to setSubscribed.
         */
        private fun onBonusCheckChanged(fragment: CreateOrderFragment, checked: Boolean) {
            fragment.viewModel.setSubscribed(checked)
        }

        private fun onBonusFieldChanged(fragment: CreateOrderFragment, text: String?) {
            fragment.updateBonusField(text)
        }

        /**
         * A null or blank text means no discount details exist, so the tap opens no dialog.
         */
        private fun onDiscountInfoClick(fragment: CreateOrderFragment, bonusesText: String?) {
            if (!bonusesText.isNullOrBlank()) {
                fragment.showDiscountInfoDialog(bonusesText)
            }
        }

        private fun onDeliveryAddressChanged(fragment: CreateOrderFragment, address: UserAddress?) {
            fragment.updateDeliveryAddress(address)
        }

        private fun onDeliveryAddressRequested(fragment: CreateOrderFragment, args: DeliveryAddressVM.DeliveryAddressArgs) {
            fragment.showDeliveryAddressDialog(args)
        }

        private fun onDeliveryAddressesRequested(fragment: CreateOrderFragment, args: DeliveryAddressesVM.DeliveryAddressesArgs) {
            fragment.showDeliveryAddressesDialog(args)
        }

        private fun onPayTypesRequested(fragment: CreateOrderFragment, args: PayTypesVM.PayTypesArgs) {
            fragment.showPayTypesDialog(args)
        }

        private fun onAddressEditClick(fragment: CreateOrderFragment) {
            val vm = fragment.viewModel
            vm.openDeliveryAddresses()
        }

        private fun onCheckoutClick(fragment: CreateOrderFragment) {
            val vm = fragment.viewModel
            vm.checkout()
        }

        private fun onPrivacyPolicyRequested(fragment: CreateOrderFragment) {
            fragment.openPrivacyPolicy()
        }

        private fun onCouponFieldChanged(fragment: CreateOrderFragment, coupon: String?) {
            fragment.updateCouponField(coupon)
        }

        private fun onCustomAlertRequested(fragment: CreateOrderFragment, args: CustomAlertVM.Args) {
            fragment.showCustomAlertDialog(args)
        }

        /**
         * Reads the first and last name texts from the binding at the moment of the tap and passes
         * them to saveUserName.
         */
        private fun onPromoApplyClick(fragment: CreateOrderFragment) {
            fragment.viewModel.saveUserName(
                firstName = fragment.binding.firstNameInput.text.toString(),
                lastName = fragment.binding.lastNameInput.text.toString()
            )
        }

        private fun onOrderBonusMessageRequested(fragment: CreateOrderFragment, args: OrderBonusMessageVM.OrderBonusMessageArgs) {
            fragment.showOrderBonusMessageDialog(args)
        }

        private fun onBasketPricesChanged(fragment: CreateOrderFragment, basket: Basket) {
            fragment.updateBasketPrices(basket)
        }

        private fun onDiscountChanged(fragment: CreateOrderFragment, discount: String?) {
            fragment.updateDiscount(discount)
        }

        private fun onDiscountBound(fragment: CreateOrderFragment, discount: String?) {
            fragment.bindDiscountClick(discount)
        }

        private fun onCommentChanged(fragment: CreateOrderFragment, comment: String?) {
            fragment.updateCommentField(comment)
        }

        private fun onBasketBonuses(fragment: CreateOrderFragment, basket: Basket) {
            fragment.updateBonusVisibility(basket)
        }

        private fun onBasketTelnevel(fragment: CreateOrderFragment, basket: Basket) {
            fragment.updateTelnevelWidget(basket)
        }

        /**
         * Reached from a tap on bonusesInput, and asks the view model to open the comment flow.
         */
        private fun onCommentClick(fragment: CreateOrderFragment) {
            fragment.viewModel.openComment()
        }

        private fun onBonusMessage(fragment: CreateOrderFragment, message: String?) {
            fragment.setBonusMessage(message)
        }

        /**
         * Called for each userInfo emission, before the observer reports onUserInfoShown.
         */
        private fun onUserInfoLoaded(fragment: CreateOrderFragment, userInfo: UserInfo.Set1) {
            fragment.fillUserInfo(userInfo)
        }

        private fun onMarketRateRequested(fragment: CreateOrderFragment) {
            fragment.openMarketPage()
        }

        private fun onTelnevelInfoClick(fragment: CreateOrderFragment) {
            fragment.showTelnevelInfoDialog()
        }

        private fun onCouponClick(fragment: CreateOrderFragment) {
            fragment.viewModel.openCoupon()
        }

        private fun onCouponRequested(fragment: CreateOrderFragment, args: OrderCouponVM.OrderCouponArgs) {
            fragment.showCouponDialog(args)
        }

        private fun onOnlinePay(fragment: CreateOrderFragment, args: OnlinePayVM.OnlinePayArgs) {
            fragment.openOnlinePay(args)
        }

        private fun onTelnevelPay(fragment: CreateOrderFragment, args: TelnevelPayVM.TelnevelPayArgs) {
            fragment.openTelnevelPay(args)
        }

        /**
         * Both purchase functions pass the pair unchanged; the token and options are read only
         * inside the fragment methods.
         */
        private fun onPurchaseStart(fragment: CreateOrderFragment, data: Pair<String, PaymentOptions>) {
            fragment.startPurchase(data)
        }

        private fun onPurchaseStartDeferred(fragment: CreateOrderFragment, data: Pair<String, PaymentOptions>) {
            fragment.startPurchaseDeferred(data)
        }

        private fun onOrderSuccessRequested(fragment: CreateOrderFragment, args: CreateOrderSuccessVM.Args) {
            fragment.showOrderSuccessDialog(args)
        }

        private fun onBonusesRequested(fragment: CreateOrderFragment, args: OrderBonusesVM.OrderBonusesArgs) {
            fragment.showBonusesDialog(args)
        }
    }
}
