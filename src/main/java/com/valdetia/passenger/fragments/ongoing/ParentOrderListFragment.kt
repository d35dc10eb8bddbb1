/*
 * Hosts a three-tab pager of order lists (current, successful, unsuccessful) and reacts to live
 * order events. The view is built in this order: pager and tab setup, tab styling, then a one-time
 * pass over the navigation args. That pass selects a tab after a delay and may jump straight to
 * tracking for a just-created order. Observers on the gateway's single order event reload every
 * list and route to tracking, rating or a cancellation sheet. A pending-orders observer keeps
 * pendingOrderExists current, so an ACCEPTED event opens tracking only when exactly one pending
 * order was listed.
 */
package com.valdetia.passenger.fragments.ongoing

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.navArgs
import app.common.AppConfig
import app.common.DensityUtils
import app.common.NavAnimations
import app.databinding.ParentOrderListBinding
import app.emqx.GatewayManager
import app.fragment.observe
import app.fragment.observeNullable
import app.order.args.ParentOrderListFragmentArgs
import app.resources.ColorRes2
import app.resources.DrawableIds
import app.resources.FontResIds
import app.resources.LayoutIds
import app.resources.StringResources
import app.ui.adapter.OrderListPagerAdapter
import app.util.strRes
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valdetia.passenger.bottomsheet.message.GeneralMessageBottomSheet
import com.valdetia.passenger.data.response.ExperimentType
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.OrderStatus
import com.valdetia.passenger.fragments.BaseFragment

class ParentOrderListFragment : BaseFragment<ParentOrderListBinding, ParentOrderListFragmentVM>() {

    /**
     * True only when the last successful pending-orders result held exactly one order and that
     * order's status is PENDING; the order event observer reads it before opening tracking.
     */
    var pendingOrderExists = false

    val args: ParentOrderListFragmentArgs by navArgs()
    /**
     * Set by applyInitialTab; once true, later onViewCreated calls skip tab selection and tracking
     * navigation, so the args act at most once per fragment instance.
     */
    var argsConsumed = false
    /**
     * Last order value taken from the gateway event stream; registerObservers compares against it
     * to catch a value that changed while nothing was observing.
     */
    private var currentOrder: OrderResponseModel? = null

    override fun layout() = LayoutIds.box_fragment_parent_order_list

