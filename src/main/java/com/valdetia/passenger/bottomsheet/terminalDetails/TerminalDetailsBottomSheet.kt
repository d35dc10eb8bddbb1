/*
 * Shows the details of one terminal read from the fragment arguments under "TERMINAL" and stored
 * on the binding. Its later actions read the terminal back from the binding, so they act on
 * whatever onViewCreated stored there. Those actions dial the terminal's contact number or open a
 * signature sheet for the same terminal.
 */
package com.valdetia.passenger.bottomsheet.terminalDetails

import android.os.Bundle
import android.view.View
import app.common.callOnNumber
import app.common.safeLet
import app.databinding.TerminalDetailsBottomSheetBinding
import app.resources.LayoutIds
import com.valdetia.passenger.bottomsheet.BaseBottomSheet
import com.valdetia.passenger.bottomsheet.signature.ShowSignatureBottomSheet
import com.valdetia.passenger.data.response.TerminalsItem

class TerminalDetailsBottomSheet :
    BaseBottomSheet<TerminalDetailsBottomSheetBinding, TerminalDetailsBottomSheetVM>() {

    override fun getStickyViews(): Array<BaseBottomSheet.FooterItem> {
            return arrayOf(BaseBottomSheet.FooterItem(binding.footer))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Yields null when there are no arguments or no "TERMINAL" entry, and the binding then
        // holds null.
        val terminalItem = arguments?.getParcelable<TerminalsItem>("TERMINAL")
        binding.terminal = terminalItem
    }

    fun callTerminal() {
        // Reads the phone number from the binding, so a null terminal or number leaves nothing to
        // dial.
        safeLet(activity, binding.terminal?.contactPhoneNumber) { activity, phone ->
            callOnNumber(phone, activity)
        }
    }

    fun showSignature() {
        // The parentFragmentManager property throws when the fragment is not attached, so nothing
        // is shown once it is detached.
        if (isAdded) {
            val frt = ShowSignatureBottomSheet()
            val bundle = Bundle()
            // Passes the terminal on under the same "TERMINAL" key that onViewCreated reads.
            bundle.putParcelable("TERMINAL", binding.terminal)
            frt.arguments = bundle
            frt.show(parentFragmentManager)
        }
    }

    override fun layout(): Int = LayoutIds.box_bottomsheet_terminal_details
}
