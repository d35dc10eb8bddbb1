/*
 * Edits an existing order and sends the changes as an update request. fillOrder keeps the fetched
 * order as a baseline and puts a copy into order, which the setters change in place.
 * containChanges compares that copy with the baseline to choose between repricing and the order's
 * own delivery fare. canSubmitEdit merges the page-visibility flags, and its observer starts or
 * stops a polling loop that refreshes the order through fillOrder. orderOptionsAccepted turns the
 * edited order into a request that updateOrderResponse sends on the IO dispatcher; cancelOrder and
 * the nearby-fleet lookup run separately on viewModelScope.
 */
package app.solvavio

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.analytics.EventLogger
import app.analytics.timeDifferentBetweenCreateAndCancelOrder
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.request.UpdateOrderRequestModel
import com.valdetia.passenger.data.request.toUpdateOrderRequestModel
import com.valdetia.passenger.data.response.CreateOrderResponseModel
import com.valdetia.passenger.data.response.DeliveryCategoriesItem
import com.valdetia.passenger.data.response.NearbyResponseModel
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.PaymentType
import com.valdetia.passenger.data.response.PricingResponseModel
import com.valdetia.passenger.data.response.TerminalStatus
import com.valdetia.passenger.data.response.TerminalsItem
import app.common.OrderAction
import app.common.SingleLiveEvent
import app.resources.KoinHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.livedata.combineLatestWith
import androidx.lifecycle.map
import app.util.alwaysActive
import app.util.changed
import app.util.getDeliveryCategoryWithKey
import app.util.isApproximatelyZero
import app.util.toLiveEvent

class EditOrderVM : BaseOrderOptionViewModel() {

    /**
     * While this is null, canSubmitEdit stays false and startOrderRefreshTask launches nothing.
     */
    private var orderId: String? = null
    /**
     * Baseline for containsPricingChange, canModifyTerminal and revert; fillOrder replaces it on
     * every call, including each successful poll.
     */
    private var backupOrder: OrderResponseModel? = null

    private val analyticsTracker: EventLogger by KoinHolder.koinApplication.koin.inject()

    private val updateOrderRequest = MutableLiveData<UpdateOrderRequestModel>()
    /**
     * Each new request value starts a fresh block that emits loading and then the repository
     * result; switchMap stops following the previous block.
     */
    private val updateOrderResponse: LiveData<Resource<Unit>> = updateOrderRequest.switchMap {
        liveData(Dispatchers.IO) {
            emit(Resource.loading())
            emit(orderRepo.updateOrder(it))
        }
    }
    private val updateOrderResponseEvent = updateOrderResponse.toLiveEvent<Resource<Unit>>()

    /**
     * lazy delays reading order, which is declared further down and would not be initialized yet
     * during construction.
     */
    override val containChanges: LiveData<Boolean> by lazy{
        order.map { it.containsPricingChange(backupOrder) }.alwaysActive()
    }

    /**
     * With no pricing change, the result wraps the order's deliveryFare as the final customer
     * fare, or is null when that fare is null or the form state is not an OrderResponseModel.
     */
    override val pricingResponseNullable: LiveData<Resource<PricingResponseModel>?> by lazy {
        containChanges.switchMap { needRecalculation ->
            if (needRecalculation){
                super.pricingResponseNullable
            }else {
                orderData.map {
                    val deliveryFare = (it as? OrderResponseModel)?.deliveryFare
                    if (deliveryFare != null){
                        Resource.success(PricingResponseModel(finalCustomerFare = deliveryFare))
                    }else null
                }
            }
        }
    }

    private fun log(tag: String) {
        Log.d("EditOrderVM", "$tag: ${order.value?.id}")
    }

    /**
     * Logs the order id before and after each direct set, so both the old and the new id appear.
     */
    private val order = object : MutableLiveData<OrderResponseModel>() {
        override fun setValue(value: OrderResponseModel?) {
            log("OrderBefore")
            super.setValue(value)
            log("OrderAfter")
        }
    }
    /**
     * Exposes the same LiveData object under the base type, so base-class writes and reads go
     * through order.
     */
    override val orderData: MutableLiveData<OrderFormState> = order as MutableLiveData<OrderFormState>


    override val deliveryCategories: LiveData<List<DeliveryCategoriesItem>> =
        order.map { orderModel ->
            val category = getDeliveryCategoryWithKey(orderModel.deliveryCategory)

            // Always a single-item list: the matching category marked selected, or an empty
            // DeliveryCategoriesItem when the key lookup gives null.
            listOf(category?.updateSelected(true) ?: DeliveryCategoriesItem())
        }

    private val trackingVisible = MutableLiveData(false)
    private val voucherVisible = MutableLiveData(false)
    private val paymentMethodVisible = MutableLiveData(false)


