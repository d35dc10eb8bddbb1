/*
 * Collects the cost and reason for a merchandise sale and lets the user create or edit the store
 * the sale is tied to. Navigation arguments fill in the starting state, including whether a store
 * exists and whether the store form should be open. Four text watchers keep the confirm and
 * store-edit buttons enabled only while their inputs pass the checks. Store create and edit calls
 * go to the view model, and their results come back through the LiveData observed in
 * registerObservers. Confirming hands the built Merchandise to the shared order view model and
 * navigates up.
 */
package com.valdetia.passenger.fragments.saleOfMerchandise

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.navArgs
import com.valdetia.passenger.data.model.Status
import com.valdetia.passenger.data.request.Merchandise
import com.valdetia.passenger.data.response.Store
import com.valdetia.passenger.fragments.BaseFragment
import app.common.PersianPriceFormatter
import app.common.SnackbarHelper
import app.databinding.FragmentSaleBinding
import app.fragment.observe
import app.resources.KoinHolder
import app.resources.inject
import app.resources.LayoutIds
import app.resources.StringResources
import app.solvavio.BaseOrderOptionVM
import app.solvavio.MapAndOrderSharedVM
import app.solvavio.baseOrderVM
import sale.SaleFragmentArgs
import sale.SaleViewModel
import app.util.hideKeyboard
import app.util.isValidIBAN
import app.util.isValidNationalCode
import app.util.removeThousandSeparator
import app.util.setThousandSeparatorAfterTextChanged
import app.util.strRes

internal class SaleFragment : BaseFragment<FragmentSaleBinding, SaleViewModel>() {
    val args: SaleFragmentArgs by navArgs()
    val sharedVM: BaseOrderOptionVM by baseOrderVM()
    private val notifier:SnackbarHelper by KoinHolder.koinApplication.koin.inject(mode = LazyThreadSafetyMode.NONE)
    private val priceFormatter:PersianPriceFormatter by KoinHolder.koinApplication.koin.inject(mode = LazyThreadSafetyMode.NONE)

    private fun bindArguments () {
        val storeList = args.storeList
        args.merchandise?.also {
            // A missing cost becomes "0" and a missing description becomes an empty string.
            binding.costOfMerchandise = (it.cost ?: 0).toString()
            binding.reasonOfMerchandise = it.description ?: ""
        }
        // A null store list leaves both flags false. An empty list opens the store form with no
        // store. A non-empty list shows its first store with the form closed.
        binding.hasStore = storeList?.isNotEmpty() == true
        binding.needForEdit = storeList?.isEmpty() == true
        if (storeList?.isNotEmpty() == true)
            binding.store = storeList[0]

    }

