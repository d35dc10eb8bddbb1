/*
 * Shows a bottom sheet listing the terminals passed in the "DROP_OF_TERMINAL_LIST" argument, one
 * TerminalView cell per terminal, with a sticky footer. Each cell gets the callback, which opens a
 * TerminalDetailsBottomSheet for the chosen terminal.
 */
package com.valdetia.passenger.bottomsheet.dropOfList

import app.ui.adapter.Section
import app.ui.adapter.SectionedAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import com.valdetia.passenger.bottomsheet.BaseBottomSheet
import com.valdetia.passenger.bottomsheet.terminalDetails.TerminalDetailsBottomSheet
import com.valdetia.passenger.data.response.TerminalsItem
import com.valdetia.passenger.view.cell.TerminalView
import app.databinding.DropOfTerminalListBottomSheetBinding
import app.resources.LayoutIds

class DropOfTerminalListBottomSheet constructor() : BaseBottomSheet<DropOfTerminalListBottomSheetBinding, DropOfTerminalListBottomSheetVM>() {

    /**
     * The isAdded check skips opening the details sheet once this sheet is detached, when
     * parentFragmentManager would throw.
     */
    var callback: (TerminalsItem) -> Unit = { list: TerminalsItem ->
        if (isAdded) {
            TerminalDetailsBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable("TERMINAL", list)
                }
            }.show(parentFragmentManager)
        }
    }

    override fun getStickyViews(): Array<BaseBottomSheet.BottomSheetStickyViewPair> {
        return arrayOf(
            BaseBottomSheet.BottomSheetStickyViewPair(binding.footer)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        // A missing argument yields null, so both blocks below are skipped: the list stays empty
        // and isDropOffList stays true.
        val terminalsList = arguments?.getParcelableArrayList<TerminalsItem>("DROP_OF_TERMINAL_LIST")
        binding.isDropOffList = true

        // Any pick-up terminal in the list means this is not a drop-off list
        terminalsList?.let {
            // For example, three drop-off items and one pick-up item set the flag to false and
            // still produce four sections.
            it.forEach { item ->
                if (item.isPickUpTerminalType())
                    binding.isDropOffList = false
            }
        }

        terminalsList?.let { list ->
            adapter.sections.clear()
            val terminalViewType = adapter.viewType(TerminalView::class.java, true)
            adapter.sections.addAll(list.map {
                Section(terminalViewType, it, null)
            })

            // Sections are mutated directly, so the adapter must be told to redraw.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The adapter is built on first access and registers a provider that passes callback into
     * every TerminalView it creates.
     */
    val adapter: SectionedAdapter by lazy {
        SectionedAdapter().apply {
            providers[viewType(TerminalView::class.java, false)] =
                SectionedAdapter.SectionProvider { ctx: Context ->
                    TerminalView(ctx, callback)
                }
        }
    }

    override fun layout(): Int = LayoutIds.box_bottomsheet_drop_of_terminal_list
}
