/*
 * Shows a paged list of transactions and opens an order's details when a row is tapped. The view
 * model's transactionList drives the list: each emission sets the loading and empty flags on the
 * binding, swaps the adapter's sections for the loaded data through a DiffUtil pass, and appends
 * shimmer placeholder rows while a page loads. Scrolling to the bottom asks for the next page. A
 * tap asks the view model for that transaction's order, and a successful order result navigates to
 * order details with the order model as argument.
 */
package com.valdetia.passenger.fragments.transaction

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.cells.ShimmerImageCell
import app.cells.TransactionCell
import app.databinding.TransactionFragmentBinding
import app.fragment.observe
import app.resources.LayoutIds
import app.ui.adapter.Section
import app.ui.adapter.SectionDiffCallback
import app.ui.adapter.SectionedAdapter
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.Transaction
import com.valdetia.passenger.fragments.BaseFragment

class TransactionFragment : BaseFragment<TransactionFragmentBinding, TransactionFragmentViewModel>() {
    override fun layout() = LayoutIds.box_fragment_transaction
    /**
     * Built lazily, so the provider lambda reads viewModel only when a cell is created; it passes
     * each TransactionCell the click callback and the view model's loadingTransactionId event.
     */
    val adapter by lazy {
        SectionedAdapter().apply {
            providers.put(viewType(TransactionCell::class.java, false), SectionedAdapter.ViewProvider { ctx: Context ->
                TransactionCell(ctx, onTransactionClick, viewModel.loadingTransactionId)
            })
        }
    }
    /**
     * Null transactions are ignored; otherwise the view model starts fetching the order linked to
     * the transaction.
     */
    val onTransactionClick: (Transaction?) -> Unit = { transaction: Transaction? ->
        transaction?.let { trans ->
            viewModel.getOrderForTransaction(trans)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.apply {
            // Loads the next page once the list is scrolled to the bottom and has stopped
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(1) returns false when no content remains below the
                    // visible area.
                    val final = !recyclerView.canScrollVertically(1)
                    val idle = newState == RecyclerView.SCROLL_STATE_IDLE
                    if (final && idle) viewModel.transactionList.loadMore()
                }
            })
        }
        binding?.toolbar?.setNavigationOnClickListener { navigateUp() }
    }

    override fun registerObservers() {
        observe(viewModel.transactionList.transactions) { resource ->
            binding?.isLoading = resource.isLoading
            if (resource.isSuccess) {
                if (resource.data == null) {
                    binding?.isEmpty = true
                }
                resource.data?.let { data ->
                    binding?.isEmpty = data.size == 0
                    adapter.apply {
                        // The diff is computed before sections are cleared so it compares the old
                        // rows, shimmer placeholders included, against the new list; dispatching
                        // afterwards animates the change from old to new.
                        val diffCallback = SectionDiffCallback(sections.map { section -> section.data }, data.toList())
                        val diffResult = DiffUtil.calculateDiff(diffCallback)
                        sections.clear()
                        val viewType = viewType(TransactionCell::class.java, true)
                        sections.addAll(data.map { Section(viewType, it, null) })
                        diffResult.dispatchUpdatesTo(this)
                    }
                }
            }
            // This check runs after the success branch, so placeholders are appended after any
            // data rows already in place.
            if (resource.isLoading) {
                // Shows placeholder rows: a full page when empty, a single row when appending
                if (adapter.sections.size == 0) {
                    val shimmerItems = getShimmerItems(20)
                    adapter.apply {
                        val viewType = viewType(ShimmerImageCell::class.java, true)
                        sections.addAll(shimmerItems.map { Section(viewType, it, null) })
                        // The start index is the item count after adding minus the rows added; for
                        // example, 20 placeholders added to an empty adapter are reported as
                        // inserted at positions 0 through 19.
                        notifyItemRangeInserted(itemCount - shimmerItems.size, shimmerItems.size)
                    }
                } else {
                    val shimmerItems = getShimmerItems(1)
                    adapter.apply {
                        val viewType = viewType(ShimmerImageCell::class.java, true)
                        sections.addAll(shimmerItems.map { Section(viewType, it, null) })
                        notifyItemRangeInserted(itemCount - shimmerItems.size, shimmerItems.size)
                    }
                }
            }
            // On error the list is marked empty only when the data is an empty list; a null list
            // or existing rows leave the flag unchanged.
            if (resource.isError) {
                val positions = resource.data
                if (positions != null && positions.size == 0) {
                    binding?.isEmpty = true
                }
            }
        }

        // Loading and error results are ignored here; navigation happens only for a success that
        // carries an order.
        observe(viewModel.orderResponse) { order ->
            if (order.isSuccess) {
                order.data?.let { orderModel ->
                    val directions = TransactionFragmentDirections.navigateTransactionListToOrderDetails(orderModel)
                    getNavController()?.navigate(directions)
                }
            }
        }
    }
}
