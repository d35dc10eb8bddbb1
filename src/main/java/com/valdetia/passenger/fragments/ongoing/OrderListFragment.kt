/*
 * Shows one status-filtered list of orders in a RecyclerView and turns taps on order cells into
 * dialogs, bottom sheets and navigation. onCreate reads the status from the fragment arguments.
 * onViewCreated and registerObservers then use it to pick the title, the list source in the parent
 * view model and the cell type. Loading, paging and pull-to-refresh all go through
 * viewModel.ordersFor(orderStatus), whose orders stream drives the shimmer, the empty state and a
 * diffed replacement of the adapter's sections. Two activity-scoped view models are shared with
 * other screens: a submitted rating reloads every list, and a successful order edit reloads the
 * pending list.
 */
package com.valdetia.passenger.fragments.ongoing

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.Section
import app.ui.adapter.SectionDiffCallback
import app.ui.adapter.SectionedAdapter
import app.ui.adapter.showShimmer
import app.resources.KoinHolder
import app.R
import app.base.TargetScope
import app.cells.CancelledOrderView
import app.cells.DeliveredOrderView
import app.cells.OrderActionsCell
import com.valdetia.passenger.bottomsheet.dropOfList.DropOfTerminalListBottomSheet
import com.valdetia.passenger.bottomsheet.message.GeneralMessageBottomSheet
import com.valdetia.passenger.bottomsheet.payment.SelectPaymentBottomSheet
import com.valdetia.passenger.bottomsheet.terminalDetails.TerminalDetailsBottomSheet
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.response.ExperimentType
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.OrderStatus
import com.valdetia.passenger.data.response.TerminalsItem
import com.valdetia.passenger.fragments.BaseFragment
import app.solvavio.EditOrderVM
import app.solvavio.OrderOptionsState
import app.solvavio.RatingAndCommentSharedVM
import app.solvavio.SharedVMDelegate
import app.common.IntentLauncher
import app.common.NavAnimations
import app.common.SnackbarHelper
import app.common.callOnNumber
import app.databinding.OrderListFragmentBinding
import app.fragment.observe
import kotlin.reflect.KProperty
import app.order.listener.OrderActionListener
import app.util.put
import app.util.strRes

/**
 * Acts as the OrderActionListener for every cell type it registers, so each cell's button
 * callbacks land in the overrides below.
 */
class OrderListFragment : BaseFragment<OrderListFragmentBinding, ParentOrderListFragmentVM>(), OrderActionListener {


    /**
     * Looks up EditOrderVM in the host activity's ViewModelProvider on every read, so this
     * fragment and other fragments of the same activity share one instance; reading it while
     * detached throws because activity is null.
     */
    private val editOrderVmDelegate = object : SharedVMDelegate<EditOrderVM>() {
        override fun getValue(
            thisRef: Any?,
            property: KProperty<*>
        ): EditOrderVM {
            return (activity?.run {
                ViewModelProvider(this).get(EditOrderVM::class.java)
            }) ?: throw  Exception("Invalid Activity")
        }
    }

    /**
     * Same activity-scoped lookup as above, for the rating view model, so a rating submitted on
     * another screen is seen here.
     */
    private val rateSharedVmDelegate = object : SharedVMDelegate<RatingAndCommentSharedVM>() {
        override fun getValue(
            thisRef: Any?,
            property: KProperty<*>
        ): RatingAndCommentSharedVM {
            return activity?.run {
                ViewModelProvider(this).get(RatingAndCommentSharedVM::class.java)
            } ?: throw  Exception("Invalid Activity")
        }
    }

    private val editOrderVm: EditOrderVM by editOrderVmDelegate

    override val buildMode get() = TargetScope.Parent

    override fun layout(): Int = R.layout.box_fragment_order_list


    val rateSharedVM: RatingAndCommentSharedVM by rateSharedVmDelegate


    /**
     * Starts true and is set to false on the first successful load of a list that is neither
     * delivered nor cancelled.
     */
    var isFirstLoading: Boolean = true


    /**
     * Koin's inject returns a Lazy, so the helper is resolved on first use, not at construction.
     */
    private val snackbarHelper: SnackbarHelper by KoinHolder.koinApplication.koin.inject()

