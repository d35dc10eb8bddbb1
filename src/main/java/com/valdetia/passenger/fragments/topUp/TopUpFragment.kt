/*
 * Lets the user top up a wallet through a payment gateway, or pay ongoing cash orders in one batch
 * from wallet credit. Each resume asks the view model to fetch config and ongoing orders.
 * Observers copy successful responses into view-model lists: gateways, wallets and cash-only
 * orders. Those lists then rebuild two sectioned adapters and the payment-method tabs. Tapping a
 * tab sets the selected wallet, tapping an order cell changes the batch selection, and submit
 * either sends a batch-pay request or starts a gateway charge whose returned URL opens in a
 * browser.
 */
package com.valdetia.passenger.fragments.topUp

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import app.cells.IpgCell
import app.cells.TopupOrdersCell
import app.common.DensityUtils
import app.common.HorizontalSpacingDecoration
import app.common.IntentLauncher
import app.common.safeLet
import app.fragment.observe
import app.resources.StringResources
import app.ui.adapter.Section
import app.ui.adapter.SectionedAdapter
import app.util.showValdeTiaToast
import app.util.strRes
import com.google.android.material.tabs.TabLayout
import com.valdetia.passenger.data.request.BatchUpdatePay
import com.valdetia.passenger.data.response.IpgItem
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.PaymentType
import com.valdetia.passenger.data.response.WalletStatus
import com.valdetia.passenger.data.response.WalletsItem
import com.valdetia.passenger.fragments.BaseFragment

class TopUpFragment : BaseFragment<app.databinding.TopUpFragmentBinding, topup.TopUpFragmentVM>() {


	/**
	 * Builds one TopupOrdersCell per ongoing order, each calling onOrderSelected, and is created
	 * lazily on first access.
	 */
	val adapter by lazy {
		SectionedAdapter().apply {
			providers.put(
				viewType(TopupOrdersCell::class.java, false),
				SectionedAdapter.SectionProvider {
					TopupOrdersCell(
						it,
						onOrderSelected
					)
				})
		}
	}

	/**
	 * Holds one IpgCell per gateway, and a tap on a cell changes the view model's selected
	 * gateway.
	 */
	private val ipgAdapter by lazy {
		SectionedAdapter().apply {
			providers.put(
				viewType(IpgCell::class.java, false),
				SectionedAdapter.SectionProvider {
					IpgCell(it, onIpgSelected)
				})
		}
	}

	var onIpgSelected: (IpgItem?) -> Unit = {
		it?.let { item -> viewModel.changeSelectedIpg(item) }
	}

	/**
	 * The order's paymentType decides the action: CREDIT adds it to the batch, CASH removes it,
	 * and other types or a null order do nothing.
	 */
	private var onOrderSelected: (OrderResponseModel?) -> Unit = {
		it?.let { order ->
			when (order.paymentType) {
				PaymentType.CREDIT -> viewModel.addOrderToBatchPayment(order)
				PaymentType.CASH -> viewModel.removeOrderFromBatchPayment(order)
				else -> {}
			}
		}
	}

	private fun updateAmount(it: Long) {
		viewModel.amount.value = it
	}

	fun enableWallet(walletType: String) {
		viewModel.enableWallet(walletType)
	}

	override fun onResume() {
		super.onResume()
		// Refetches on every resume, so coming back to the screen, for example from the browser a
		// charge opened, reloads the data.
		viewModel.fetchConfigAndOnGoingOrders()
		Log.i("DEV", "Parcelo Topup onResume")
	}

