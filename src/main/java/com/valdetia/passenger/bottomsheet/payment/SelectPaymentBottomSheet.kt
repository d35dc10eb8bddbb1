/*
 * Shows a bottom sheet where the passenger picks how an order is paid, one tab per payment method,
 * plus a list of payment gateways for topping up a wallet. The fragment links its own
 * SelectPaymentViewModel to an order view model shared with the activity, in onCreate, before any
 * observer or fetch runs. Tab taps write selectedPaymentMethod, and that value's observer selects
 * the matching tab, so the tabs and the view model stay in step. submit either closes the sheet,
 * starts a wallet charge when the balance is below the fare, or writes the chosen payment into the
 * shared order. Successful charge or enable-wallet responses open the returned URL in a browser,
 * and order updates or delivered or cancelled order events close the sheet.
 */
package com.valdetia.passenger.bottomsheet.payment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import app.ui.adapter.Section
import app.ui.adapter.SectionedAdapter
import app.base.TargetScope
import app.cells.IpgCell
import app.common.IntentLauncher
import app.common.safeLet
import app.databinding.SelectPaymentBottomSheetBinding
import app.fragment.observe
import app.fragment.observeNullable
import app.emqx.GatewayManager
import app.livedata.combineLatestWith
import app.paymentsheet.SelectPaymentViewModel
import app.resources.FontResIds
import app.resources.LayoutIds
import app.resources.StringResources
import app.solvavio.BaseOrderOptionVM
import app.solvavio.EditOrderVM
import app.solvavio.FavoriteAddressOrderOptions
import app.solvavio.baseOrderVM
import app.util.strRes

import com.google.android.material.tabs.TabLayout
import com.valdetia.passenger.bottomsheet.BaseBottomSheet
import com.valdetia.passenger.data.model.PaymentMethod
import com.valdetia.passenger.data.response.IpgItem
import com.valdetia.passenger.data.response.OrderStatus
import com.valdetia.passenger.data.response.PaymentType
import com.valdetia.passenger.data.response.WalletStatus

