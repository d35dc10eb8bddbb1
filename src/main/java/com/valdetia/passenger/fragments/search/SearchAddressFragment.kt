/*
 * Bottom-sheet screen where the passenger types or speaks an address to pick an origin or a
 * destination, chosen by args.isForDestination. Every text change goes to the view model, and the
 * prediction observer fills the result list: shimmer placeholders while loading, then a title row
 * plus result rows. An empty result for a short query falls back to favorite addresses and common
 * locations. A tapped row reaches callback, which stores the location in the activity-scoped
 * shared view model and navigates up. Voice search starts a recognizer under request code 100, and
 * onActivityResult puts the first result into the field.
 */
package com.valdetia.passenger.fragments.search

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.cells.FavoriteAddressView
import app.cells.SearchResultCell
import app.cells.SearchResultCellModel
import app.cells.SearchResultTitleCell
import app.cells.ShimmerImageCell
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.valdetia.passenger.bottomsheet.BaseBottomSheet
import com.valdetia.passenger.data.model.Location
import com.valdetia.passenger.data.model.SearchFieldOptions
import com.valdetia.passenger.data.model.Status
import app.solvavio.SearchAndMapSharedVM
import app.solvavio.SharedVMDelegate
import app.common.SnackbarHelper
import app.databinding.SearchAddressFragmentBinding
import app.geo.GeoSearchItem
import app.fragment.observe
import app.ui.adapter.Section
import app.ui.adapter.SectionedAdapter
import app.resources.DrawableIds
import app.resources.KoinHolder
import app.resources.LayoutIds
import app.resources.StringResources
import searchaddress.SearchAddressArgs
import app.search.SearchAddressViewModel
import app.util.hideKeyboard
import app.util.showKeyboard
import app.util.strRes
import java.text.NumberFormat
import kotlin.reflect.KProperty

class SearchAddressFragment : BaseBottomSheet<SearchAddressFragmentBinding, SearchAddressViewModel>() {

    /**
     * Looks up the view model through the hosting activity's ViewModelProvider on each access, so
     * every fragment in the same activity shares one instance. Throws when the fragment has no
     * activity, so it must only be read while attached.
     */
    private val sharedViewModelDelegate: SharedVMDelegate<SearchAndMapSharedVM> =
        object : SharedVMDelegate<SearchAndMapSharedVM>() {
            override fun getValue(thisRef: Any?, property: KProperty<*>): SearchAndMapSharedVM {
                return activity?.let {
                    ViewModelProvider(it).get(SearchAndMapSharedVM::class.java)
                } ?: throw Exception("Invalid Activity")
            }
        }
    private val searchAndMapSharedVM: SearchAndMapSharedVM by sharedViewModelDelegate

    val args: SearchAddressArgs by navArgs()

    /**
     * Resolved from the Koin root scope on first use. LazyThreadSafetyMode.NONE adds no locking;
     * here it is only read in the catch of requestSpeechToText, which runs from a click listener.
     */
    private val snackbarHelper: SnackbarHelper by KoinHolder.koinApplication.koin._scopeRegistry.rootScope.let { rootScope ->
        lazy(LazyThreadSafetyMode.NONE) {
            rootScope.get<SnackbarHelper>(SnackbarHelper::class, null, null)
        }
    }
    /**
     * Model for the title row placed above search results; it is built lazily because strRes needs
     * an attached fragment.
     */
    private val searchResultSection by lazy {
        SearchResultCellModel(
            strRes(StringResources.box_search_result_title),
            true,
            strRes(StringResources.box_default_search_engin_name)
        )
    }
    /**
     * Model for the title row placed above common-location suggestions; it is passed false and an
     * empty string where searchResultSection passes true and an engine name.
     */
    private val suggestLocationSection by lazy {
        SearchResultCellModel(
            strRes(StringResources.box_suggest_location_title),
            false,
            ""
        )
    }
    /**
     * Registers a factory for each of the two row types. Each SearchResultCell is given callback,
     * which is how a tap on a result reaches the selection logic.
     */
    val adapter by lazy {
        SectionedAdapter().apply {
            providers.put(viewType(SearchResultTitleCell::class.java, false), SectionedAdapter.SectionProvider {
                SearchResultTitleCell(it)
            })
            providers.put(viewType(SearchResultCell::class.java, false), SectionedAdapter.SectionProvider {
                SearchResultCell(it, callback)
            })
        }
    }