	@SuppressLint("ShowToast")
	override fun registerObservers() {

		observe(viewModel.userRepo.configEvent) { resource ->
			if (resource.isSuccess) {
				resource.data?.ipg?.let {
					// Marks the first gateway as selected in place before publishing the list, and
					// an empty list leaves none selected.
					it.firstOrNull()?.selected = true
					viewModel.ipgList.value = it
				}
			}
		}

		observe(viewModel.walletsResponse) { resource ->
			binding.loading = resource.isLoading
			Log.i("DEV", "Parcelo Topup registerObservers")
			if (resource.isSuccess) {
				resource.data?.let {
					Log.i("DEV", "Parcelo Topup setValue")
					viewModel.walletList.value = it
				}
			}
		}

		observe(viewModel.ongoingOrdersListResponse) { resource ->
			if (resource.isSuccess) {
				resource.data?.let {
					// Only CASH orders reach ongoingOrdersList, and so the adapter.
					viewModel.ongoingOrdersList.value =
						it.filter { orderResponseModel -> orderResponseModel.paymentType == PaymentType.CASH }
				}
			}
		}

		observe(viewModel.ctaButtonText) {
			// Any failure while resolving or setting the text is swallowed, so the button keeps
			// its previous label.
			try {
				binding.btnSubmit.setText(strRes(it))
			} catch (ignored: Exception) {
			}
		}


		observe(viewModel.ongoingOrdersList) {
			// Only a list of exactly one order sets isSingleOrder, and other sizes leave the flag
			// as it was.
			if (it.size == 1) {
				it[0].isSingleOrder = true
			}
			// Every emission rebuilds all sections and redraws the whole list.
			adapter.sections.clear()
			val viewType = adapter.viewType(TopupOrdersCell::class.java, true)
			adapter.sections.addAll(
				it.map { data ->
					Section(viewType, data, null)
				}
			)
			adapter.notifyDataSetChanged()
		}

		observe(viewModel.walletList) { wallets ->
			val newWallets = wallets.size != binding.paymentMethodTabLayout.tabCount
			if (newWallets) {
				binding.paymentMethodTabLayout.removeAllTabs()
			}

			wallets.forEachIndexed { index, wallet ->

				if (newWallets) {
					binding.paymentMethodTabLayout.addTab(
						binding.paymentMethodTabLayout.newTab()
							.setTag(wallet)
							.setText(wallet.name)
					)
				} else {
					binding.paymentMethodTabLayout.getTabAt(index)?.setTag(wallet)?.setText(wallet.name)
				}

				// Replaces the held selection with the freshly fetched wallet of the same type, so
				// balance and status stay current. The retry timer starts when the freshly fetched
				// wallet is TEMPORARY_UNAVAILABLE.
				viewModel.selectedWallet.value?.let {
					if (it.type == wallet.type) {
						viewModel.selectedWallet.value = wallet
						if (wallet.status == WalletStatus.TEMPORARY_UNAVAILABLE) {
							viewModel.startRetryTimer()
						}
					}
				}
			}

			// Apply the custom font to the text views inside every tab
			val vg = binding.paymentMethodTabLayout.getChildAt(0) as ViewGroup

			for (i in 0 until vg.childCount) {

				val vgTab = vg.getChildAt(i) as ViewGroup

				for (j in 0 until vgTab.childCount) {

					val tabViewChild = vgTab.getChildAt(j)
					if (tabViewChild is TextView) {
						tabViewChild.typeface = ResourcesCompat.getFont(vg.context,
							app.resources.FontResIds.iran_sans_x_medium
						)
					}
				}
			}
		}

		observe(viewModel.ipgList) {
			ipgAdapter.sections.clear()
			val viewType = ipgAdapter.viewType(IpgCell::class.java, true)
			ipgAdapter.sections.addAll(
				it.map { data ->
					Section(viewType, data, null)
				}
			)
			ipgAdapter.notifyDataSetChanged()
		}

		// On success it opens the gateway URL and sends a tracker event, but only while the
		// fragment is attached to an activity.
		observe(viewModel.chargeResponseModel) {
			binding.submitLoading = it.isLoading
			if (it.isSuccess) {
				it.data?.url?.let { url ->
					activity?.let { activity ->
						IntentLauncher.openInBrowser(activity, url)
						tracker.append("menu")
							.append("Go to payment gateway")
							.appendCustomerId()
							.send()
					}
				}
			} else if (it.isError) {
				showErrorSnackbar(it)
			}
		}

		observe(viewModel.enableWalletResponseModel) {
			binding.enableWalletLoading = it.isLoading
			if (it.isSuccess) {
				it.data?.url?.let { url ->
					activity?.let { activity ->
						IntentLauncher.openInBrowser(activity, url)
					}
				}
			} else if (it.isError) {
				showErrorSnackbar(it)
			}
		}

		observe(viewModel.batchUpdatePayResponse) {
			binding.submitLoading = it.isLoading

			if (it.isSuccess) {
				// On success it clears the batch selection, shows the server message and reloads
				// orders, so paid orders drop out of the list.
				viewModel.resetSelectedOrders()

				Toast.makeText(activity, it.data?.message, Toast.LENGTH_SHORT).showValdeTiaToast()
				viewModel.loadOnGoingOrders()

			} else if (it.isError) {

				showErrorSnackbar(it)

			}
		}

	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.paymentMethodTabLayout.addOnTabSelectedListener(object :
			TabLayout.OnTabSelectedListener {
			override fun onTabReselected(tab: TabLayout.Tab?) = Unit

			override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

			// Only tabs tagged with a WalletsItem act. The enable button label and the retry timer
			// are handled only when the wallet has a name.
			override fun onTabSelected(tab: TabLayout.Tab?) {
				(tab?.tag as? WalletsItem)?.let {

					viewModel.selectedWallet.value = it

					it.name?.let { walletName ->
						binding.btnEnableWallet.text =
							strRes(StringResources.box_txt_wallet_active)
								.plus(" ").plus(walletName)

						if (it.status == WalletStatus.TEMPORARY_UNAVAILABLE) {
							viewModel.startRetryTimer()
						}
					}


				}
			}
		})

		binding.recyclerView2.adapter = adapter
		binding.ipgRecyclerView.adapter = ipgAdapter

		binding.ipgRecyclerView.addItemDecoration(
			HorizontalSpacingDecoration(DensityUtils.dpToPx(8f))
		)

		// Every change in the amount widget is mirrored into viewModel.amount.
		binding.amount.setMoneyAmountChangedListener(onChanged = { updateAmount(it) })
	}

