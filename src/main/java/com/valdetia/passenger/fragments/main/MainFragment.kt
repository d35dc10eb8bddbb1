/*
 * Shows the delivery categories for the passenger's current city and routes the screen's buttons
 * to other destinations. The lazy adapter builds category cells, and onViewCreated turns on
 * loading and asks for the device location when the order repository has no city yet. Three
 * observers then drive the screen. One opens city selection when the city is in error. One binds
 * the city to the layout. One waits for both the city and the category response, then rebuilds the
 * list from them and clears loading once neither is loading.
 */
package com.valdetia.passenger.fragments.main

import android.os.Bundle
import android.view.View
import app.livedata.Transformations
import androidx.recyclerview.widget.SimpleItemAnimator
import app.cells.DeliveryCategoryCell
import app.common.AppConfig
import app.common.NavAnimations
import app.databinding.MainFragmentBinding
import app.emqx.ValdetiaPullingGateway as Repositories
import app.fragment.observe
import app.main.MainFragmentViewModel
import resources.R
import app.ui.adapter.SectionedAdapter
import app.util.changed
import app.livedata.filter
import app.livedata.combineLatestWith
import app.ui.adapter.Section
import com.valdetia.passenger.bottomsheet.cityselection.CitySelectionBottomSheet
import com.valdetia.passenger.bottomsheet.deliveryCategoryInfo.DeliveryCategoryInfoBottomSheet
import com.valdetia.passenger.data.response.DeliveryCategoriesItem
import com.valdetia.passenger.fragments.BaseFragment

class MainFragment :
    BaseFragment<MainFragmentBinding, MainFragmentViewModel>() {

    override fun layout() = R.layout.box_fragment_main

    /**
     * Only one cell provider is registered, so every row is a DeliveryCategoryCell. Each cell
     * sends selection to viewModel::changeDeliverCategory and info taps to whatever
     * onCategoryClick holds when that cell is built.
     */
    val adapter: SectionedAdapter by lazy {
        val sectionedAdapter = SectionedAdapter()
        sectionedAdapter.providers.put(
            sectionedAdapter.viewType(DeliveryCategoryCell::class.java, false),
            SectionedAdapter.SectionProvider { context ->
                DeliveryCategoryCell(context, viewModel::changeDeliverCategory, onCategoryClick)
            }
        )
        sectionedAdapter
    }

    /**
     * The isAdded guard keeps parentFragmentManager from being read while detached. A null item
     * still opens the sheet, only without the "DeliveryCategoriesItem" argument.
     */
    var onCategoryClick: ((DeliveryCategoriesItem?) -> Unit) = {
        if (this.isAdded) {
            val sheet = DeliveryCategoryInfoBottomSheet()
            if (it != null) {
                val bundle = Bundle()
                bundle.putParcelable("DeliveryCategoriesItem", it)
                sheet.arguments = bundle
            }
            sheet.show(parentFragmentManager)
        }
    }

    /**
     * The back icon depends on the nav host's own child back stack. A count of 0 hides it and 1 or
     * more shows it. With no activity or no host, visibility is left unchanged, but
     * getLoadingAssistant still runs.
     */
    fun updateBackIcon() {
        val fragment = activity?.let {
            it.supportFragmentManager.findFragmentById(
                R.id.valdetia_main_nav_host
            )
        }

        fragment?.let {
            val list = it.childFragmentManager.backStackEntryCount > 0
            binding.setBackIconVisibility(list)
        }

        viewModel.getLoadingAssistant()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loading stays on until the combined city/category observer sees neither source loading.
        setLoading(true)
        binding.isStandAlone = AppConfig.isStandAlone()
        binding.recyclerView.adapter = adapter
        // With change animations off, notifyDataSetChanged rebinds rows in place instead of
        // cross-fading them.
        val itemAnimator = binding.recyclerView.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        // Location is only requested when the repository has no city data. Failure clears the
        // request to null; success stores the location result as the new request.
        if (Repositories.orderRepo.currentCity.value?.data == null) {
            requestMyLocation(false, {
                viewModel.deliveryCategoryRequest.value = null
            }) {
                viewModel.deliveryCategoryRequest.value = it
            }
        }
        updateBackIcon()
    }


    override fun registerObservers() {
        // Errors of the current city are mapped to a constant, so the city selection opens only once
        observe(
            this,
            Transformations.distinctUntilChanged(
                Transformations.map(viewModel.currentCity.filter { it != null && it.isError }) {
                    1
                }
            )
        ) {
            // The same isAdded guard as in showCityList, because the error can arrive while the
            // fragment is detached.
            if (this.isAdded) {
                val sheet = CitySelectionBottomSheet()
                sheet.show(parentFragmentManager)
            }
        }

        observe(this, viewModel.currentCity) {
            val data = it.data
            binding.city = data
        }

        // The current city's service types from the by-city answer; the screen loads until both are in.
        observe(viewModel.currentCity.combineLatestWith(viewModel.orderRepo.deliveryCategoryResponse)) { (city, response) ->
            setLoading(city.isLoading || response.isLoading)
            // Null keys mean the city does not restrict categories, so all are shown. With keys
            // ["a"] and categories a and b, only a gets a section.
            val keys = city.data?.deliveryCategoryKeys
            val type = adapter.viewType(DeliveryCategoryCell::class.java, true)
            // Sections are rebuilt from scratch on every emission of either source, then the whole
            // list is redrawn.
            adapter.sections.clear()
            response.data?.deliveryCategories?.filter { keys == null || it.key in keys }
                ?.forEach { adapter.sections.add(Section(type, it, null)) }
            adapter.notifyDataSetChanged()
        }
    }

    fun retry() {
        run {
            setLoading(true)
            binding.error = (false)
            // Unlike onViewCreated, failure here hands the existing request LiveData to changed
            // instead of setting it to null.
            this.requestMyLocation(false, {
                changed(viewModel.deliveryCategoryRequest)
            }) {
                viewModel.deliveryCategoryRequest.value = it
            }
        }
    }

    fun selectedVehicle() {
        navController?.navigate(
            MainFragmentDirections.actionMainToMap(),
            NavAnimations.leftToRight
        )
    }

    fun navigateToProfile() {
        navController?.navigate(
            MainFragmentDirections.actionMainToSideMenu(),
            NavAnimations.bottomToTop
        )
    }

    fun showCityList() {
        if (this.isAdded) {
            val sheet = CitySelectionBottomSheet()
            sheet.show(parentFragmentManager)
        }
    }

    fun navigateToOrderList() {
        navController?.navigate(
            MainFragmentDirections.actionMainToOngoing(),
            NavAnimations.leftToRight
        )
    }


    fun setLoading(value: Boolean) {
        binding.isLoading = value
    }


    fun back() {
        activity?.onBackPressed()
    }
}
