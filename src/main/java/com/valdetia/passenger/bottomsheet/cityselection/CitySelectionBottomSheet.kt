/*
 * Shows a list of cities in a bottom sheet and stores the one the user taps as the order's current
 * city. The list is filled from the order repository's delivery category response, observed in
 * registerObservers. onItemClick writes the choice back to the same repository and closes the
 * sheet. reload clears the request value held by PullingGateway.
 */
package com.valdetia.passenger.bottomsheet.cityselection

import android.os.Bundle
import android.view.View
import app.base.TargetScope
import app.cells.CityView
import app.databinding.CitySelectionBottomSheetBinding
import app.emqx.ValdetiaPullingGateway as PullingGateway
import app.fragment.observe
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.ui.adapter.Section
import app.ui.adapter.SectionedAdapter
import app.ui.adapter.showShimmer
import com.valdetia.passenger.bottomsheet.BaseBottomSheet
import com.valdetia.passenger.bottomsheet.BaseBottomSheet.BottomSheetStickyViewPair
import com.valdetia.passenger.data.response.City
import com.valdetia.passenger.viewmodel.EmptyViewModel

class CitySelectionBottomSheet :
    BaseBottomSheet<CitySelectionBottomSheetBinding, EmptyViewModel>() {

    override fun getViewModelScope(): TargetScope = TargetScope.Activity
    /**
     * Built on first access of adapter. Each CityView is created with the current city as it is at
     * creation time, and with onItemClick as its tap handler.
     */
    private val adapterLazy = lazy {
        SectionedAdapter().apply {
            providers[viewType(CityView::class.java, false)] =
                SectionedAdapter.Provider { ctx -> CityView(ctx, viewModel.orderRepo.currentCity.value?.data, onItemClick) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet can be dismissed without a choice only when a current city already exists.
        // With none, the user has to tap a city, which sets it and hides the sheet.
        isCancelable = viewModel.orderRepo.currentCity.value?.data != null
    }

    val adapter: SectionedAdapter by adapterLazy

    val onItemClick: (data: City) -> Unit = {
        viewModel.orderRepo.setCurrentCity(it)
        hide()
    }

    override fun getStickyViews(): Array<BottomSheetStickyViewPair?> =
        arrayOf(BottomSheetStickyViewPair(binding.btnretry))

    override fun layout(): Int = LayoutIds.box_bottomsheet_city_selection

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            recyclerView.adapter = adapter
        }
    }

    override fun registerObservers() {
        observe(viewModel.orderRepo.deliveryCategoryResponse) {
            binding.isError = it.isError
            // INVISIBLE rather than GONE keeps the retry button's space in the layout when there
            // is no error.
            binding.btnretry.visibility = if (it.isError) View.VISIBLE else View.INVISIBLE
            if (it.isSuccess)
                it.data?.cities?.apply {
                    // Sections are cleared and rebuilt, one per city, so a repeated success does
                    // not duplicate rows. An empty city list leaves the list empty.
                    adapter.sections.clear()
                    val viewType = adapter.viewType(CityView::class.java, true)
                    adapter.sections.addAll(map { Section(viewType, it, null) })
                    adapter.notifyDataSetChanged()
                }
            if (it.isLoading)
                // While loading, three placeholder rows using the skeleton drawable are shown.
                adapter.showShimmer(3, DrawableIds.box_skeleton_order_item)
        }

    }

    fun reload() {
        // Writes null to the request held by PullingGateway's order repository, not through
        // viewModel. Any new city list reaches this sheet only through the response observer
        // above.
        PullingGateway.orderRepo.deliveryCategoryRequest.value = null
    }
}
