/*
 * Shows the user's favorite addresses in a sectioned RecyclerView, backed by a
 * FavoriteAddressListViewModel that is taken from the host activity and so outlives this fragment.
 * Each time the view is created the fragment asks that view model to reload. The observer in
 * registerObservers turns the LOADING, SUCCESS and ERROR states into shimmer rows, one section per
 * address, or the empty state. Option taps on a row come back through FavoriteAddressCell.Listener
 * and open a bottom sheet holding the chosen address.
 */
package com.valdetia.passenger.fragments.favoriteAddressList

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.cells.FavoriteAddressCell
import app.common.NavAnimations
import app.databinding.FavoriteAddressListBinding
import app.fragment.observe
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.solvavio.SharedVMDelegate
import app.ui.adapter.Section
import app.ui.adapter.SectionedAdapter
import app.ui.adapter.showShimmer
import com.valdetia.passenger.bottomsheet.favoriteAddressOption.FavoriteAddressBottomSheet
import com.valdetia.passenger.data.model.Status
import com.valdetia.passenger.data.response.FavoriteAddress
import com.valdetia.passenger.fragments.BaseFragment
import com.valdetia.passenger.viewmodel.EmptyViewModel
import kotlin.reflect.KProperty
import ui.favoriteaddresslist.FavoriteAddressListViewModel

class FavoriteAddressListFragment
    : BaseFragment<FavoriteAddressListBinding, EmptyViewModel>(), FavoriteAddressCell.Listener {

    val sharedVM by SharedViewModelDelegate(this)
    // Created once and reused for every option tap; its arguments are replaced before each show.
    val bottomSheet: FavoriteAddressBottomSheet by lazy { FavoriteAddressBottomSheet() }

    // The provider builds each FavoriteAddressCell with this fragment as its listener, which is
    // how option taps reach onItemOptionClick.
    val adapter: SectionedAdapter by lazy {
        SectionedAdapter().apply {
            providers.put(
                    viewType(FavoriteAddressCell::class.java, hasHeader = false),
                    SectionedAdapter.CellProvider { ctx ->
                        FavoriteAddressCell(ctx, this@FavoriteAddressListFragment)
                    }
            )
        }
    }

    @LayoutRes
    override fun layout(): Int = LayoutIds.box_fragment_favorite_address_list

    // A rebind transition fades the list's removed rows in the root's overlay, where the
    // RecyclerView cannot recycle them ("Scrapped or attached views may not be recycled").
    override fun shouldTransitionOnRebind(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back to this screen refreshes the list held by
        // the activity-scoped view model.
        sharedVM.reloadAddressList()
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.toolbar.setNavigationOnClickListener {
            navigateUp()
        }
    }

    fun drariZa() {
        // Passes a default-constructed FavoriteAddress, so the add-address screen is opened with a
        // new address rather than an existing one.
        getNavController()?.navigate(
                FavoriteAddressListFragmentDirections
                        .navigateAddressListToAddAddress(address = FavoriteAddress()),
                NavAnimations.leftToRight
        )
    }

    override fun registerObservers() {
        observe(sharedVM.favoriteAddressListResponse) { response ->
            when (response.status) {
                Status.LOADING -> {
                    // Twenty skeleton rows fill the list while the request is in flight.
                    adapter.showShimmer(
                            count = 20,
                            imageRes = DrawableIds.box_skeleton_transaction
                    )
                }
                Status.SUCCESS -> {
                    // A SUCCESS with null data leaves the list as it was.
                    response.data?.let { data ->
                        binding.isEmpty = data.size == 0
                        // An empty list clears any rows left from an earlier response and shows
                        // the empty state.
                        if (data.size == 0) {
                            return@let adapter.clearDataAndNotify()
                        }
                        // Sections are rebuilt from scratch on each response, so a shorter list
                        // leaves no stale rows; three addresses become three sections.
                        adapter.sections.clear()
                        val type =
                                adapter.viewType(FavoriteAddressCell::class.java, hasHeader = true)

                        val sections = data.map {
                            Section<FavoriteAddress?>(
                                    type = type, data = it, extraObject = null
                            )
                        }

                        adapter.sections.addAll(sections)
                        adapter.notifyDataSetChanged()
                    }
                }
                // Errors are shown as the empty state, and rows from an earlier load are removed.
                Status.ERROR -> {
                    binding.isEmpty = true
                    adapter.clearDataAndNotify()
                }
            }
        }
    }

    override fun onItemOptionClick(item: FavoriteAddress?) {
        bottomSheet.arguments = Bundle().apply {
            putParcelable("Address", item)
        }
        // Showing through parentFragmentManager needs an attached fragment, so taps that arrive
        // after detach are dropped.
        if (isAdded) {
            bottomSheet.show(parentFragmentManager)
        }
    }

    override fun onItemClick(item: FavoriteAddress) {

    }

    // Resolves the view model from the host activity so it is shared between fragments
    class SharedViewModelDelegate(
            private val fragment: Fragment,
    ) : SharedVMDelegate<FavoriteAddressListViewModel>() {
        override fun getValue(thisRef: Any?, property: KProperty<*>): FavoriteAddressListViewModel {
            // Throws when the fragment has no activity, so sharedVM must only be read while
            // attached; this runs on every read of the property.
            return ViewModelProvider(
                    fragment.activity ?: throw Exception("Invalid Activity")
            )
                    .get(FavoriteAddressListViewModel::class.java)
        }
    }
}
