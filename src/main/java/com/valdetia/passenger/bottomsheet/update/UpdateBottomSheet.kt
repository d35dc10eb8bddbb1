/*
 * Shows app version data in a bottom sheet that the user cannot cancel. newInstance puts the data
 * into the arguments, and onViewCreated copies it into the view model. Each layout change forces
 * the sheet to the expanded state and registers a callback that snaps it back whenever it leaves
 * that state. The buttons open the new app URL, or they dismiss the sheet. When isForce is true,
 * cancelling finishes the whole activity instead.
 */
package com.valdetia.passenger.bottomsheet.update

import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import app.databinding.UpdateBottomSheetBinding
import app.resources.LayoutIds
import app.resources.StringResources
import app.util.openAsChromeTab
import app.util.strRes
import app.version.VersionViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valdetia.passenger.bottomsheet.BaseBottomSheet
import com.valdetia.passenger.data.response.CheckVersionData

class UpdateBottomSheet : BaseBottomSheet<UpdateBottomSheetBinding, VersionViewModel>() {

    /**
     * Runs from onDestroy, and the default does nothing.
     */
    var onDestroyListener: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside no longer dismiss the sheet, so only the buttons close it.
        isCancelable = false
    }

    companion object {
        /**
         * The data may be null, and it is then stored as a null extra.
         */
        fun newInstance(data: CheckVersionData?): UpdateBottomSheet {
            val frg = UpdateBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable("UpdateBottomSheetVersionDataExtra", data)
            frg.arguments = bundle
            return frg
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onDestroyListener.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { arg ->
            viewModel.versionData.value = arg.getParcelable("UpdateBottomSheetVersionDataExtra")
        }
    }

    override fun layout(): Int = LayoutIds.box_bottomsheet_update

    /**
     * Returning true opts into the base class's global layout handling.
     */
    override fun shouldAddGlobalLayoutListener(): Boolean = true

    private val expandedCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // Keeps the sheet pinned in the expanded state.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState != BottomSheetBehavior.STATE_EXPANDED){
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override fun onGlobalLayoutChanged() {
        super.onGlobalLayoutChanged()
        bottomSheetBehavior?.let { behavior ->
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Removing before adding keeps repeated layout passes from stacking duplicate
            // callbacks.
            behavior.removeBottomSheetCallback(expandedCallback)
            behavior.addBottomSheetCallback(expandedCallback)
            behavior.isFitToContents = true
            behavior.halfExpandedRatio = 0.99f
            // For example, a measured root height of 1000 px gives a peek height of 950 px.
            behavior.peekHeight = (binding.root.measuredHeight * 0.95F).toInt()
        }
    }

    fun onUpdateButtonClick() {
        val url = viewModel.versionData.value?.nextAppUrl
        // A null or invalid URL shows a snackbar and does not open a tab.
        if (url != null && URLUtil.isValidUrl(url)) openAsChromeTab(url) else {
            showSnackBar(strRes(StringResources.box_url_not_valid))
        }
    }

    fun closeClick() {
        // Allows dismissal even after the fragment's state has been saved.
        dismissAllowingStateLoss()
    }

    fun cancel() {
        // A null value for isForce counts as not forced, so the sheet is only dismissed.
        if (viewModel.isForce.value == true){
            activity?.finish()
        } else {
            dismissAllowingStateLoss()
        }
    }
}
