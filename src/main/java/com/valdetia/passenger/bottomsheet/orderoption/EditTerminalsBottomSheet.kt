/*
 * Shows an order's terminals from the shared order view model, rebuilding one TerminalView2 row
 * per terminal each time the order changes. Rows that may be modified get an options icon that
 * opens a terminal options sheet carrying that terminal and its index. The sheet closes itself
 * when one or no terminal remains or when an extra destination is requested. In edit mode it also
 * closes when a gateway order event reports delivery or cancellation. Adding a destination sets a
 * shared flag instead of calling anything directly.
 */
package com.valdetia.passenger.bottomsheet.orderoption

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import app.base.TargetScope
import app.cells.TerminalView2
import app.databinding.EditTerminalsBottomSheetBinding
import app.emqx.GatewayManager
import app.fragment.observe
import app.fragment.observeNullable
import app.resources.LayoutIds
import app.resources.StringResources
import app.resources.ViewIds
import app.solvavio.OrderOptionFlags
import app.solvavio.baseOrderVM
import app.util.userRepo
import app.util.strRes
import com.valdetia.passenger.bottomsheet.BaseBottomSheet
import com.valdetia.passenger.bottomsheet.terminalOptions.TerminalOptionBottomSheet
import com.valdetia.passenger.data.response.OrderStatus
import com.valdetia.passenger.data.response.TerminalsItem
import com.valdetia.passenger.viewmodel.EmptyViewModel

class EditTerminalsBottomSheet : BaseBottomSheet<EditTerminalsBottomSheetBinding, EmptyViewModel>() {
    val sharedVM by baseOrderVM()

    override fun getViewModelScope() = TargetScope.Activity

    override fun layout() = LayoutIds.box_bottomsheet_edit_terminals

    /** Children fragments */
    private val terminalOptionSheet = lazy { TerminalOptionBottomSheet() }

    /** Set shared view models for data binding */
    override fun fillSolvaVio() {
        binding.sharedVM = sharedVM
    }

    /**
     * The lazy delegate builds the child sheet on first use, and every row then reuses that one
     * instance.
     */
    fun getTerminalOptionSheet() = terminalOptionSheet.value

    /** Edit mode flag, read once when the sheet is created */
    val isEdit = OrderOptionFlags.orderOptionIsEdit

    /** Requests an extra destination unless the configured maximum has been reached */
    fun addExtraDestination() {
        // Nothing happens if the order or its terminal list is null. With a maximum of 3, four
        // terminals give 3 < 3, which is false, so the snackbar shows; three terminals give 2 < 3
        // and the request is sent.
        sharedVM.orderData.value?.terminals?.size?.let { count ->
            val maxDestinations = userRepo.staticConfig?.maxNumberOfDestinations
                ?: 300
            if (count - 1 < maxDestinations) {
                OrderOptionFlags.addDestinationRequest.value = true
            } else {
                showSnackBar(
                    strRes(
                        StringResources.box_max_destination_error_message,
                        maxDestinations
                    )
                )
            }
        }
    }

    override fun onViewCreated(bottomSheetView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(bottomSheetView, savedInstanceState)
    }

    override fun registerObservers() {
        observe(sharedVM.orderData) {
            val terminals = it?.terminals
            // Old rows are cleared so that each emission does not stack duplicate rows.
            binding.terminalItems.removeAllViews()
            terminals?.forEachIndexed { index, terminal ->
                val canModifyTerminal = sharedVM.canModifyTerminal(index, terminal)
                context?.let { ctx ->
                    TerminalView2(ctx).apply {
                        // The third argument is true only for the last terminal, and the index is
                        // passed zero-based.
                        TerminalView2.setTerminal(
                            this,
                            terminal,
                            index + 1 == terminals.size,
                            index
                        )

                        this@EditTerminalsBottomSheet.binding.terminalItems.addView(this)

                        findViewById<View>(ViewIds.ivOptions).apply {
                            isVisible = canModifyTerminal

                            // A hidden icon gets no click listener.
                            if (canModifyTerminal) setOnClickListener {
                                openTerminalOptions(terminal, index, this@EditTerminalsBottomSheet, it)
                            }
                        }
                    }
                }
            }
            // A null list counts as zero, so it closes the sheet as well.
            if ((terminals?.size ?: 0) <= 1) {
                hide()
            }
        }

        // This also fires for a request sent by addExtraDestination, so asking for a destination
        // always closes this sheet.
        observe(OrderOptionFlags.addDestinationRequest) { if(it == true) { hide() } }

        // isEdit is read once when the sheet is constructed, so the gateway observer is registered
        // only if edit mode was on at that time.
        if (isEdit) {
            observeNullable(GatewayManager.orderEvents) { order ->
                if (order?.status == OrderStatus.DELIVERED || order?.status == OrderStatus.CANCELLED) {
                    hide()
                }
            }
        }
    }

    /** Open options menu for selected terminal*/
    private fun openTerminalOptions(
        terminal: TerminalsItem?,
        index: Int,
        editTerminalsBottomSheet: EditTerminalsBottomSheet,
        view: View?
    ) {
        Log.d("DEBUG", "TerminalType:${terminal!!.type}")
        val arguments = Bundle()
        // Because the options sheet instance is reused, these arguments replace the ones set for
        // any previously chosen terminal.
        arguments.putParcelable("TERMINAL", terminal)
        arguments.putInt("Index", index)

        editTerminalsBottomSheet.getTerminalOptionSheet().setArguments(arguments)
        // parentFragmentManager is only available while this fragment is added, so show is skipped
        // when it is detached.
        if (isAdded) editTerminalsBottomSheet.getTerminalOptionSheet().show(parentFragmentManager)
    }
}
