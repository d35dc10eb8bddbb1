/*
 * Offers edit and remove actions for one terminal of an order held in a view model shared at
 * activity scope. onViewCreated stores the terminal from the arguments, then fixes terminalIndex
 * from an "Index" argument or a lookup in the shared view model. Every later action uses that
 * stored index. Index 0 picks the origin or pickup wording and tracking events, and any other
 * index picks the destination or drop-off ones. Removing first asks for confirmation in a message
 * sheet, whose confirm button deletes through the shared view model.
 */
package com.valdetia.passenger.bottomsheet.terminalOptions

import android.os.Bundle
import android.view.View
import app.base.TargetScope
import app.databinding.TerminalOptionBottomSheetBinding
import app.resources.ColorRes2
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.StringResources
import app.solvavio.BaseOrderOptionVM
import app.solvavio.MapAndOrderSharedVM
import app.solvavio.baseOrderVM
import app.util.strRes
import com.valdetia.passenger.bottomsheet.BaseBottomSheet
import com.valdetia.passenger.bottomsheet.message.GeneralMessageBottomSheet
import com.valdetia.passenger.data.response.TerminalsItem
import com.valdetia.passenger.viewmodel.EmptyViewModel

class TerminalOptionBottomSheet :
    BaseBottomSheet<TerminalOptionBottomSheetBinding, EmptyViewModel>() {

    val sharedVM: BaseOrderOptionVM by baseOrderVM()

    /**
     * Position of this terminal in the shared order, and it is only valid after onViewCreated has
     * run.
     */
    private var terminalIndex: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val terminalItem = arguments?.getParcelable<TerminalsItem>("TERMINAL")
        binding.terminal = terminalItem
        // Must run after binding.terminal is set, because the fallback lookup reads the terminal
        // from the binding.
        terminalIndex = resolveTerminalIndex()
    }

    override fun layout(): Int = LayoutIds.box_bottomsheet_terminal_options

    override fun getViewModelScope(): TargetScope {
        return TargetScope.Activity
    }

    // Uses the passed index when valid, otherwise looks the terminal up in the shared view model.
    private fun resolveTerminalIndex(): Int {
        // A missing key gives -1. For example, Index=2 returns 2, while no Index key falls through
        // to the lookup.
        val argumentIndex = arguments?.getInt("Index", -1)
        if (argumentIndex != null && argumentIndex >= 0) return argumentIndex
        sharedVM.findTerminalIndex(binding.terminal)?.let { return it }
        // When the lookup returns null, the index becomes terminalsCount, one past the last
        // position of a zero-based list.
        return sharedVM.terminalsCount
    }

    fun editTerminal() {
        // Index 0 is tracked as the origin, and every other index as a destination.
        if (terminalIndex == 0) {
            tracker.append("Set origin").append("Change origin").appendCustomerId().send()
        } else {
            tracker.append("Set destination").append("Change destination").appendCustomerId().send()
        }
        // The sheet hides itself before the shared view model starts editing at the stored index.
        hide()
        sharedVM.editTerminalAt(terminalIndex)
        val terminal = binding.terminal
        if (terminal != null) {
            // The merchandise is copied only when the shared view model is a MapAndOrderSharedVM,
            // and other view models are left untouched.
            terminal.merchandise?.let { merchandise ->
                (sharedVM as? MapAndOrderSharedVM)?.merchandise = merchandise
            }
        }
    }

    fun deleteTerminal() {
        hide()
        sharedVM.deleteTerminalAt(terminalIndex)
    }

    fun removeTerminal() {
        val generalMessageBottomSheet = GeneralMessageBottomSheet()
        // For example, index 0 shows the pickup title and message, while index 3 shows the
        // drop-off ones.
        val title = if (terminalIndex == 0) {
            strRes(StringResources.box_remove_pickup)
        } else {
            strRes(StringResources.box_remove_drop_off)
        }
        val message = if (terminalIndex == 0) {
            strRes(StringResources.box_remove_pickup_message)
        } else {
            strRes(StringResources.box_remove_drop_off_message)
        }
        generalMessageBottomSheet.config(
            icon = DrawableIds.box_ic_circle_close,
            title = title,
            message = message,
            yesBtn = GeneralMessageBottomSheet.ButtonConfig(
                requireActivity(),
                StringResources.box_remove,
                ColorRes2.box_error_red,
                null,
                View.OnClickListener {
                    // The message sheet closes first, then deleteTerminal hides this sheet and
                    // deletes at terminalIndex.
                    generalMessageBottomSheet.hide()
                    deleteTerminal()
                },
                DrawableIds.box_bottomsheet_cancel_background_selector
            ),
            noBtn = GeneralMessageBottomSheet.ButtonConfig(
                requireActivity(),
                StringResources.box_Cancel,
                ColorRes2.box_carbon_gray,
                null,
                View.OnClickListener {
                    generalMessageBottomSheet.hide()
                },
                DrawableIds.box_bottomsheet_return_background_selector
            )
        )
        // The message sheet is shown only while this fragment is attached, because
        // parentFragmentManager throws otherwise.
        if (isAdded) {
            generalMessageBottomSheet.show(parentFragmentManager)
        }
    }
}