    public override fun onBackPressed() {
        super.onBackPressed()
        activity?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Lists are reloaded on every resume, so returning from tracking or rating shows fresh
        // data.
        viewModel.reloadOngoingFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.isStandAlone = AppConfig.isStandAlone()

        // ViewPager setup
        binding.viewPager.adapter = OrderListPagerAdapter(this)
        // Keeps every page alive; 3 is used only when the adapter is null.
        binding.viewPager.offscreenPageLimit = binding.viewPager.adapter?.itemCount ?: 3

        // Link TabLayout to ViewPager
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = strRes(StringResources.box_current)
                1 -> tab.text = strRes(StringResources.box_successful)
                else -> tab.text = strRes(StringResources.box_unsuccessful)
            }
        }.attach()

        // Apply font
        val tabStrip = binding.tabs.getChildAt(0) as ViewGroup
        // Assumes the TabLayout's first child is a ViewGroup of tab views; the casts throw if that
        // layout differs.
        for (i in 0 until tabStrip.childCount) {
            val tabView = tabStrip.getChildAt(i) as ViewGroup
            for (j in 0 until tabView.childCount) {
                val child = tabView.getChildAt(j)
                if (child is TextView) {
                    child.typeface = ResourcesCompat.getFont(tabStrip.context, FontResIds.iran_sans_x_medium)
                }
            }
        }

        // 25 dp goes on each side, so neighbouring tabs end up 50 dp apart.
        setTabMargins(binding.tabs, 25)

        if (!argsConsumed) {
            // Tab selection runs 200 ms later, not now, and argsConsumed turns true only when it
            // does, so the tracking check below still runs on this pass.
            Handler().postDelayed({ applyInitialTab() }, 200)

            // Check if we should navigate to tracking
            val createdOrder = args.createdOrder
            if (createdOrder != null) {
                if (createdOrder.status == OrderStatus.PENDING) {
                    // A PENDING order needs the waiting experiment flag plus either zero ongoing
                    // orders or forceToTracking; an ACCEPTED order skips the flag check.
                    if (ExperimentType.Waiting.navigateToWaiting && (viewModel.getOngoingOrdersCount() == 0 || args.forceToTracking)) {
                        navigateToTracking(createdOrder)
                    }
                } else if (createdOrder.status == OrderStatus.ACCEPTED) {
                    if (viewModel.getOngoingOrdersCount() == 0 || args.forceToTracking) {
                        navigateToTracking(createdOrder)
                    }
                }
            }
        }
    }

    private fun applyInitialTab() {
        val tabType = args.tabType
        argsConsumed = true
        // Maps tabType to a page index: "delivered" gives 1, "cancelled" gives 2, anything else,
        // null included, gives 0.
        binding.viewPager?.currentItem = when (tabType) {
            "delivered" -> 1
            "cancelled" -> 2
            else -> 0
        }
    }

    override fun registerObservers() {
        // Each emission, null included, is stored and triggers a full reload before the status
        // branches; a null event only reloads.
        observeNullable(GatewayManager.orderSingleEvents) {
            currentOrder = it

            viewModel.reloadAll()

            if (it?.status == OrderStatus.ACCEPTED) {
                // Example: the pending list held one PENDING order and an ACCEPTED event arrives,
                // so tracking opens; with zero or two listed orders it stays here.
                if (pendingOrderExists) {
                    navigateToTracking(it)
                }
            }

            // A delivered order goes to the rating screen with the order itself as its argument.
            if (it?.status == OrderStatus.DELIVERED) {
                getNavController()?.navigate(
                    OrderListDirections.navigateOrderListToRating(
                        order = it
                    )
                )
            }

            if (it?.status == OrderStatus.CANCELLED) {
                showCancelOrderSheet()
            }
        }

        // If the stored order differs from the latest event value, sync it and reload the lists.
        if (currentOrder != GatewayManager.orderSingleEvents.value) {
            currentOrder = GatewayManager.orderSingleEvents.value

            viewModel.reloadAll()
        }


        observe(viewModel.ordersFor(OrderStatus.PENDING).orders) {
            if (it.isSuccess) {
                // A failed result leaves the previous flag untouched.
                pendingOrderExists =
                    it.data?.size == 1 && it.data?.get(0)?.status == OrderStatus.PENDING
            }
        }

    }

    fun navigateToTracking(order: OrderResponseModel) {
        // A null id becomes an empty string; the two false flags are passed by position.
        getNavController()?.navigate(
            OrderListDirections.navigateOrderListToOrderTracking(
                orderId = order.id ?: "",
                order = order,
                false,
                false
            )
        )
    }

    private fun setTabMargins(tabLayout: TabLayout, spaceInDp: Int) {
        val tabStrip = tabLayout.getChildAt(0)
        if (tabStrip is ViewGroup) {
            // Only tabs whose layout params support margins are changed; the rest keep their
            // spacing.
            for (i in 0 until tabStrip.childCount) {
                val tab = tabStrip.getChildAt(i)
                val lp = tab.layoutParams
                if (lp is ViewGroup.MarginLayoutParams) {
                    lp.leftMargin = DensityUtils.dpToPx(spaceInDp.toFloat())
                    lp.rightMargin = DensityUtils.dpToPx(spaceInDp.toFloat())
                }
            }
            tabLayout.requestLayout()
        }
    }

    private fun showCancelOrderSheet() {
        GeneralMessageBottomSheet{}.apply {
            config(
                icon = DrawableIds.box_ic_circle_close,
                title = strRes(StringResources.box_cancel_order),
                message = strRes(StringResources.box_cancel_order_description),
                yesBtn = GeneralMessageBottomSheet.ButtonConfig(
                    ctx = this@ParentOrderListFragment.requireActivity(),
                    txtRes = StringResources.box_i_realized,
                    textColorRes = ColorRes2.box_tallano_services_header_titles_text,
                    null,
                    {
                        it.let {
                            // Passes itemCount, one past the last index; ViewPager2 clamps it, so
                            // with three pages it lands on index 2, the unsuccessful tab.
                            this@ParentOrderListFragment.binding.viewPager.adapter?.itemCount?.let {
                                this@ParentOrderListFragment.binding.viewPager.setCurrentItem(it, true)
                            }
                            // Hiding happens after the page switch, inside the button callback.
                            hide()
                        }
                    },
                    drawable = DrawableIds.box_bottomsheet_realize_background_selector
                ),
                null,
                cancelable = true
            )
        }.also { if (isAdded) it.show(parentFragmentManager) }
    }


    fun createOrder() {
        getNavController()?.navigate(
            OrderListDirections.navigateOrderListToMap(),
            NavAnimations.leftToRight
        )
        // The analytics event is sent after the navigation call, whether or not a nav controller
        // was found.
        tracker
            .append("Order list")
            .append("ongoing Orders")
            .append("Move to create order")
            .appendCustomerId()
            .send()
    }

    fun showSideMenu() {
        getNavController()?.navigate(
            OrderListDirections.navigateOrderListToSideMenu(),
            NavAnimations.bottomToTop
        )
    }

}