    /**
     * Separate adapter for favorite addresses; its rows also receive callback, so picking a
     * favorite follows the same path as picking a search result.
     */
    val favoriteAdapter by lazy {
        SectionedAdapter().apply {
            providers.put(viewType(FavoriteAddressView::class.java, false), SectionedAdapter.SectionProvider {
                FavoriteAddressView(it,callback)
            })
        }
    }

    override fun layout() = LayoutIds.box_fragment_search_address

    // A rebind transition fades the result list's removed rows in the root's overlay, where the
    // RecyclerView cannot recycle them ("Scrapped or attached views may not be recycled").
    override fun isRebindEnabled(): Boolean = false

    override fun onSheetHidden() {
        super.onSheetHidden()
    }

    override fun shouldUseKeyboardPadding() = true

    override fun shouldDim() = false

    /**
     * Hint and field options depend on args, so they are bound here before onViewCreated wires the
     * listeners.
     */
    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)
        binding.fieldOptions = createSearchFieldOptions()
    }

    override fun onResume() {
        super.onResume()
        disableDragging()
    }

    /**
     * setLocation runs first so the view model has the starting location before any text is typed.
     * The keyboard is requested 300 ms later on the main looper.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setLocation(args.location)

        Handler(Looper.getMainLooper()).postDelayed({
            binding.edtSearch.editText.showKeyboard()
        }, 300L)
        setupListeners()
        checkGooglePlayService()

        setupStartIconAndTitle()
        binding.recyclerView.adapter = adapter
        binding.favoriteRecyclerView.adapter = favoriteAdapter
        binding.notFoundMessage = strRes(StringResources.box_no_data_Found_body, NumberFormat.getIntegerInstance().format(996000))
        // Dragging is also disabled in onResume, so the sheet stays fixed after a return from the
        // speech recognizer.
        disableDragging()
    }

    override fun registerObservers() {
        // isLoading is updated for every status. Statuses other than LOADING and SUCCESS change
        // nothing else, so the list keeps its current rows.
        observe(viewModel.prediction) { result ->
            binding.isLoading = result.isLoading
            when (result.status) {
                Status.LOADING -> {
                    // An empty list gets 20 shimmer rows. Otherwise a single shimmer row is
                    // appended under the existing rows; with 5 rows the new one lands at index 5,
                    // because itemCount - 1 = 5. Both inserts assume itemCount equals
                    // sections.size.
                    if (adapter.sections.size == 0) {
                        val size = 20
                        val shimmerData = getShimmerItems(size)
                        val viewType = adapter.viewType(ShimmerImageCell::class.java, true)
                        adapter.sections.addAll(shimmerData.map {
                            Section(
                                viewType,
                                it,
                                null
                            )
                        })
                        adapter.notifyItemRangeInserted(adapter.itemCount - shimmerData.size, shimmerData.size)
                    } else {
                        val shimmerData = getShimmerItems(1)
                        val viewType = adapter.viewType(ShimmerImageCell::class.java, true)
                        adapter.sections.addAll(shimmerData.map {
                            Section(
                                viewType,
                                it,
                                null
                            )
                        })
                        adapter.notifyItemRangeInserted(adapter.itemCount - shimmerData.size, shimmerData.size)
                    }
                }
                Status.SUCCESS -> {
                    showSearchResults(result.data)
                }
                else -> {
                }
            }
        }

        // A null or empty list is ignored, so current rows stay until a non-empty list arrives.
        observe(viewModel.commonLocation) {
            if (!it.isNullOrEmpty()) {
                showLocationSections(it)
            }
        }
    }

    /**
     * Only a non-null location is stored, closes the keyboard and leaves the screen. The tracker
     * event is sent for every tap, including a null one, and its first label depends on whether a
     * destination is being set.
     */
    var callback: ((Location?) -> Unit) = {
        if (it != null) {
            searchAndMapSharedVM.selectedLocation = it
            binding.edtSearch.hideKeyboard()
            navigateUp()
        }
        if (!args.isForDestination) {
            tracker.append("Set origin")
                .append("Tap on search")
                .append("Tap on result")
                .appendCustomerId()
                .send()
        } else {
            tracker.append("Set destination")
                .append("Tap on search")
                .append("Tap on result")
                .appendCustomerId()
                .send()
        }
    }

    private fun checkGooglePlayService() {
        // True only when Play services reports SUCCESS; any other ConnectionResult code counts as
        // unavailable.
        binding.hasGooglePlayService = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS
    }

    private fun setupListeners() {
        // The end icon has two roles that follow the text: with no text it starts voice search,
        // and with text it clears the field. afterTextChanged swaps the icon to match.
        binding.edtSearch.setOnEndIconClickListener { v ->
            if (binding.edtSearch.getText().isNullOrEmpty()) {
                onVoiceSearchClicked()
            } else {
                clearSearchText()
            }
        }

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit, including clearing the field, is forwarded, so the view model always
                // sees the current query.
                viewModel.onInputTextChanged("$s")
                if (s.isNullOrEmpty()) {
                    binding.edtSearch.setEndIcon(
                        ContextCompat.getDrawable(requireContext(),
                            DrawableIds.box_ic_voice_microphone
                        ))
                } else {
                    binding.edtSearch.setEndIcon(
                        ContextCompat.getDrawable(requireContext(),
                            DrawableIds.box_uikit_ic_close
                        ))
                }
            }
        })
        binding.toolbar.setNavigationOnClickListener { navigateUp() }
    }
    /**
     * Launches speech recognition before sending the tracker event, so the event is sent even when
     * launching fails and a snackbar is shown.
     */
    private fun onVoiceSearchClicked() {
        requestSpeechToText()
        if (!args.isForDestination) {
            tracker.append("Set origin")
                .append("Tap on search")
                .append("Tap on voice search")
                .appendCustomerId()
                .send()
        } else {
            tracker.append("Set destination")
                .append("Tap on search")
                .append("Tap on voice search")
                .appendCustomerId()
                .send()
        }
    }

    /**
     * The start icon and toolbar title are picked from the same flag that picks the hint in
     * createSearchFieldOptions.
     */
    private fun setupStartIconAndTitle() {
        if (args.isForDestination) {
            binding.edtSearch.setStartIcon(
                ContextCompat.getDrawable(requireContext(),
                    DrawableIds.box_ic_inputbar_destination
                ))
            binding.toolbar.title = strRes(StringResources.box_destination)
        } else {
            binding.edtSearch.setStartIcon(
                ContextCompat.getDrawable(requireContext(),
                    DrawableIds.box_ic_inputbar_origin
                ))
            binding.toolbar.title = strRes(StringResources.box_origin)
        }
    }

    private fun createSearchFieldOptions(): SearchFieldOptions {
        return SearchFieldOptions(
            6,
            true,
            if (args.isForDestination) {
                getString(StringResources.box_search_destination)
            } else {
                getString(StringResources.box_search_source)
            }
        )
    }

    /**
     * Re-reads the latest commonLocation value, so the suggestions can be shown again after
     * results are cleared, without waiting for a new emission.
     */
    private fun showCommonLocations() {
        viewModel.commonLocation.value?.let {
            if (!it.isNullOrEmpty()) {
                showLocationSections(ArrayList(it))
            }
        }
    }

    /**
     * Replaces the whole list with a suggestion title followed by the given rows. With 4 locations
     * there are 5 sections, and the range starts at 5 - 4 = 1, skipping the title row.
     */
    private fun showLocationSections(list: List<GeoSearchItem?>) {

            adapter.clearDataAndNotify()
            if (!list.isNullOrEmpty()) {
                adapter.sections.add(
                    Section(adapter.viewType(SearchResultTitleCell::class.java, true), suggestLocationSection, null)
                )
                val viewType = adapter.viewType(SearchResultCell::class.java, true)
                adapter.sections.addAll(
                    list.map { Section(viewType, it, null) }
                )
                adapter.notifyItemRangeChanged(adapter.itemCount - list.size, adapter.itemCount)
        }
    }

    /**
     * Reads the current config value once instead of observing it. A missing or unsuccessful
     * config gives an empty favorites list, and the adapter is fully reset each time.
     */
    private fun showFavoriteAddresses() {
            val config = viewModel.userRepo.configLiveData.value?.let {
                binding.isLoading = it.isLoading
                if (it.isSuccess) it.data else null
            }
            val listFavoriteAddress = config?.favoriteAddresses ?: arrayListOf()
            favoriteAdapter.sections.clear()
            val viewType = favoriteAdapter.viewType(FavoriteAddressView::class.java,true)
            favoriteAdapter.sections.addAll(listFavoriteAddress.map { Section(viewType,it,null) })
            favoriteAdapter.notifyDataSetChanged()
    }

    /**
     * Null data only sets the two flags and leaves the list unchanged. A non-empty list replaces
     * the rows with a result title plus one row per item.
     */
    private fun showSearchResults(data: List<GeoSearchItem>?) {
        binding.showSearch = !data.isNullOrEmpty()
        binding.showNotFoundView = data.isNullOrEmpty()


            data?.let { list ->
                if (list.isNotEmpty()) {
                    adapter.clearDataAndNotify()
                    adapter.sections.add(
                        Section(adapter.viewType(SearchResultTitleCell::class.java, true), searchResultSection, null)
                    )
                    val viewType = adapter.viewType(SearchResultCell::class.java, true)
                    adapter.sections.addAll(
                        list.map { Section(viewType, it, null) }
                    )
                    adapter.notifyItemRangeChanged(adapter.itemCount - list.size, adapter.itemCount)
                } else {
                    // A "not found" view is shown only for a typed query longer than two characters
                    if (binding.edtSearch.getText().isNullOrEmpty() || binding.edtSearch.getText().isNullOrBlank() || binding.edtSearch.getText()!!.length < 3) {
                        binding.showNotFoundView = false
                        if (adapter.sections.size > 0) {
                            adapter.clearDataAndNotify()
                        }
                        showFavoriteAddresses()
                        showCommonLocations()
                    } else {
                        binding.showNotFoundView = true
                    }
                }
            }

    }

    /**
     * Any exception while building or launching the intent, such as ActivityNotFoundException when
     * no recognizer is installed, ends in an error snackbar instead of a crash.
     */
    fun requestSpeechToText() {
        try {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fa-IR")
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech recognition demo")
            // Request code 100 must match the branch in onActivityResult.
            startActivityForResult(intent, 100)
        } catch (e: Exception) {
            snackbarHelper.showSnackbarError(requireView(),
                strRes(StringResources.box_speech_recognition_error)
            )
        }
    }

    /**
     * Only the first recognition result is used. The cursor is moved to its end so typing
     * continues after the spoken text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            100 -> if (resultCode == RESULT_OK && data != null) {
                val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                if (result != null && result.isNotEmpty()) {
                    viewModel.onInputTextChanged(result[0])
                    binding.edtSearch.setText(result[0])
                    binding.edtSearch.editText.setSelection(result[0].length)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Relies on the text watcher from setupListeners to forward the cleared query and to restore
     * the microphone icon.
     */
    private fun clearSearchText() {
        binding.edtSearch.setText(null)
    }

    companion object
}
