/*
 * Drives the side menu screen. On view creation it fills the binding with the cached profile and
 * config balance, builds the menu entries, sizes the footer once layout is measured, and watches
 * the logout flag to move to the splash screen. registerObservers follows the wallet request,
 * toggling the loading flag and replacing the balance from wallet data. The click handlers
 * navigate or act and send tracker events. Sign-out goes through a confirmation bottom sheet whose
 * positive choice calls viewModel.signOut.
 */
package com.valdetia.passenger.fragments.sideMenu

import android.os.Bundle
import app.common.NavAnimations
import app.databinding.SideMenuFragmentBinding
import app.dialog.ContentBottomSheetDialog
import app.fragment.observe
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.StringResources
import app.ui.adapter.SectionedAdapter
import app.util.dialSupport
import app.util.observeGlobalLayoutOnce
import com.valdetia.passenger.data.model.SideMenuItem
import com.valdetia.passenger.data.model.Status
import com.valdetia.passenger.fragments.BaseFragment
import app.sidemenu.SideMenuViewModel
import io.reactivex.disposables.CompositeDisposable

class SideMenuFragment : BaseFragment<SideMenuFragmentBinding, SideMenuViewModel>() {

    val adapter: SectionedAdapter by lazy {  SectionedAdapter()}
    override fun layout() = LayoutIds.box_fragment_side_menu

    override fun onCreateView(savedInstanceState: Bundle?) {
        super.onCreateView(savedInstanceState)
        // The config LiveData's current value is read once and not observed, so if it is null here
        // the profile and balance stay unset, and later config updates are not applied by this
        // method.
        val configResource = viewModel.userRepo.configLiveData.value
        val profile = configResource?.data?.profile
        profile?.let { binding.profile = profile }
        binding.appVersion = "2.5.0"
        // Initial balance from config; a DORLENO wallet in the wallet response later overwrites
        // it.
        configResource?.data?.credit?.balance?.let { balance ->  binding.balance = balance.toLong()}

        binding.rideItem = SideMenuItem(
            DrawableIds.box_ic_empty_box,
            StringResources.box_rides_list,
            true
        )
        binding.transactionItem = SideMenuItem(
            DrawableIds.box_ic_transactions,
            StringResources.box_transactions_list,
            true
        )
        binding.favoriteAddressItem = SideMenuItem(
            DrawableIds.box_ic_favorites,
            StringResources.box_favorite_address,
            true
        )
        binding.supportItem = SideMenuItem(
            DrawableIds.box_ic_support,
            StringResources.box_warning_alert_action,
            true
        )
        binding.settingItem = SideMenuItem(
            DrawableIds.box_ic_setting,
            StringResources.box_settings,
            true
        )
        binding.signOutItem = SideMenuItem(
            DrawableIds.box_icon_signout,
            StringResources.box_signOut,
            true
        )
        // Stretch the footer space so the menu content fills the scroll view's height
        binding.root.observeGlobalLayoutOnce {
            // Example: a 1200 px scroll view and a 1000 px container give the footer 200 px. When
            // the content is already as tall or taller, extraSpace is zero or negative and the
            // footer keeps its height.
            val extraSpace = binding.viewSideMenuScrollView.measuredHeight - binding.rlContainer.measuredHeight
            if (extraSpace > 0) {
                binding.sideMenuFooterSpace.layoutParams.apply {
                    height = extraSpace
                }.also {
                    // Assigning the params back through setLayoutParams makes the view request a
                    // new layout so the new height is applied; changing the height field alone
                    // does not trigger that.
                    binding.sideMenuFooterSpace.layoutParams = it
                }
            }
        }
        // This observer is the only place in the file that navigates to the splash screen;
        // signOutItemClicked calls viewModel.signOut but does not navigate itself.
        observe(viewModel.isLogOut()) { isLogout ->
            if (isLogout) {
                navigate(
                    SideMenuDirections.actionSideMenuToSplash(),
                    NavAnimations.leftToRight)
            }
        }
    }