    // true while an order is being tracked and no option page, voucher, payment method or destination request is open
    private val canSubmitEdit: LiveData<Boolean> =
        trackingVisible.combineLatestWith(isOrderOptionVisible) { trackingVisible, changed ->
                if (orderId != null) {
                    // While an order id exists, tracking must be visible and the option page
                    // closed; the later stages add the voucher, payment-method and add-destination
                    // checks.
                    trackingVisible && !changed
                } else false
            }
            .combineLatestWith(voucherVisible) { tracking, voucherVisible ->
                orderId != null && tracking && !voucherVisible
            }
            .combineLatestWith(paymentMethodVisible) { voucher, paymentMethodVisible ->
                voucher && !paymentMethodVisible
            }
            .combineLatestWith(OrderOptionFlags.addDestinationRequest) { voucher, addDestinationRequest ->
                voucher && !addDestinationRequest
            }


    /**
     * Holds at most one polling loop, because startOrderRefreshTask cancels the previous one
     * first.
     */
    private var refreshJob: Job? = null

    /**
     * Polling runs only while canSubmitEdit is true and stops as soon as any blocking page opens.
     */
    private val canSubmitObserver = Observer<Boolean>() { canSubmit ->
        if (canSubmit) {
            startOrderRefreshTask()
        } else {
            stopOrderRefreshTask()
        }
    }

    init {
        // observeForever is not tied to a lifecycle, so onCleared must remove this observer to
        // stop it from outliving the view model.
        canSubmitEdit.observeForever(canSubmitObserver)
    }

    override fun onCleared() {
        canSubmitEdit.removeObserver(canSubmitObserver)
        super.onCleared()
    }

    private val waitingNearByLocation = MutableLiveData<Resource<NearbyResponseModel>>()

    private val cancelOrderResponse = SingleLiveEvent<Resource<CreateOrderResponseModel>>()

    /**
     * indicate which terminals are editable.
     * only terminals added after the backed-up order are editable
     */
    override fun canModifyTerminal(index: Int, terminal: TerminalsItem) =
        index >= (backupOrder?.terminals?.size ?: Integer.MAX_VALUE)

    fun getWaitingNearByLocation(): MutableLiveData<Resource<NearbyResponseModel>> = waitingNearByLocation

