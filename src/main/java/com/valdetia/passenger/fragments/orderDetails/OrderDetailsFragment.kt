/*
 * Shows one order and its drop-off terminals, starting from the order in the navigation arguments
 * or, without one, loading it by id through the view model. Both paths end in
 * populateDropOffTerminals. The view model's requestForRate flag links the calls: addReview sets
 * it before opening rating, onViewCreated refetches while it is set, and a successful response
 * clears it.
 */
package com.valdetia.passenger.fragments.orderDetails

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.databinding.FragmentOrderDetailsBinding
import app.fragment.observe
import app.orderdetails.OrderDetailsFragmentArgs
import app.orderdetails.OrderDetailsVM
import app.resources.LayoutIds
import app.util.dialSupport
import com.valdetia.passenger.bottomsheet.terminalDetails.TerminalDetailsBottomSheet
import com.valdetia.passenger.data.response.TerminalsItem
import com.valdetia.passenger.fragments.BaseFragment
import com.valdetia.passenger.view.cell.TerminalView

class OrderDetailsFragment : BaseFragment<FragmentOrderDetailsBinding, OrderDetailsVM>() {

	private fun onNavigationClick(view: View) {
		navigateUp()
	}

	override fun layout() = LayoutIds.box_fragment_order_details

	override fun registerObservers() {
		observe(viewModel.orderResponse) { resource ->
			when {
				// Only successful responses carrying data are handled, and failed or empty ones
				// leave the screen unchanged.
				resource.isSuccess -> {
					resource.data?.let { order ->

						viewModel.order = order
						populateDropOffTerminals()

						// Clearing the flag stops the next onViewCreated from fetching the order
						// again.
						viewModel.requestForRate = false
					}
				}
			}
		}
	}

	fun populateDropOffTerminals() {
		viewModel.order?.let { order ->
			binding.order = viewModel.order
			binding.viewVisibilityAction = View.GONE
			binding.terminalViewPickup.callback =
				{ showTerminalDetails(terminal = it) }

			binding.toolbar.setNavigationOnClickListener {
				onNavigationClick(it)
			}

			// Clearing first stops terminal views from piling up, since this runs again after
			// every reload.
			binding.llDropOffTerminalContainer.removeAllViews()
			order.dropOffTerminals.forEachIndexed { index, terminal ->
				requireActivity()
					.let { TerminalView(it) }
					.apply {
						this@OrderDetailsFragment.binding.llDropOffTerminalContainer.addView(this)
						// For example, with dropOffCount 3 and no return, only index 2 is marked
						// last, and when hasReturn is true no drop-off is marked last.
						val isLastTerminal =
							index == order.dropOffCount - 1 && !order.hasReturn
						callback =
							{ showTerminalDetails(terminal = it) }
						TerminalView.setTerminal(this, terminal, isLastTerminal)
					}
			}
		}
	}

	fun addReview() {
		viewModel.requestForRate = true
		viewModel.order?.let { order ->
			getNavController()?.navigate(
				OrderDetailsFragmentDirections.navigateOrderDetailsToRating(
					order
				)
			)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// The argument order always replaces whatever order the view model held before.
		viewModel.order = args.order
		val orderId = args.orderId

		// Reload the order after returning from the rating screen
		if (viewModel.requestForRate) {
			viewModel.order?.id?.let {
				viewModel.getOrder(it)
			}
		}

		if (viewModel.order != null) {
			populateDropOffTerminals()
		}

		if (viewModel.order == null && orderId != null) {
			// Fetches by id only when no order arrived in the arguments.
			viewModel.getOrder(orderId)
		}
	}

	fun showTerminalDetails(terminal: TerminalsItem) {
		val bottomSheet = TerminalDetailsBottomSheet().apply {
			arguments = Bundle().apply {
				putParcelable("TERMINAL", terminal)
			}
		}
		// Shows the sheet only while the fragment is attached, because parentFragmentManager needs
		// an attached fragment.
		if (isAdded) {
			bottomSheet.show(parentFragmentManager)
		}
	}

	fun supportItemClicked() {
		// Dials only when the loaded config has a support entry.
		if (viewModel.userRepo.configLiveData.value?.data?.support != null) {
			requireContext().dialSupport()
		}
	}

	val args by navArgs<OrderDetailsFragmentArgs>()
}
