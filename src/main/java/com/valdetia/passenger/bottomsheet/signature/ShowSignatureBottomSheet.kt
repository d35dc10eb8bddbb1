/*
 * Shows a terminal's signature in a bottom sheet with a fixed footer, binding the TerminalsItem
 * passed under the "TERMINAL" argument to the layout.
 */
package com.valdetia.passenger.bottomsheet.signature

import android.os.Bundle
import android.view.View
import app.databinding.BoxBottomsheetShowSignatureBinding
import resources.R
import com.valdetia.passenger.bottomsheet.BaseBottomSheet
import com.valdetia.passenger.bottomsheet.BaseBottomSheet.FooterItem
import com.valdetia.passenger.data.response.TerminalsItem

class ShowSignatureBottomSheet : BaseBottomSheet<BoxBottomsheetShowSignatureBinding, ShowSignatureBottomSheetVM>() {

    override fun getStickyViews(): Array<FooterItem> =
        arrayOf(FooterItem(binding.footer))

    override fun layout(): Int {
        return R.layout.box_bottomsheet_show_signature
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Yields null when arguments or that key are missing, and binding then receives null.
        val terminal = arguments?.getParcelable<TerminalsItem>("TERMINAL")
        binding.terminal = terminal
    }
}