class SelectPaymentBottomSheet :
    BaseBottomSheet<SelectPaymentBottomSheetBinding, SelectPaymentViewModel>() {

    override fun getViewModelScope() = TargetScope.Activity

    override fun getStickyViews(): Array<BaseBottomSheet.BottomSheetStickyViewPair> = arrayOf(
            BaseBottomSheet.BottomSheetStickyViewPair(
                binding.footer
            )
        )

    override fun isRebindEnabled() = false

    override fun layout(): Int = LayoutIds.box_bottomsheet_select_payment

    val sharedVM: BaseOrderOptionVM by baseOrderVM()

    /**
     * Null unless the shared order view model is an EditOrderVM.
     */
    val editVM: EditOrderVM?
        get() = sharedVM as? EditOrderVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done before observers and onResume's fetch, which rely on the view model knowing the
        // shared order.
        viewModel.sharedVM = sharedVM
        (sharedVM as? EditOrderVM)?.isPaymentMethodVisible()?.value = true
    }

    /**
     * Clears the flag set in onCreate, so it is true only while this sheet exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        (sharedVM as? EditOrderVM)?.isPaymentMethodVisible()?.value = false
    }

    /**
     * Read once, when the fragment is constructed; a later change to the global flag is not seen
     * here.
     */
    val isEdit: Boolean = FavoriteAddressOrderOptions.orderOptionIsEdit
    var skipFirstTabSelect: Boolean = false

    override fun onResume() {
        super.onResume()
        // Wallets are refetched on every resume, so balances refresh when the sheet returns to the
        // foreground, for example after a browser charge.
        viewModel.fetchWallets()
    }

    override fun fillSolvaVio() {
        binding.sharedVM = sharedVM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // TabLayout selects the first tab added to an empty layout; this flag swallows that
        // automatic selection so it does not overwrite the choice made from the order data in the
        // paymentMethodsOnce observer.
        skipFirstTabSelect = true
        binding.paymentMethodTabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The first selection after the view is created is ignored
                if (skipFirstTabSelect) {
                    skipFirstTabSelect = false
                    return
                }
                // Tabs without a PaymentMethod tag are ignored.
                tab?.tag.let {
                    if (it is PaymentMethod) {
                        viewModel.selectedPaymentMethod.value = it
                        if (it.walletStatus == WalletStatus.TEMPORARY_UNAVAILABLE) {
                            viewModel.startRetryTimer()
                        }
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })

        binding.ipgRecyclerView.adapter = adapter
    }

    override fun registerObservers() {
        // Turns on the enable-wallet spinner while loading, opens the returned URL in the browser
        // on success, and shows the error otherwise.
        observe(viewModel.enableWalletResponseModel) { response ->
            binding.enableWalletLoading = response.isLoading
            if (response.isSuccess) {
                activity.safeLet(response.data?.url) { activity, url ->
                    IntentLauncher.openInBrowser(activity, url)
                }
            } else if (response.isError) {
                showErrorSnackbar(response)
            }
        }

        // The shared loading flag is true while either the wallets or the order pricing is still
        // loading.
        observe(viewModel.walletsResponse.combineLatestWith(sharedVM.pricingResponse)
        { walletRp, pricingRp ->
            walletRp.isLoading || pricingRp.isLoading
        }) { loading ->
            binding.loading = loading
        }

        observe(viewModel.paymentMethods) { paymentMethods ->
            val shouldAddTabs = paymentMethods.size != binding.paymentMethodTabLayout.tabCount
            if (shouldAddTabs) {
                binding.paymentMethodTabLayout.removeAllTabs()
            }
            paymentMethods.forEachIndexed { index, paymentMethod ->
                if (shouldAddTabs) {
                    binding.paymentMethodTabLayout.addTab(
                        binding.paymentMethodTabLayout.newTab().setTag(paymentMethod)
                            .setText(paymentMethod.name)
                    )
                } else {
                    binding.paymentMethodTabLayout.getTabAt(index).run {
                        this?.setTag(paymentMethod)
                    }.also {
                        it?.text = paymentMethod.name
                    }
                }
                //update current wallet value
                viewModel.selectedPaymentMethod.value?.let { oldPayment ->
                    if (paymentMethod.walletType == oldPayment.walletType
                            && paymentMethod.balance != oldPayment.balance
                    ) {
                        // Swaps in the fresh object for the same wallet when only its balance
                        // changed, so submit and ctaText compare the new balance against the fare.
                        viewModel.selectedPaymentMethod.value = paymentMethod
                    }
                }
            }

            // Assumes the TabLayout's first child is a ViewGroup holding one ViewGroup per tab;
            // every TextView inside gets the medium font, since tab text is set without a
            // typeface.
            binding.paymentMethodTabLayout.let { viewGroup ->
                val vg = viewGroup.getChildAt(0) as ViewGroup
                for (i in 0 until vg.childCount) {
                    val vgTab = vg.getChildAt(i) as ViewGroup
                    for (j in 0 until vgTab.childCount) {
                        val tabViewChild: View = vgTab.getChildAt(j)
                        if (tabViewChild is TextView) {
                            tabViewChild.typeface = ResourcesCompat.getFont(
                                vg.context, FontResIds.iran_sans_x_medium
                            )
                        }
                    }
                }
            }
            binding.paymentMethodTabLayout.invalidate()
        }

        // Runs the first-time selection: for a cash order it picks the first cash method,
        // otherwise the first method whose walletType matches the order. indexOfFirst returns -1
        // when nothing matches, and getTabAt(-1) gives null, so nothing is selected.
        observe(viewModel.paymentMethodsOnce) { paymentMethods ->
            val orderData = sharedVM.orderData.value
            val selectedTabIndex =
                if (orderData?.paymentType == PaymentType.CASH)
                    paymentMethods.indexOfFirst {
                        it.isCash()
                    }
                else
                    paymentMethods.indexOfFirst {
                        it.walletType == sharedVM.orderData.value?.walletType
                    }
            binding.paymentMethodTabLayout.getTabAt(
                selectedTabIndex
            )?.select()

            // Publishes whichever tab is now selected, so with no match the existing selection is
            // still written to the view model.
            binding.paymentMethodTabLayout.getTabAt(
                binding.paymentMethodTabLayout.selectedTabPosition
            )?.tag.let {
                if (it is PaymentMethod) {
                    viewModel.selectedPaymentMethod.value = it
                }
            }
        }

        // indexOf matches by equality. Reselecting the tab that is already selected fires
        // onTabReselected, which does nothing, so this does not loop back into onTabSelected.
        observe(viewModel.selectedPaymentMethod) { payment ->
            viewModel.paymentMethods.value?.let {
                binding.paymentMethodTabLayout.getTabAt(
                    it.indexOf(payment)
                )?.select()
            }
        }


        // Only has a source when editing. Once a response stops loading, success closes the sheet
        // and any other result, null included, goes to showErrorSnackbar.
        observe((sharedVM as? EditOrderVM)?.getUpdateOrderResponseEvent()) { response ->
            binding.submitLoading = response?.isLoading == true

            if (response?.isLoading != true) {
                if (response?.isSuccess == true) {
                    hide()
                } else {
                    showErrorSnackbar(response)
                }
            }
        }

        // Writes the same loading flag as the combined wallets and pricing observer, so whichever
        // emits last sets the spinner.
        observe(viewModel.chargeResponseModel) { response ->
            binding.loading = response.isLoading
            if (response.isSuccess) {
                activity.safeLet(response.data?.url) { activity, url ->
                    IntentLauncher.openInBrowser(activity, url)
                }
            }
        }

        // Every emission replaces all sections, one IpgCell section per gateway, and redraws the
        // whole list.
        observe(viewModel.ipgList) { ipgList ->
            with(adapter) {
                sections.clear()
                val viewType = viewType(IpgCell::class.java, true)
                sections.addAll(
                    ipgList.map {
                        Section(viewType, it, null)
                    }
                )
                notifyDataSetChanged()
            }
        }

        // Closes the sheet once the order is delivered or cancelled, since its payment can no
        // longer change.
        observeNullable(GatewayManager.orderEvents) {
            if (it != null && (it.status == OrderStatus.DELIVERED || it.status == OrderStatus.CANCELLED)) {
                hide()
            }
        }
    }

    fun enableWallet(walletType: String) {
        viewModel.enableWallet(walletType)
    }

    /**
     * Refetches wallets and restarts the retry timer that a temporarily unavailable wallet
     * started.
     */
    fun retry(){
        viewModel.fetchWallets()
        viewModel.startRetryTimer()
    }

    /**
     * The provider reads this property each time it builds a cell, so reassigning it affects only
     * cells created afterwards; null selections are dropped.
     */
    var onIpgSelected: (IpgItem?) -> Unit = {
        if (it != null) {
            viewModel.changeSelectedIpg(it)
        }
    }

    val adapter by lazy {
        SectionedAdapter().apply {

            providers[viewType(IpgCell::class.java, false)] = SectionedAdapter.ViewProvider { ctx ->
                IpgCell(ctx, onIpgSelected)
            }

        }
    }

    /**
     * Runs only when both the selected payment and shouldApplyNewPaymentMethod are non-null. For
     * example, a wallet with balance 5000 against a fare of 12000 gets a charge request, or the
     * minimum-amount message if the entered amount is below 10000.
     */
    fun submit() {

        viewModel.selectedPaymentMethod.value.safeLet(viewModel.shouldApplyNewPaymentMethod.value) { selectedPayment, isNewPayment ->
            if (!isNewPayment) {
                hide()
                return@safeLet
            }

            if (!selectedPayment.isCash()) {
                // A null balance counts as 0.
                if ((selectedPayment.balance ?: 0L) < orderDeliveryFare) {
                    if (binding.amount.amount.toInt() < 10000) {
                        showSnackBar(strRes(StringResources.box_minimum_charge_amount_message))
                        return@safeLet
                    }
                    viewModel.chargeWallet(binding.amount.amount)
                    return@safeLet
                }
            }


            sharedVM.let {
                it.setPaymentType(selectedPayment.paymentType)
                it.setPayByReceiver(selectedPayment.payByReceiver ?: false)
                it.setWalletType(selectedPayment.walletType)
                // In edit mode the change is sent through paymentTypeAccepted, and the sheet
                // closes from the update-response observer; otherwise revertAndDismiss only hides,
                // because revert needs isEdit.
                if (isEdit && viewModel.shouldApplyNewPaymentMethod.value == true) {
                    it.paymentTypeAccepted()
                } else {
                    revertAndDismiss()
                }
            }

        }
    }

    /**
     * Reverts the shared order only when editing, then closes.
     */
    fun revertAndDismiss() {
        if (isEdit) sharedVM.revert()
        hide()
    }

    /**
     * This is 0 while pricing is absent, so any non-negative wallet balance passes the check in
     * submit.
     */
    val orderDeliveryFare: Long
        get() = sharedVM.pricingResponse.value?.data?.finalCustomerFare ?: 0L

    fun increaseAmount() {
        // Steps by 10000, the same value as the minimum charge checked in submit.
        binding.amount.changeAmountBy(10000)
    }

    fun decreaseAmount() {
        binding.amount.changeAmountBy(-10000)
    }

    /**
     * The button label follows submit's branches: OK when nothing new is chosen, update for cash,
     * add credit when the balance is below the fare (balance 5000, fare 12000), and update
     * otherwise. A null isNewPayment falls through to the later cases.
     */
    val ctaText by lazy {
        viewModel.selectedPaymentMethod.combineLatestWith(
            viewModel.shouldApplyNewPaymentMethod
        ).combineLatestWith(sharedVM.pricingResponse) { (selectedPayment, isNewPayment), pricing ->
            val textRes = when {
                isNewPayment == false -> StringResources.box_ok
                selectedPayment?.isCash() == true -> StringResources.box_update
                (selectedPayment?.balance ?: 0L) < (pricing.data?.finalCustomerFare
                    ?: 0L) -> StringResources.box_add_credit
                else -> StringResources.box_update
            }
            strRes(textRes)
        }
    }


}