    override fun registerObservers() {
        observe(viewModel.walletsResponse) { resource ->
            when (resource.status) {
                Status.LOADING -> { binding.setIsLoading(true) }
                Status.SUCCESS -> {
                    resource.data?.let {
                        // The list is stored on the view model before the balance loop, so it is
                        // updated even when no DORLENO wallet exists.
                        viewModel.getWalletList().value = it
                        // Every matching wallet overwrites the balance, so the last DORLENO
                        // entry wins; with none, the config balance stays.
                        for(wallet in it) {
                            if (wallet.type == "DORLENO"){
                                binding.balance = wallet.balance
                            }
                        }
                    }
                    // Statuses other than LOADING clear the loading flag.
                    binding.setIsLoading(false)
                }
                else -> { binding.setIsLoading(false) }
            }
        }
    }

    /**
     * Each navigating handler uses the leftToRight animation and sends its tracker event after
     * navigate, with a menu category and a fixed label. profileItemClicked sends no event, and
     * settingItemClicked does nothing.
     */
    fun addressItemClicked() {
        navigate(
            SideMenuDirections.navigateSideMenuToAddress(),
            NavAnimations.leftToRight
        )
        tracker.append("menu").append("Favorite Address").appendCustomerId().send()
    }

    fun ridesItemClicked() {
        navigate(
            SideMenuDirections.navigateSideMenuToOngoing(),
            NavAnimations.leftToRight
        )
        tracker.append("menu").append("Orders").appendCustomerId().send()
    }

    fun creditItemClicked() {
        navigate(
            SideMenuDirections.navigateSideMenuToTopup(),
            NavAnimations.leftToRight
        )
        tracker.append("menu").append("Increase credit").appendCustomerId().send()
    }

    fun transactionItemClicked() {
        navigate(
            SideMenuDirections.navigateSideMenuToTransaction(),
            NavAnimations.leftToRight
        )
        tracker.append("menu").append("Transactions").appendCustomerId().send()
    }

    fun profileItemClicked() {
        navigate(
            SideMenuDirections.navigateSideMenuToProfile(),
            NavAnimations.leftToRight
        )
    }

    fun supportItemClicked() {
        // Dialing happens only when the config value, its data and its support field are all
        // non-null; the tracker event below is sent in every case.
        viewModel.userRepo.configLiveData.value?.data?.takeIf { config ->
            config.support != null
        }?.support?.apply {
            requireContext().dialSupport()
        }
        tracker.append("menu").append("Call support").appendCustomerId().send()
    }

    fun settingItemClicked() {}

    fun signOutItemClicked() {
        // Holds both button subscriptions so that a single dispose ends them together.
        val disposables = CompositeDisposable()
        // If the fragment has no context, the method returns before any dialog is built or any
        // subscription is made.
        val signOutDialog = ContentBottomSheetDialog.Builder(context ?: return)
            .title(StringResources.box_profile_logout_dialog_title)
            .description(StringResources.box_profile_logout_dialog_description)
            .descriptionImage(DrawableIds.box_common_illus_log_out)
            .positiveBtnText(StringResources.box_profile_logout_dialog_positive_button_text)
            .positiveBtnMode(2007)
            .negativeBtnText(StringResources.box_profile_logout_dialog_negative_button_text)
            .negativeBtnMode(2008)
            .showOnBuild(true)
            .showCancel(true)
            .build()
        val positiveDisposable = signOutDialog.positiveClick()?.subscribe {
            signOutDialog.dismiss()
            viewModel.signOut()
        }
        // positiveClick and negativeClick may return null; then that button gets no subscription
        // and nothing is added.
        if (positiveDisposable != null) {
            disposables.add(positiveDisposable)
        }
        val negativeDisposable =  signOutDialog.negativeClick()?.subscribe {
            signOutDialog.dismiss()
        }
        if (negativeDisposable != null) {
            disposables.add(negativeDisposable)
        }

        // Disposing on dismiss ties the click subscriptions to the sheet's lifetime, so they are
        // released however it closes.
        signOutDialog.setOnDismissListener {
            disposables.dispose()
        }
    }




}
