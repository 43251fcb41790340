/*
 * Shows the profile screen, switching between a sign-in prompt and the signed-in profile depending
 * on whether the view model's userData is null. The fragment observes ProfileVM LiveData with
 * viewLifecycleOwner and renders each stream into the view binding. Taps become navigation to
 * other screens, or dialogs that carry a ProfileVM.RequestKey name; their results come back
 * through the listeners registered in onViewCreated, which hand them to the view model. onResume
 * asks the view model to refresh, and each userData emission then drives showAuthorizedState,
 * showProfile and bindOrders in that order.
 */
package ru.eltalin.obbevex.presentation.main.profile

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.presentation.profile.HiltProfileFragment
import app.presentation.profile.OrdersAdapter
import app.ui.binding.ProfileFragmentBinding
import ui.fragment.findRouter
import ui.fragment.FragmentManagerExtensionsKt.setResultListeners
import ui.fragment.FragmentManagerExtensionsKt.showDialogIfAbsent
import ui.fragment.clearOnViewDestroy as viewBinding
import app.navigation3.navigateSafely
import app.navigation3.navigateWithArgs
import popup.MessagePopup
import ru.eltalin.obbevex.domain.models.order.OrderStatus
import ru.eltalin.obbevex.domain.models.profile.UserInfo
import ru.eltalin.obbevex.domain.models.region.Region
import ru.eltalin.obbevex.presentation.auth.AuthActivity
import ru.eltalin.obbevex.presentation.main.alert_dialog.CustomAlertVM
import ru.eltalin.obbevex.presentation.main.profile.accounts.AccountsVM
import ru.eltalin.obbevex.presentation.main.profile.bonuses.BonusesVM
import ru.eltalin.obbevex.presentation.main.profile.coupon_activate.CouponActivateVM
import ru.eltalin.obbevex.presentation.main.profile.feedback.FeedbackVM
import ru.eltalin.obbevex.presentation.main.profile.newsletter.NewsletterVM
import ru.eltalin.obbevex.presentation.main.profile.orders.OrdersVM
import ru.eltalin.obbevex.presentation.main.profile.orders.order.OrderVM
import ru.eltalin.obbevex.presentation.main.profile.profile_edit.ProfileEditVM
import ru.eltalin.obbevex.presentation.main.regions.RegionsVM
import su.ias.obbevex.R
import theme.getColor
import theme.getDrawable
import app.ui.ext.hide
import app.ui.ext.loadUrl
import app.ui.ext.show

class ProfileFragment : HiltProfileFragment() {