    /**
     * Each flag is written only by its own field's watcher. Each watcher combines its own result
     * with the other two flags, so the edit button is enabled only when all three are true after
     * the latest change.
     */
    private var isStoreNameFilled = false
    private var isIbanValid = false
    private var isNationalIdValid = false
    private fun initUiListeners () {
        binding.apply {
            toolbar.apply {
                setNavigationOnClickListener {
                    // While editing an existing store, back closes the form instead of leaving the
                    // screen. With no store the form cannot be closed this way, so back navigates
                    // up.
                    if (binding.needForEdit && binding.hasStore) {
                        binding.needForEdit = false
                    } else
                        navigateUp()
                }
            }
            editTextStoreName.apply {

                addTextChangedListener(object :TextWatcher{
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                    }

                    // Any non-empty name counts as filled; no other content check is made.
                    override fun afterTextChanged(editable: Editable?) {
                        if (editable?.isNotEmpty() == true) {
                            isStoreNameFilled = true
                            binding.isEnableEditButton = isIbanValid && isNationalIdValid
                        } else {
                            isStoreNameFilled = false
                            binding.isEnableEditButton = false
                        }
                    }

                })
            }
            editTextIban.apply {
                addTextChangedListener(object :TextWatcher{
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                    }

                    override fun afterTextChanged(editable: Editable?) {
                        // The literal "IR" is put in front of the typed text before validation. An
                        // empty field fails even if the validator would accept the bare prefix.
                        if (isValidIBAN("IR$editable") && editable?.isNotEmpty() == true) {
                            isIbanValid = true
                            binding.isEnableEditButton = isStoreNameFilled && isNationalIdValid
                        } else {
                            binding.isEnableEditButton = false
                            isIbanValid = false
                        }
                    }

                })

            }
            editTextNationalId.apply {
                addTextChangedListener(object :TextWatcher{
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                    }

                    override fun afterTextChanged(editable: Editable?) {
                        // An empty field is rejected whatever isValidNationalCode returns for an
                        // empty string.
                        if (isValidNationalCode("$editable") && editable?.isNotEmpty() == true) {
                            isNationalIdValid = true
                            binding.isEnableEditButton = isIbanValid && isStoreNameFilled
                        } else {
                            binding.isEnableEditButton = false
                            isNationalIdValid = false
                        }
                    }

                })
            }
            termsConditions.apply {
                setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://courier.example/policy/")))
                }
            }
            textInputEditTextSaleMerchandiseCost.apply {
                // The separator formatting is attached before the watcher below, which strips
                // separators again before parsing.
                this.setThousandSeparatorAfterTextChanged()
                addTextChangedListener(object :TextWatcher{
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                    }

                    override fun afterTextChanged(editable: Editable?) {
                        // The separator-stripped text is parsed as a Long. The button is enabled
                        // only for a non-empty value above zero, so "0" keeps it disabled.
                        binding.isEnableConfirmButton = editable?.isNotEmpty() == true && editable.toString().removeThousandSeparator().toLong() > 0
                        if (editable?.isNotEmpty() == true)
                            // The helper text is refreshed for any non-empty input, including
                            // zero. Clearing the field leaves the last helper text in place.
                            binding.textInputLayoutSaleMerchandiesCost.helperText = priceFormatter.convertToToman(editable.toString().removeThousandSeparator().toLong())
                    }

                })
            }
        }

    }

    /**
     * Builds the sale from the displayed store's id, which is null if there is no store, and from
     * the parsed cost and the reason text.
     */
    fun clickOnButtonConfirm() {
        hideKeyboard()
        val merchandise = Merchandise(
            storeId = binding.store?.id,
            cost = binding.textInputEditTextSaleMerchandiseCost.text.toString().removeThousandSeparator().toLong(),
            description = binding.textInputEditTextSaleMerchandiseReason.text.toString()
        )
        (sharedVM as? MapAndOrderSharedVM)?.merchandise = merchandise
        navigateUp()
    }
    fun clickOnButtonCreateStore() {
        hideKeyboard()
        // A new store is sent with a null id and a null third field. The store's values are read
        // straight from the three inputs, with "IR" put in front of the IBAN text to match its
        // validation.
        viewModel.createStore(
            Store(
                null,
                binding.editTextStoreName.text.toString(),
                null,
                binding.editTextNationalId.text.toString(),
                "IR" + binding.editTextIban.text
            )
        )

    }
    fun clickOnButtonEditStore() {
        hideKeyboard()
        // Same fields as create, but the id of the currently shown store is kept so the view model
        // updates that record.
        viewModel.editStore(
            Store(
                binding.store?.id,
                binding.editTextStoreName.text.toString(),
                null,
                binding.editTextNationalId.text.toString(),
                "IR" + binding.editTextIban.text
            )
        )
    }

    fun clickOnEditStore () {
        // Opening the form disables the edit button. The button comes back only after a text
        // change, when that field's watcher finds all three flags true.
        binding.isEnableEditButton = false
        binding.needForEdit = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are bound first so the initial store and edit state exist before the listeners
        // are attached.
        bindArguments()
        initUiListeners()
    }

    override fun layout(): Int = LayoutIds.box_fragment_sale

    override fun registerObservers() {
        super.registerObservers()
        // Any status other than SUCCESS or LOADING only clears the spinner, with no message shown.
        observe(viewModel.createStoreLiveData) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // A successful create marks that a store now exists, shows the returned store
                    // and closes the form, so back goes back to navigating up.
                    binding.hasStore = true
                    binding.store = resource.data
                    binding.needForEdit = false
                    binding.isLoading = false
                    notifier.showSnackbarNotify(
                        requireView(),
                        strRes(StringResources.box_create_or_edit_store_successful)
                    )
                }
                Status.LOADING -> binding.isLoading = true
                else -> {
                    binding.isLoading = false
                }
            }
        }
        observe(viewModel.editStoreLiveData) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // Unlike create, a successful edit leaves hasStore unchanged, because a store
                    // already exists.
                    binding.store = resource.data
                    binding.needForEdit = false
                    binding.isLoading = false
                    notifier.showSnackbarNotify(
                        requireView(),
                        strRes(StringResources.box_create_or_edit_store_successful)
                    )
                }
                Status.LOADING -> binding.isLoading = true
                else -> {
                    binding.isLoading = false
                }
            }


        }

    }
}
