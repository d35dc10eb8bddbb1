/*
 * Debug bottom sheet for editing the server URL and proxy kept in SessionPrefs, which is resolved
 * lazily from the root Koin scope. The fields are filled when the view is created. Submit saves
 * both back, passes the URL to the constructor's callback and calls hide().
 */
package com.valdetia.passenger.bottomsheet.helper

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.resources.KoinHolder
import app.R
import com.valdetia.passenger.bottomsheet.BaseBottomSheet
import app.databinding.BottomSheetSelectEnvironmentBinding
import app.common.ServerConfig
import app.common.SessionPrefs

typealias DataBinding = BottomSheetSelectEnvironmentBinding
typealias ViewModel = SelectEnvironmentBottomSheetVM

class SelectEnvironmentBottomSheet(private val callBack: (url: String) -> Unit) : BaseBottomSheet<DataBinding, ViewModel>() {

    override fun getStickyViews(): Array<out BottomSheetStickyViewPair?>? =
        arrayOf(
            BottomSheetStickyViewPair(binding.footer)
        )

    // Root Koin scope is taken at construction, the instance is resolved on first use
    private val environmentSettings: SessionPrefs by KoinHolder.koinApplication.koin._scopeRegistry.rootScope.let { rootScope ->
        lazy(LazyThreadSafetyMode.NONE) { rootScope.get<SessionPrefs>() }
    }

    @LayoutRes override fun layout(): Int = R.layout.box_bottomsheet_select_environment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside touches do not dismiss it, so it stays open until code such as
        // submit hides it.
        isCancelable = false
        setUrl(ServerConfig.selectedUrlInDebugMode)
        // Runs after setUrl, so the stored URL replaces the debug-mode one in the field.
        binding.edtUrl.setText(environmentSettings.environmentUrl)
        if (!environmentSettings.proxy.isNullOrBlank()) {
            binding.edtProxy.setText(environmentSettings.proxy)
        }
    }

    fun setUrl(url: String) {
        binding.edtUrl.setText(url)
    }

    fun submit() {
        val serverUrl = binding.edtUrl.text.toString()
        with(environmentSettings) {
            environmentUrl = serverUrl
            // The proxy text is saved even when empty.
            proxy = binding.edtProxy.text.toString()
        }
        callBack(serverUrl)
        hide()
    }
}