    companion object {
        // Maps the tab index to a status: 0 gives PENDING, 1 gives DELIVERED, and any other value,
        // null included, gives CANCELLED; ACCEPTED is never produced here.
        fun newInstance(integer: Int?) = OrderListFragment().apply {
            arguments = Bundle().put(
                "OrderStatus", when {
                    integer == 0 -> OrderStatus.PENDING
                    integer == 1 -> OrderStatus.DELIVERED
                    else -> OrderStatus.CANCELLED
                }
            )
        }
    }

    val adapter: SectionedAdapter by lazy {
        SectionedAdapter().apply {

            // Registers a factory for each cell class's view type; all three cells receive this
            // fragment as their action listener.
            providers[viewType(OrderActionsCell::class.java, false)] = SectionedAdapter.SectionProvider {
                OrderActionsCell(
                    it,
                    this@OrderListFragment
                )
            }

            providers[viewType(DeliveredOrderView::class.java, false)] = SectionedAdapter.SectionProvider {
                DeliveredOrderView(
                    it,
                    this@OrderListFragment
                )
            }
            providers[viewType(CancelledOrderView::class.java, false)] = SectionedAdapter.SectionProvider {
                CancelledOrderView(
                    it,
                    this@OrderListFragment
                )
            }

        }
    }