    /**
     * Returns without emitting anything when the customer id or orderId is null; otherwise it
     * emits loading and then the repository response.
     */
    fun cancelOrder(orderId: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            val request = HashMap<String, String>()

            val customerId = userRepo.configLiveData.value?.data?.customerId ?: return@launch

            request["orderId"] = orderId ?: return@launch
            request["customerId"] = customerId

            cancelOrderResponse.value = Resource.loading(null)
            val response = orderRepo.cancelOrder(request)
            cancelOrderResponse.value = response

            if (response.isSuccess){
                // Logs the time from creation to cancel using the stored create time; the trailing
                // block records the cancel in prefs.
                analyticsTracker.timeDifferentBetweenCreateAndCancelOrder(
                    prefs.orderRegisterTimeMap?.get(orderId)?.createTime,
                    System.currentTimeMillis(),
                    "Oid: $orderId,user: $customerId"
                ) {
                    prefs.updateOrderLogState(orderId, OrderAction.CANCEL)
                }
            }
        }
    }
    fun clearNearbyFleetForWaiting() {
        waitingNearByLocation.value = null
    }
    /**
     * Needs a pickup terminal with both coordinates present; it stops if either coordinate is
     * approximately zero.
     */
    fun fetchNearbyFleetForWaiting() {
        // we care only about the first terminal
        val pickupTerminal = order.value?.terminals?.firstOrNull() ?: return
        val lat = pickupTerminal.latitude ?: return
        val lng = pickupTerminal.longitude ?: return

        if (lat.isApproximatelyZero() || lng.isApproximatelyZero()) return

        viewModelScope.launch(Dispatchers.Main) {
            val orderNearby = orderRepo.nearByBiker(
                lat,
                lng,
                userRepo.customerId
            )
            val orderCat = order.value?.selectedDeliveryCategory
            // get only the nearByModel related to the same category
            val nearby = orderNearby.data?.find { nearByModel ->
                nearByModel.apiValue == orderCat?.key
            }

            // The status and message come from the whole response, and nearby is null when no
            // entry matches the selected category key.
            waitingNearByLocation.value = Resource(
                orderNearby.status, nearby, orderNearby.message
            )
        }

    }

    /**
     * This screen never handles back itself.
     */
    override fun canHandleBack() = false

    override fun handleBack(): TerminalsItem? = null

    /**
     * when ordering options are accepted, the edited order is sent
     * as an update request
     */
    override fun orderOptionsAccepted() {
        order.value?.let {
            updateOrderRequest.value =
                    it.toUpdateOrderRequestModel(
                    userRepo.configLiveData.value?.data?.customerId
                )
        }
    }

    override fun paymentTypeAccepted() = orderOptionsAccepted()

    /**
     * Changing a field of the current value does not notify LiveData observers, so each setter
     * calls order.changed() after the mutation.
     */
    override fun setHasReturn(hasReturn: Boolean) {
        order.value?.hasReturn = hasReturn
        order.changed()
    }

    override fun setPaymentType(paymentType: PaymentType) {
        order.value?.paymentType = paymentType
        order.changed()
    }

    override fun setWaitingTime(waitingTime: Int, waitingTimeTitle: String) {
        order.value?.waitingTime = waitingTime
        order.value?.waitingTimeDisplay = waitingTimeTitle
        order.changed()
    }

    override fun setPayByReceiver(payByReceiver: Boolean) {
        order.value?.payByReceiver = payByReceiver
        order.changed()
    }

    override fun setWalletType(walletType: String?) {
        order.value?.walletType = walletType
        order.changed()
    }

    override fun setVoucher(voucher: String?) {
        // An empty voucher string is stored as null, the same as no voucher.
        order.value?.voucher = if (voucher != null && voucher.isEmpty()) null else voucher
        order.changed()
    }

    /**
     * False when order is null, so no repricing happens before the first fillOrder.
     */
    override val needCallPricingApi: Boolean get(){

        return order.value?.containsPricingChange(backupOrder) == true
    }

    /**
     * A null payByReceiver counts as not paid by the receiver; all three conditions must hold.
     */
    override val didOriginPayedByCash: Boolean get(){
        return order.value?.paymentType == PaymentType.CASH &&
                order.value?.payByReceiver != true &&
                order.value?.getPickupTerminal()?.status == TerminalStatus.PICKED_UP
    }

    /**
     * Restores the baseline through fillOrder; does nothing when no backup exists.
     */
    override fun revert() {
        backupOrder?.let { fillOrder(it) }
    }

    fun fillOrder(order: OrderResponseModel) {
        backupOrder = order
        // The argument itself becomes backupOrder and only the copy is edited, so later setters do
        // not change the baseline through the order object.
        val order = order.shallowCopy()
        // Throws if the order has no terminals list.
        order.terminals!!.forEach { it.confirmed = true }

        // Gives the old current value the new terminals before the new value is set.
        this.order.value?.terminals = order.terminals
        // Example: 3 terminals set currentIndex to 3, the position after the last existing
        // terminal.
        currentIndex = order.terminals!!.size
        this.order.value = order

        if (order.voucher.isNullOrEmpty())
            // No voucher is represented as an error with an empty message.
            voucherCode.value = Resource.error("")
        else
            voucherCode.value = Resource.success(order.voucher)
    }

    override fun submit() {
        // no-op
    }

    fun setOrderId(orderId: String?) {
        this.orderId = orderId
    }

    fun getOrderId(): String? {
        return orderId
    }

    fun getBackupOrder() = backupOrder

    fun setBackupOrder(order: OrderResponseModel?) {
        this.backupOrder = order
    }

    /**
     * fillOrder sets LiveData values with setValue, so it must run on Main; a successful poll
     * overwrites both the baseline and any unsent local edits.
     */
    suspend fun refreshOrder(orderId: String) {
        val response = orderRepo.order(orderId)
        if (response.isSuccess) {
            response.data?.let {
                withContext(Dispatchers.Main) {
                    fillOrder(it)
                }
            }
        } else if (response.isError && order.value != null) {
        }
    }

    /**
     * Fetches at once and then waits. The interval is read again on each loop from static config;
     * for example, 30 seconds gives 30000 ms, and a missing value gives 300 s.
     */
    fun startOrderRefreshTask() {
        stopOrderRefreshTask()
        orderId?.let {
            refreshJob = viewModelScope.launch {
                while (this.isActive) {
                    val delayTime = (userRepo.staticConfig?.pollingIntervalAfterAcceptInSeconds?.toLong() ?: 300L) * 1000
                    if (isActive) refreshOrder(it)
                    delay(delayTime)
                }
            }
        }
    }

    fun restartRefreshTask() = startOrderRefreshTask()

    fun stopOrderRefreshTask() = refreshJob?.cancel()

    fun getUpdateOrderResponse(): LiveData<Resource<Unit>> = updateOrderResponse

    fun getOrder(): MutableLiveData<OrderResponseModel> {
        return order
    }

    fun isTrackingVisible(): MutableLiveData<Boolean> = trackingVisible

    fun isVoucherVisible(): MutableLiveData<Boolean> = voucherVisible

    fun isPaymentMethodVisible(): MutableLiveData<Boolean> = paymentMethodVisible

    fun getUpdateOrderResponseEvent() = updateOrderResponseEvent

    /**
     * Observable when the order is cancelled.
     */
    fun getCancelOrderResponse(): SingleLiveEvent<Resource<CreateOrderResponseModel>> = cancelOrderResponse
}