    /**
     * Obtained through viewModels(), so one ProfileVM is scoped to this fragment instance and
     * outlives recreation of its view.
     */
    private val viewModel: ProfileVM by viewModels()
    /**
     * Assigned in onCreateView; every binding access below assumes that has already happened for
     * the current view.
     */
    var binding: ProfileFragmentBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu below is not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        findRouter()?.subtitle = null
        requireActivity().setTitle(R.string.profile)
        // Clearing first drops items added earlier by the activity or other fragments, so only
        // profile_menu items remain.
        menu.clear()
        inflater.inflate(R.menu.profile_menu, menu)
        // The notifications item is visible only while userData is non-null, and its badge is
        // bound on each non-null emission.
        viewModel.userData.observe(viewLifecycleOwner) { userInfo ->
            try {
                val notificationsItem = menu.findItem(R.id.mi_notifications)
                notificationsItem?.isVisible = userInfo != null
                if (userInfo != null && notificationsItem != null) {
                    bindNotificationItem(notificationsItem)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Hides the loader on leaving, so a stale spinner is not shown on return before loading
        // emits again.
        binding.vLoader.root.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume lets changes made on other screens (edit, coupons, logout)
        // show up when the user comes back.
        viewModel.refresh()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Registers a listener on parentFragmentManager for every RequestKey value, bound to the
        // view lifecycle, with the view model as receiver. The dialogs and screens opened below
        // pass these same key names (BONUSES, COUPON, LOGOUT), so their results reach ProfileVM.
        setResultListeners(
            parentFragmentManager,
            viewLifecycleOwner,
            ProfileVM.RequestKey.values(),
            viewModel
        )

        viewModel.loading.observe(viewLifecycleOwner) { state ->
            binding.vLoader.root.visibility = if (state) View.VISIBLE else View.GONE
        }
        // Each event is handled only once
        viewModel.userInfoUpdated.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                // The content value is not used; only the arrival of the event matters, and it
                // hides the placeholder view.
                event.getContent()
                binding.vPlug.root.hide()
            }
        }
        viewModel.networkError.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                event.getContent()
                // Nothing in this fragment hides the IO error view again once shown.
                binding.vIoException.root.visibility = View.VISIBLE
            }
        }
        viewModel.popupEvent.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled()) {
                val message = event.getContent()
                // The popup is anchored to this fragment's root view.
                MessagePopup.create(requireContext(), view, message)
            }
        }

        binding.btnAuth.setOnClickListener {
            startActivity(Intent(requireContext(), AuthActivity::class.java))
        }

        bindRegion()

        binding.tvOrdersAll.setOnClickListener {
            // While orders have not been loaded (value is null) the tap does nothing.
            viewModel.orders.value?.let {
                navigateWithArgs(
                    R.id.orders_fragment,
                    OrdersVM.Args(it)
                )
            }
        }

        binding.llProfileStores.setOnClickListener {
            navigateSafely(R.id.shops_fragment)
        }

        binding.llProfileListNews.setOnClickListener {
            navigateSafely(R.id.news_list_fragment)
        }

        binding.llProfileListService.setOnClickListener {
            navigateSafely(R.id.service_list_fragment)
        }

        binding.llProfileListMail.setOnClickListener {
            // Relies on userData being non-null, which matches this row being visible only in the
            // signed-in state set by showAuthorizedState.
            navigateWithArgs(
                R.id.newsletter_fragment,
                NewsletterVM.Args(
                    requestKey = ProfileVM.RequestKey.LOGOUT.name,
                    userInfo = viewModel.userData.value!!,
                )
            )
        }

        binding.llProfileListFeedback.setOnClickListener {
            // Unlike the mail and accounts rows, this passes userData as-is, possibly null;
            // showAuthorizedState does not hide the feedback row.
            navigateWithArgs(
                R.id.feedback_fragment,
                FeedbackVM.Args(viewModel.userData.value)
            )
        }

        binding.llProfileListAccounts.setOnClickListener {
            // Same non-null requirement as the mail row; the accounts row is also shown only when
            // signed in.
            navigateWithArgs(
                R.id.accounts_fragment,
                AccountsVM.AccountsArgs(userInfo = viewModel.userData.value!!)
            )
        }

        binding.llProfileListSettings.setOnClickListener {
            navigateSafely(R.id.settings_fragment)
        }

        binding.llProfileListPrivacy.setOnClickListener {
            openPrivacyPolicy()
        }

        binding.llProfileListExit.setOnClickListener {
            confirmLogout()
        }

        // Each userInfo emission is handed straight back to the view model through updateUserInfo.
        viewModel.userInfo.observe(viewLifecycleOwner) { userInfo ->
            updateUserInfo(userInfo)
        }

        // The single switch between the signed-in and signed-out layouts; profile content is
        // filled only for a non-null user.
        viewModel.userData.observe(viewLifecycleOwner) { userInfo ->
            showAuthorizedState(userInfo != null)
            userInfo?.let { user -> showProfile(user) }
        }
    }

    private fun showOrderStatus(orderStatus: OrderStatus) {
        // Orders without an id cannot be opened, so the tap is ignored.
        val orderId = orderStatus.id
            ?: return
        navigateWithArgs(
            R.id.order_fragment,
            OrderVM.OrderArgs(orderId)
        )
    }

    private fun openPrivacyPolicy() {
        startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(getString(R.string.privacy_url))
        })
    }

    /**
     * Toggles the whole orders block together and switches the stores row background between
     * rectangle_ripple and rectangle_corners_top_32 to match whether that block is shown.
     */
    private fun setSectionsVisible(value: Boolean) {
        if (value) {
            binding.tvOrdersAll.visibility = View.VISIBLE
            binding.llProfileListOrders.visibility = View.VISIBLE
            binding.ivListOrdersDivider.visibility = View.VISIBLE
            binding.rvProfileOrders.visibility = View.VISIBLE
            binding.llProfileStores.background = getDrawable(
                requireContext(), R.drawable.rectangle_ripple
            )
        } else {
            binding.tvOrdersAll.visibility = View.GONE
            binding.llProfileListOrders.visibility = View.GONE
            binding.ivListOrdersDivider.visibility = View.GONE
            binding.rvProfileOrders.visibility = View.GONE
            binding.llProfileStores.background = getDrawable(
                requireContext(), R.drawable.rectangle_corners_top_32
            )
        }
    }

    private fun updateUserInfo(userInfo: UserInfo.Set2?) {
        viewModel.updateUserInfo(userInfo)
    }

    private fun dialPhone(phone: String) {
        // On devices without the telephony feature the tap does nothing.
        if (requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            val dialIntent = Intent(Intent.ACTION_DIAL)
            // The phone text is used unchanged as the tel: URI body.
            dialIntent.data = Uri.parse("tel:$phone")
            startActivity(dialIntent)
        }
    }

    private fun bindNotificationItem(item: MenuItem) {
        // The badge lives in the item's custom action view; if there is none, textView is null and
        // the updates below do nothing.
        val view = item.actionView
        val textView = view?.findViewById<TextView>(R.id.tv_notification_menu_item)

        viewModel.loadingNotification.observe(viewLifecycleOwner) { notificationList ->
            try {
                // A null list counts as zero. Examples: 0 hides the badge, 5 shows "5", 150 shows
                // "99+".
                val count = notificationList?.size ?: 0

                if (count == 0) {
                    textView?.visibility = View.GONE
                } else if (count in 1..99) {
                    textView?.visibility = View.VISIBLE
                    textView?.text = count.toString()
                } else {
                    textView?.visibility = View.VISIBLE
                    textView?.text = "99+"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Loading is requested after the observer is attached, so the result is delivered to it.
        viewModel.loadUnreadNotifications()
        // Tapping the action view, not only the menu item, opens the notifications screen.
        view?.setOnClickListener {
            navigateSafely(R.id.notifications_fragment)
        }
    }

    private fun bindOrders(userInfo: UserInfo.Set1) {
        // A new adapter is created per call; tapping an order row goes through showOrderStatus.
        val ordersAdapter = OrdersAdapter { orderStatus -> showOrderStatus(orderStatus) }
        binding.rvProfileOrders.adapter = ordersAdapter
        viewModel.orders.observe(viewLifecycleOwner) { orderList ->
            if (orderList.isNullOrEmpty()) {
                setSectionsVisible(false)
            } else {
                setSectionsVisible(true)
                // Preview at most three orders
                ordersAdapter.setOrders(orderList.take(3))
            }

        }
        // Orders are requested only after the observer is attached.
        viewModel.loadOrders()
    }

    private fun showProfile(userInfo: UserInfo.Set1) {
        // The avatar falls back to ic_avatar and is cropped to a circle.
        binding.ivAvatar.loadUrl(
            userInfo.avatar,
            R.drawable.ic_avatar,
            circleCrop = true
        )

        binding.tvName.text = "${userInfo.firstName} ${userInfo.lastName}"

        // The listener captures this userInfo, and each later call replaces it with the newer
        // user.
        binding.btnEdit.setOnClickListener {
            openProfileEdit(userInfo)
        }

        // Members with isAcceptLp get their bonus total and a bonuses dialog keyed BONUSES. Others
        // see the pl title with an empty value, and tapping opens profile editing instead.
        if (userInfo.isAcceptLp) {
            binding.tvBonusesTitle.text = getString(R.string.bonuses)
            binding.tvBonuses.text = userInfo.bonusTotal.toString()
            binding.clBonus.setOnClickListener {
                val dialog = BonusesVM.create(BonusesVM.Args(ProfileVM.RequestKey.BONUSES.name, userInfo))
                // The tag BONUSES_DIALOG is what showDialogIfAbsent uses to identify this dialog.
                showDialogIfAbsent(parentFragmentManager, dialog, "BONUSES_DIALOG")
            }
        } else {
            binding.tvBonusesTitle.text = getString(R.string.pl)
            binding.tvBonuses.text = ""
            binding.clBonus.setOnClickListener {
                openProfileEdit(userInfo)
            }
        }

        binding.clCoupon.setOnClickListener {
            // The coupon dialog reports back under the COUPON key, which has a listener registered
            // in onViewCreated.
            val dialog = CouponActivateVM.newInstance(
                CouponActivateVM.CouponActivateArgs(
                    ProfileVM.RequestKey.COUPON.name, userInfo
                )
            )
            showDialogIfAbsent(parentFragmentManager, dialog, "COUPON_ACTIVATE_DIALOG")
        }

        // Orders are bound last, after the header fields.
        bindOrders(userInfo)
    }

    private fun showAuthorizedState(authorized: Boolean) {
        if (authorized) {
            binding.clAuth.visibility = View.GONE
            binding.llProfile.visibility = View.VISIBLE

            // The loyalty block follows mbStatus, which is loaded only in the signed-in state.
            viewModel.mbStatus.observe(viewLifecycleOwner) { show ->
                binding.llProfileLp.visibility = if (show) View.VISIBLE else View.GONE
            }

            viewModel.loadMbStatus()

            // Sections are shown up front; bindOrders hides them again if the order list turns out
            // empty.
            setSectionsVisible(true)

            binding.llProfileListMail.visibility = View.VISIBLE
            binding.ivListMailDivider.visibility = View.VISIBLE
            binding.llProfileListAccounts.visibility = View.VISIBLE
            binding.ivListAccountsDivider.visibility = View.VISIBLE
            binding.llProfileListExit.visibility = View.VISIBLE
            binding.ivListExitDivider.visibility = View.VISIBLE
        } else {
            binding.clAuth.visibility = View.VISIBLE
            binding.llProfile.visibility = View.GONE
            // In the signed-out state the loyalty block is hidden directly, since mbStatus is not
            // loaded there.
            binding.llProfileLp.visibility = View.GONE

            setSectionsVisible(false)

            binding.llProfileListMail.visibility = View.GONE
            binding.ivListMailDivider.visibility = View.GONE
            binding.llProfileListAccounts.visibility = View.GONE
            binding.ivListAccountsDivider.visibility = View.GONE
            binding.llProfileListExit.visibility = View.GONE
            binding.ivListExitDivider.visibility = View.GONE
        }
    }

    private fun bindRegion() {
        // Each region emission rebuilds the label as the location prefix, a space, then the region
        // name drawn in the theme color.
        viewModel.regions.observe(viewLifecycleOwner) { region ->
            val textBuilder = SpannableStringBuilder()
            textBuilder.append(getString(R.string.fragment_profile_location))
            textBuilder.append(" ")
            val colorSpan = ForegroundColorSpan(getColor(requireContext()))
            // Taken after the prefix and space, so the span covers only the name. For example, a
            // 10-character prefix gives start 11, and the span runs to 11 plus the name's length.
            val start = textBuilder.length
            textBuilder.append(region.name)
            // INCLUSIVE_EXCLUSIVE extends the color to text inserted at the span start, but not to
            // text inserted at its end.
            textBuilder.setSpan(colorSpan, start, textBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val textSpanned = SpannedString(textBuilder)

            binding.tvRegion.text = textSpanned

            showRegion(region)
        }

        binding.tvRegion.setOnClickListener {
            // The dialog gets the current region, which may still be null, plus two null
            // arguments.
            val dialog = RegionsVM.newInstance(
                RegionsVM.Args(viewModel.regions.value, null, null)
            )
            showDialogIfAbsent(parentFragmentManager, dialog, "REGIONS_DIALOG")
        }
    }

    private fun showRegion(region: Region) {
        // Both store views are hidden when the phone is null or empty. Hours are appended only
        // when non-blank; for hours "9-21" the label reads the store string followed by " (9-21)".
        if (region.ishopPhone.isNullOrEmpty()) {
            binding.vProfilePhones.tvPhonesStorePhone.hide()
            binding.vProfilePhones.tvPhonesStore.hide()
        } else {
            binding.vProfilePhones.tvPhonesStorePhone.show()
            binding.vProfilePhones.tvPhonesStore.show()
            binding.vProfilePhones.tvPhonesStorePhone.text = region.ishopPhone
            val workHours = if (region.ishopHours.isNullOrBlank()) "" else " (${region.ishopHours})"
            binding.vProfilePhones.tvPhonesStore.text =
                (getString(R.string.fragment_feedback_store) + workHours)
        }

        if (region.servicePhone.isNullOrEmpty()) {
            binding.vProfilePhones.tvPhonesReferencePhone.hide()
            binding.vProfilePhones.tvPhonesReference.hide()
        } else {
            binding.vProfilePhones.tvPhonesReferencePhone.show()
            binding.vProfilePhones.tvPhonesReference.show()

            binding.vProfilePhones.tvPhonesReferencePhone.text = region.servicePhone ?: ""
            // Service hours go on a new line, unlike store hours, which stay on the same line.
            val workHours = if (region.serviceHours.isNullOrBlank()) "" else "\n(${region.serviceHours})"
            binding.vProfilePhones.tvPhonesReference.text =
                (getString(R.string.fragment_feedback_reference) + workHours)
        }

        // Both listeners dial whatever the TextView shows at tap time, so they follow later region
        // updates without being re-registered.
        binding.vProfilePhones.tvPhonesReferencePhone.setOnClickListener {
            dialPhone(binding.vProfilePhones.tvPhonesReferencePhone.text.toString())
        }

        binding.vProfilePhones.tvPhonesStorePhone.setOnClickListener {
            dialPhone(binding.vProfilePhones.tvPhonesStorePhone.text.toString())
        }
    }

    private fun openProfileEdit(userInfo: UserInfo.Set1) {
        // Profile editing receives the LOGOUT request key, the same key the newsletter screen
        // gets.
        navigateWithArgs(
            R.id.profile_edit_fragment,
            ProfileEditVM.ProfileEditArgs(ProfileVM.RequestKey.LOGOUT.name, userInfo)
        )
    }

    private fun confirmLogout() {
        // Only the positive button logs out through the view model; cancel does nothing.
        val dialog = CustomAlertVM.create(
            CustomAlertVM.Args(
                title = getString(R.string.fragment_profile_list_exit_request_title),
                message = getString(R.string.fragment_profile_list_exit_request_message),
                positiveText = getString(R.string.btn_yes),
                negativeText = getString(R.string.btn_cancel),
                positiveAction = { viewModel.logout() },
                negativeAction = {},
            )
        )
        // Tagged CUSTOM_ALERT_DIALOG for showDialogIfAbsent, like the other dialogs opened from
        // this screen.
        showDialogIfAbsent(parentFragmentManager, dialog, "CUSTOM_ALERT_DIALOG")
    }
}