    /**
     * Stays PENDING when the arguments lack an OrderStatus; it must be final before onViewCreated
     * and registerObservers read it.
     */
    var orderStatus: OrderStatus = OrderStatus.PENDING

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable("OrderStatus") as? OrderStatus)?.let {
            orderStatus = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The when has no else branch, so it must list every OrderStatus value; PENDING and
        // ACCEPTED share the same title.
        binding.orderListType = when (orderStatus) {
            OrderStatus.PENDING -> strRes(R.string.box_current)
            OrderStatus.ACCEPTED -> strRes(R.string.box_current)
            OrderStatus.DELIVERED -> strRes(R.string.box_successful)
            OrderStatus.CANCELLED -> strRes(R.string.box_unsuccessful)
        }
        binding.recyclerView?.adapter = adapter
        binding.recyclerView?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Direction 1 checks downward scrolling, so the next page is requested only
                    // once the list is at its bottom and the scroll has settled, not on every
                    // scroll frame.
                    if (!recyclerView.canScrollVertically(1)
                        && newState == RecyclerView.SCROLL_STATE_IDLE
                    ) {
                        viewModel.ordersFor(orderStatus).loadMore()
                    }
                }
            })
        }

        binding.swiperefresh?.setOnRefreshListener { viewModel.ordersFor(orderStatus).reload() }
    }

    override fun registerObservers() {
        // Each emission may carry loading, success and error flags; the three blocks below are
        // checked independently in that order.
        observe(viewModel.ordersFor(orderStatus).orders) { resource ->

            binding.isLoading = resource.isLoading
            binding.swiperefresh?.isRefreshing = resource.isLoading

            if (resource.isLoading) {
                // With no sections yet, 10 skeleton rows fill the screen; otherwise only 1 is
                // requested so the loaded orders stay visible while the next page loads.
                if (adapter.sections.size == 0) {
                    adapter.showShimmer(10, R.drawable.box_skeleton_order_item)
                }else{
                    adapter.showShimmer(1, R.drawable.box_skeleton_order_item)
                }
            }

            if (resource.isSuccess) {
                resource.data?.also { data ->
                    binding.isEmpty = data.isEmpty()
                    // The cell class follows the status: DELIVERED and CANCELLED have their own
                    // views, while PENDING and ACCEPTED use OrderActionsCell.
                    when (orderStatus) {

                        OrderStatus.DELIVERED -> {
                            replaceSections(DeliveredOrderView::class.java, data)
                        }

                        OrderStatus.CANCELLED -> {
                            replaceSections(CancelledOrderView::class.java, data)
                        }

                        else -> {
                            isFirstLoading
                                .takeIf { it == true }
                                ?.also {
                                    isFirstLoading = false

                                }

                            replaceSections(OrderActionsCell::class.java, data)

                        }
                    }
                }
            }

            // On error, any data carried with the failure is still shown, as action cells whatever
            // the status, and the empty flag is recomputed 300 ms later from that same resource.
            if (resource.isError) {
                resource.data?.also {
                    replaceSections(OrderActionsCell::class.java, it)
                }

                Handler().postDelayed({
                    updateEmptyState(resource)
                }, 300)
            }

        }
        // A true value from the shared rating view model reloads every status list, not only this
        // one.
        observe(rateSharedVM.afterSubmitRate) {
            if (it) {
                viewModel.reloadAll()
            }
        }

        // Only the pending list observes edit results, so a successful payment change reloads
        // pending orders.
        orderStatus.takeIf { it == OrderStatus.PENDING }
            ?.also {
                observe(editOrderVm.getUpdateOrderResponse()) { resource ->
                    if (resource.isSuccess) {
                        viewModel.ordersFor(orderStatus).reload()
                    }
                }
            }

    }

    /**
     * Replaces the adapter's sections with [data] shown as [cellClass] cells and dispatches the diff.
     */
    private fun replaceSections(cellClass: Class<*>, data: Iterable<OrderResponseModel>) {
        // The old list is copied out of adapter.sections before they are cleared; computing the
        // diff afterwards would compare against an empty list.
        val diffResult = DiffUtil.calculateDiff(
            SectionDiffCallback(adapter.sections.map { it.data }, data.toList())
        )
        adapter.sections.clear()
        val viewType = adapter.viewType(cellClass, true)
        adapter.sections.addAll(data.map { Section(viewType, it, null) })
        // Dispatching after the sections are replaced keeps the adapter's item count consistent
        // with the insert, remove and change events it receives.
        diffResult.dispatchUpdatesTo(adapter)
    }

    /**
     * Sets the empty flag when the loaded data is missing or empty.
     */
    private fun updateEmptyState(resource: Resource<ArrayList<OrderResponseModel>>) {
        // A missing data list counts as empty, so the empty state shows.
        binding.isEmpty = resource.data?.isEmpty() ?: true
    }

    override fun showTerminalDetails(item: TerminalsItem?) {
        val terminalDetailsBottomSheet = TerminalDetailsBottomSheet()
        terminalDetailsBottomSheet.arguments = Bundle().apply {
            putParcelable("TERMINAL", item)
        }
        // The isAdded guard is needed because parentFragmentManager throws when the fragment is
        // not attached.
        if (isAdded) terminalDetailsBottomSheet.show(parentFragmentManager)
    }

    override fun showDropOfTerminals(terminals: ArrayList<TerminalsItem>?) {
        val dropOfTerminalListSheet = DropOfTerminalListBottomSheet()
        dropOfTerminalListSheet.arguments = Bundle().apply {
            putParcelableArrayList("DROP_OF_TERMINAL_LIST", terminals)
        }
        if (isAdded) dropOfTerminalListSheet.show(parentFragmentManager)
    }

    override fun callDriver(order: OrderResponseModel?) {
        // Does nothing when the order or its driver phone number is null.
        order?.driverPhoneNumber?.let {
            callOnNumber(it, requireActivity())
        }
    }

    override fun showTallanoClubPoints(orderResponseModel: OrderResponseModel?) {
        tallanoClubConfirmDialog()
    }


    /**
     * Logs the click before the user confirms, with the order status appended directly to the
     * label.
     */
    override fun cancelOrder(order: OrderResponseModel?) {
        tracker
            .append("Order checkout")
            .append("Cancel order clicked${order?.status}")
            .append("Order list")
            .appendCustomerId()
            .send()

        // Called as soon as the sheet is requested, before any confirmation.
        viewModel.reloadOngoingFragment()


        // The lambda runs with the sheet itself and observes cancelOrderResponse under its
        // lifecycle. On success it reloads all lists, closes the sheet and logs the cancellation.
        // On error it stops the spinner and shows a snackbar, leaving the sheet open for another
        // try.
        val dialog = GeneralMessageBottomSheet(
            { dialog->
                dialog.observe(viewModel.cancelOrderResponse){

                    val isSuccess  = it?.isSuccess == true
                    if (isSuccess){
                        viewModel.reloadAll()
                        dialog.hide()
                        dialog.hideLoading()
                        tracker.append("Order checkout")
                            .append("Order canceled${order?.status}")
                            .append("Order list")
                            .appendCustomerId()
                            .send()
                    }else if(it?.isError==true){
                        dialog.hideLoading()
                        showErrorSnackbar(it)
                    }
                }
            }
        )



        val icon: Int = R.drawable.box_ic_circle_close
        val title: String? = strRes(R.string.box_cancel_order)
        val description: String? = strRes(R.string.box_cancel_order_confirm)
        // Confirming sends the cancel request with the order id, which may be null, and shows
        // loading; the result arrives through the observer registered above.
        val yesButtonConfig = GeneralMessageBottomSheet.ButtonConfig(
            context = requireActivity(),
            text = R.string.box_canceling_ride,
            textColor = R.color.box_error_red,
            background = R.drawable.box_bottomsheet_cancel_background_selector,
            onClickListener = {
                viewModel.cancelOrder(order?.id)
                dialog.showLoading()
                onCancelOrderConfirmed(order?.hasDriver ?: false)
            }

        )

        // Dismisses the sheet without sending a request.
        val noButtonConfig = GeneralMessageBottomSheet.ButtonConfig(
            context = requireActivity(),
            text = R.string.box_return_,
            textColor = R.color.box_carbon_gray,
            background = R.drawable.box_bottomsheet_return_background_selector,
            onClickListener = {
                dialog.hide()
                Log.d("return button", "clicked")
            }
        )
        dialog.config(
            icon = icon,
            title = title,
            description = description,
            yesButtonConfig = yesButtonConfig,
            noButtonConfig = noButtonConfig,
            isYesNoDialog = true,
            isCancelable = true
        )
        if (isAdded) dialog.show(parentFragmentManager)
    }

    private fun onCancelOrderConfirmed(hasDriver: Boolean) {}


    override fun showOrderTracking(order: OrderResponseModel?) {
        // Tracking needs an order id; the whole order is passed along with it.
        order?.id?.let {
            getNavController()?.navigate(OrderListDirections.navigateOrderListToOrderTracking(it,order), NavAnimations.leftToRight)
        }

    }

    override fun showOrderDetails(order: OrderResponseModel?) {


        // Builds the navigation direction only for a non-null order, then navigates if a
        // controller is available.
        order?.let { OrderListDirections.navigateOrderListToOrderDetails(it) }?.let {
            getNavController()?.navigate(
                it,
                NavAnimations.leftToRight
            )
        }
    }

    override fun rateForOrder(order: OrderResponseModel?) {
        // Opens rating without the transition animations used elsewhere.
        order?.let { OrderListDirections.navigateOrderListToRating(it) }
            ?.also { getNavController()?.navigate(it) }
    }

    /**
     * Pending orders cannot change their payment method. For other orders, the edit flag, order id
     * and order data are all set before the payment sheet opens. Orders without an id are skipped.
     */
    // Named apart from the listener's showChangePaymentType(OrderResponseModel?), whose JVM signature it shares
    private fun showChangePaymentTypeFor(order: OrderResponseModel){
        if (order.status == OrderStatus.PENDING) {
            showUnableChangePaymentDialog()
        } else {
            order.id?.also { id ->
                OrderOptionsState.orderOptionIsEdit = true
                editOrderVm.setOrderId(id)
                editOrderVm.fillOrder(order)
                if (isAdded) {
                    tracker.append("Order checkout")
                        .append("Change payment method")
                        .append("Order list")
                        .appendCustomerId()
                        .send()
                    // The edit flag and EditOrderVM state are set even when the fragment is
                    // detached; only the sheet and its tracking event depend on isAdded.
                    SelectPaymentBottomSheet().show(parentFragmentManager)
                }
            }
        }
    }

    override fun showChangePaymentType(order: OrderResponseModel?) {
        order?.let {
            showChangePaymentTypeFor(it)
        }
    }

    override fun showOrderOptions(order: OrderResponseModel?) {
        // Pending orders open the options screen only when the Waiting experiment flag is on. A
        // null order skips this branch, and the null id below then stops it.
        if (order?.status == OrderStatus.PENDING && !ExperimentType.Waiting.navigateToWaiting) {
            showUnableChangeDialog()
        } else {
            order?.id?.also {

                // With the flag on, a PENDING order logs the waiting-page event and opens tracking
                // with isOngoing false; any other status opens it with isOngoing true.
                if (order.status == OrderStatus.PENDING) {
                    tracker.append("Waiting page")
                        .append("Order list")
                        .appendCustomerId()
                        .send()
                }
                getNavController()?.navigate(
                    OrderListDirections.navigateOrderListToOrderTracking(
                        orderId = it,
                        order = order,
                 isOngoing = order.status != OrderStatus.PENDING, isPreSearch = false

                    ),
                    NavAnimations.leftToRight
                )
            }
        }
    }

    override fun recreateOrder(order: OrderResponseModel?) {
        // The order must have an id even though only the order object is passed to the map screen.
        if (order != null && order.id != null) {
            getNavController()?.navigate(
                OrderListDirections.navigateOrderListToMap(order)
            )
        }

    }

    /**
     * A one-button sheet explaining that a pending order cannot be changed; its button only hides
     * it.
     */
    fun showUnableChangeDialog() {
        val dialog = GeneralMessageBottomSheet({})
        val icon: Int = R.drawable.box_ic_circle_close
        val title: String? = strRes(R.string.box_txt_unable_change)
        val description: String? = strRes(R.string.box_txt_unable_change_pending_order)
        val yesButtonConfig = GeneralMessageBottomSheet.ButtonConfig(
            context = requireActivity(),
            text = R.string.box_i_realized,
            textColor = R.color.box_tallano_services_header_titles_text,
            background = R.drawable.box_bottomsheet_realize_background_selector,
            onClickListener = { dialog.hide() }

        )
        dialog.config(
            icon = icon,
            title = title,
            description = description,
            yesButtonConfig = yesButtonConfig,
            noButtonConfig = null,
            isYesNoDialog = true,
            isCancelable = true
        )
        if (isAdded) dialog.show(parentFragmentManager)
    }

    /**
     * Same layout as showUnableChangeDialog, but with the payment texts and isCancelable left at
     * config's default.
     */
    fun showUnableChangePaymentDialog() {
        val dialog = GeneralMessageBottomSheet({})
        val icon: Int = R.drawable.box_ic_circle_close
        val title: String? = strRes(R.string.box_unable_change_payment_method_dialog_title)
        val description: String? = strRes(R.string.box_unable_change_payment_method_dialog_message)
        val yesButtonConfig = GeneralMessageBottomSheet.ButtonConfig(
            context = requireActivity(),
            text = R.string.box_i_realized,
            textColor = R.color.box_tallano_services_header_titles_text,
            background = R.drawable.box_bottomsheet_realize_background_selector,
            onClickListener = { dialog.hide() }

        )
        dialog.config(
            icon = icon,
            title = title,
            description = description,
            yesButtonConfig = yesButtonConfig,
            noButtonConfig = null,
            isYesNoDialog = true
        )
        if (isAdded) dialog.show(parentFragmentManager)
    }
     /**
      * Offers a deep link from a two-button sheet; isYesNoDialog is false here, unlike the other
      * sheets.
      */
     fun tallanoClubConfirmDialog() {
        val dialog = GeneralMessageBottomSheet()
        val icon: Int = R.drawable.box_ic_circle_close
        val title: String? = strRes(R.string.box_tallano_club)
        val description: String? = strRes(R.string.box_tallano_club_confirm_desc)
        val yesButtonConfig = GeneralMessageBottomSheet.ButtonConfig(
            context = requireActivity(),
            text = R.string.box_show_rate,
            textColor = R.color.pure_white,
            textColor1 = R.color.box_tallano_services_header_titles_text,
            background = R.drawable.box_button_accent_background_without_shadow_selector,
            onClickListener = {
                dialog.hide()
                if (IntentLauncher.openUri(requireActivity(), "tallano://open/services/club")) requireActivity().finish()
                else snackbarHelper.showSnackbarNotify(requireView(),strRes(R.string.box_sure_about_install_super_app))
            }

        )

        val noButtonConfig = GeneralMessageBottomSheet.ButtonConfig(
            context = requireActivity(),
            text = R.string.box_Cancel,
            textColor = R.color.box_carbon_gray,
            onClickListener = { dialog.hide() }
        )
        dialog.config(
            icon = icon,
            title = title,
            description = description,
            yesButtonConfig = yesButtonConfig,
            noButtonConfig = noButtonConfig,
            isYesNoDialog = false,
        )
        if (isAdded) dialog.show(parentFragmentManager)
    }

}