	fun submit() {
		safeLet(viewModel.selectedWallet.value, viewModel.totalPrice.value, viewModel.hasOngoingOrder.value, viewModel.selectedOrders.value){ selectedWallet, totalPrice, HasOngoingOrder, selectedOrders->

			val orderIds = ArrayList(selectedOrders.mapNotNull { it.id })

			// A batch pay happens when there is an ongoing order, at least one order is selected
			// and the balance, with null counted as 0, covers the total. With a balance of 50000
			// and a total of 30000 this branch runs, but with 20000 the code falls through to
			// charging.
			if (HasOngoingOrder && selectedOrders.size > 0 && (selectedWallet.balance ?: 0L) >= totalPrice){

				val batchRequest = BatchUpdatePay(PaymentType.CREDIT.requestString, selectedWallet.type, orderIds)

				viewModel.batchUpdatePayRequest.value = batchRequest

			}else{

				// The charge path rejects amounts below 10000 with a snackbar, so 5000 is refused
				// and 10000 goes through. The selected order ids are still passed along with the
				// charge.
				if (binding.amount.amount.toInt() < 10000){
					showSnackBar(strRes(StringResources.box_minimum_charge_amount_message))
				}else{
					viewModel.chargeWallet(orderIds)
				}

			}

		}

	}

	fun decreaseAmount() {
		// Both buttons step the amount by 10000, matching the minimum charge checked in submit.
		binding.amount.changeAmountBy(-10_000)
	}

	fun increaseAmount() {
		binding.amount.changeAmountBy(10_000)
	}
	override fun layout(): Int = app.resources.LayoutIds.box_fragment_top_up

	override fun shouldTransitionOnRebind(): Boolean = false

}
