/*
 * Holds the order draft shared by the map and order screens, stored in orderRepo.createOrderData
 * and edited in place by the setters and the terminal methods, each of which then calls changed().
 * Delivery categories are derived from the config, the nearby-terminal results and the selected
 * category. submit sends the draft with the current pricing data, reports success or error,
 * records the order, saves its locations and then resets the draft. A debounced pricing-refresh
 * flag is observed from init until onCleared, and it starts or cancels a periodic loop that
 * re-notifies canSubmit.
 */
package app.solvavio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.EventLogger
import app.analytics.timeDifferentBetweenOpenAppUntilCreateOrder
import app.cells.deliveryCategoryLoading
import app.common.OrderAction
import app.common.OrderLogInfo
import app.common.SingleLiveEvent
import app.common.safeLet
import app.livedata.RxCombine
import app.livedata.combineLatestWith
import app.livedata.filter
import app.livedata.mergeWith
import app.repository.CommonLocationRepository
import app.resources.KoinHolder
import app.util.changed
import app.util.debounce
import com.valdetia.passenger.data.model.CreateOrderData
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.model.toOrderResponseModel
import com.valdetia.passenger.data.request.Merchandise
import com.valdetia.passenger.data.request.toOrderRequestData
import com.valdetia.passenger.data.response.CreateOrderResponseModel
import com.valdetia.passenger.data.response.DeliveryCategoriesItem
import com.valdetia.passenger.data.response.NearbyResponseModel
import com.valdetia.passenger.data.response.PaymentType
import com.valdetia.passenger.data.response.TerminalsItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MapAndOrderSharedVM : BaseOrderOptionViewModel() {

    /**
     * This is the repository's draft LiveData exposed under the base class's type, so orderData
     * and getCreateOrderData() are one instance.
     */
    override val orderData: MutableLiveData<OrderFormState> =
        orderRepo.createOrderData as MutableLiveData<OrderFormState>

    /**
     * The logger is resolved from the Koin root scope only on the first getAppMetricaLog() call;
     * LazyThreadSafetyMode.NONE does no locking on that first access.
     */
    private val appMetricaLog: Lazy<EventLogger> =
        KoinHolder.koinApplication.koin._scopeRegistry.rootScope.let { rootScope ->
            lazy(LazyThreadSafetyMode.NONE) {
                rootScope.get<EventLogger>(EventLogger::class, null, null)
            }
        }

    /**
     * Set only by submit when the create call returns an error.
     */
    private val createOrderError = SingleLiveEvent<Resource<CreateOrderResponseModel>>()

    override val containChanges = MutableLiveData(false)

    val nearByLocation = MutableLiveData<Resource<ArrayList<NearbyResponseModel>>>()

    /**
     * Recomputed when the config succeeds, when nearby results stop loading or when the selected
     * category key changes. A category is active only if a nearby entry has a matching apiValue
     * and a count other than -1. For example, a category whose key has no matching entry falls
     * back to -1 and becomes inactive.
     */
    val deliveryCategoriesRealAns: LiveData<List<DeliveryCategoriesItem>> =
        userRepo.configLiveData
            .filter { it.isSuccess }
            .map { it.data?.deliveryCategories }
            .combineLatestWith(nearByLocation.filter { !it.isLoading })
            .combineLatestWith(getCreateOrderData().map { it?.selectedDeliveryCategory?.key })
            { (deliveryCategoryResourceList, nearByTerminalResource), selectedKey ->
                deliveryCategoryResourceList?.map {
                    // Each category is copied before active and selected are set, so the items in
                    // the config are not modified.
                    it.copy().apply {
                        // without nearby data every category stays active
                        active = nearByTerminalResource.data?.let { nearByTerminals ->
                            (nearByTerminals.firstOrNull { nearByTerminal -> key == nearByTerminal.apiValue }?.count
                                ?: -1) != -1
                        } ?: true
                        selected = key == selectedKey
                    }
                }
                    ?: arrayListOf()
            }

    /**
     * Observers see the loading placeholder first, then each real list.
     */
    override val deliveryCategories: LiveData<List<DeliveryCategoriesItem>> =
        MutableLiveData(deliveryCategoryLoading).mergeWith(deliveryCategoriesRealAns)

    /**
     * Pops the last terminal and makes it the shown current terminal, and returns null when the
     * list is empty. With three terminals, index 2 is removed and currentIndex becomes 2.
     */
    override fun handleBack(): TerminalsItem? {
        var removedTerminal: TerminalsItem? = null
        val size = getCreateOrderData().value?.terminals?.size ?: 0
        // The edit selection is cleared even when no terminal is removed.
        selectedTerminalIndexForEdit = null
        if (size > 0) {
            val nextTerminalIndex = (getCreateOrderData().value?.terminals?.size ?: 1) - 1
            if (nextTerminalIndex in 0 until size) {
                removedTerminal = getCreateOrderData().value?.terminals?.removeAt(nextTerminalIndex)
                val currentIndex = getCreateOrderData().value?.terminals?.size ?: 0
                this.currentIndex = currentIndex
                removedTerminal?.let {
                    currentTerminal = it
                    showTerminalCommand.emit(currentTerminal)
                }
                // The list is changed in place, so the LiveData keeps the same object; changed()
                // follows every edit of this kind.
                getCreateOrderData().changed()
            }
        }
        return removedTerminal
    }

    /**
     * Returns true in exactly the case where handleBack removes a terminal.
     */
    override fun canHandleBack(): Boolean {
        return (getCreateOrderData().value?.terminals?.size ?: 0) > 0
    }


    /**
     * No index or terminal is refused here.
     */
    override fun canModifyTerminal(index: Int, terminal: TerminalsItem): Boolean {
        return true
    }

    /**
     * Replaces the draft with a new one and keeps only the selected delivery category.
     */
    fun cleanUp() {
        getCreateOrderData().value = CreateOrderData(
            selectedDeliveryCategory = getCreateOrderData().value?.selectedDeliveryCategory
        )
        currentIndex = 0
    }

    /**
     * Removes terminals from the end until none remain, so the last one removed is the first
     * terminal. For [A, B, C], C and then B and then A are removed, A is shown and currentIndex is
     * 0. On an empty list nothing is shown, but changed() still runs.
     */
    fun clearTerminals() {
        var removedTerminal: TerminalsItem? = null
        while (getCreateOrderData().value?.terminals?.let { it.size > 0 } == true) {
            removedTerminal = getCreateOrderData().value?.terminals?.removeAt(
                getCreateOrderData().value?.terminals?.size?.minus(1) ?: 0
            )
        }
        val currentIndex = getCreateOrderData().value?.terminals?.size ?: 0
        this.currentIndex = currentIndex
        removedTerminal?.let {
            currentTerminal = it
            showTerminalCommand.emit(currentTerminal)
        }
        getCreateOrderData().changed()
    }

    /**
     * Like the setters below, this does nothing to the draft when it is null, but still notifies.
     */
    override fun setPaymentType(paymentType: PaymentType) {
        getCreateOrderData().value?.paymentType = paymentType
        getCreateOrderData().changed()
    }

    override fun setHasReturn(hasReturn: Boolean) {
        getCreateOrderData().value?.hasReturn = hasReturn
        getCreateOrderData().changed()
    }

    override fun setPayByReceiver(payByReceiver: Boolean) {
        getCreateOrderData().value?.payByReceiver = payByReceiver
        getCreateOrderData().changed()
    }

    override fun setWalletType(walletType: String?) {
        getCreateOrderData().value?.walletType = walletType
        getCreateOrderData().changed()
    }

    override fun setVoucher(voucher: String?) {
        // An empty voucher is stored as null, the same as no voucher.
        val validVoucher =
            if (!voucher.isNullOrEmpty()) voucher else null
        getCreateOrderData().value?.voucher = validVoucher
        getCreateOrderData().changed()
    }

    /**
     * Both fields are set before a single notification, so observers never see them out of step.
     */
    override fun setWaitingTime(waitingTime: Int, waitingTimeTitle: String) {
        getCreateOrderData().value?.waitingTime = waitingTime
        getCreateOrderData().value?.waitingTimeDisplay = waitingTimeTitle
        getCreateOrderData().changed()
    }

    var merchandise: Merchandise? = null

    /**
     * Marks every incoming terminal as confirmed, hands them to the old draft, sets currentIndex
     * to their count, and then replaces the draft with the given order.
     */
    fun fillOrder(order: CreateOrderData) {
        order.terminals?.forEach {
            it?.confirmed = true
        }
        getCreateOrderData().value?.apply {
            terminals = order.terminals
        }

        currentIndex = order.terminals.size

        getCreateOrderData().value = order
    }

    /**
     * A null list saves nothing.
     */
    suspend fun saveCommonLocations(terminal: List<TerminalsItem>?) {
        terminal?.let {
            CommonLocationRepository.insertCommonLocation(it)
        }
    }

    fun getAppMetricaLog() = appMetricaLog.value

    fun getCreateOrderData(): MutableLiveData<CreateOrderData> = orderRepo.createOrderData

    fun getCreateOrderError() = createOrderError

    /**
     * Built on first access. The flag is true only when the config enables refresh intervals, a
     * pricing response exists, the order has at least two terminals and addDestinationRequest is
     * false. The 500 ms debounce collapses bursts of changes into one value.
     */
    private val pricingRefreshEnabled = lazy {
        RxCombine.combineLatest(pricingResponseNullable, orderData, OrderSharedData.addDestinationRequest)
        { pricingResponse, currentOrderData, isReturn ->
            prefs.config?.isRefreshIntervalEnable() == true &&
                    pricingResponse != null &&
                    currentOrderData.terminals.size >= 2 &&
                    !isReturn
        }.debounce(500L)
    }

    fun getPricingRefreshEnabled(): LiveData<Boolean> = pricingRefreshEnabled.value

    override fun submit() {
        // Nothing happens unless both the draft and the pricing data are non-null.
        safeLet(getCreateOrderData().value, pricingResponse.value?.data)
        { createOrderData, pricingData ->
            viewModelScope.launch(Dispatchers.Main) {
                createOrderLoading.value = true
                val resource = orderRepo.createOrder(createOrderData.toOrderRequestData(pricingData))
                createOrderLoading.value = false
                if (resource.isSuccess) {
                    resource.data?.orderResponseData?.orderId?.let {
                        // Success is emitted only when the response carries an order id.
                        createOrderSuccess.emit(createOrderData.toOrderResponseModel(it.toString()))
                    }

                    // Logs with the stored start time, the current time and the order and customer
                    // ids, using "N/A" for any missing id.
                    getAppMetricaLog().timeDifferentBetweenOpenAppUntilCreateOrder(
                        createdTime = prefs.valdeTiaStartTime,
                        openAppTime = System.currentTimeMillis(),
                        logMessage = "Oid:${resource.data?.orderResponseData?.orderId ?: "N/A"}" +
                                "-Uid:${prefs.customerId ?: "N/A"}"
                    )

                    // save register time for order
                    resource.data?.orderResponseData?.orderId.toString().let { id ->
                        if (id.isNotBlank()) {
                            // Reads the stored map or starts a new one, adds this order's CREATE
                            // entry and writes the whole map back.
                            val orderRegisterTimeMap =
                                prefs.orderRegisterTimeMap ?: hashMapOf<String, OrderLogInfo>()
                            orderRegisterTimeMap[id] =
                                OrderLogInfo(
                                    id,
                                    System.currentTimeMillis(),
                                    OrderAction.CREATE
                                )
                            synchronized(this@MapAndOrderSharedVM) {
                                prefs.orderRegisterTimeMap = orderRegisterTimeMap
                            }
                        }
                    }
                    // The locations are saved on IO in a child coroutine, while this coroutine
                    // waits 400 ms and then resets the draft through cleanUp.
                    launch(Dispatchers.IO) {
                        saveCommonLocations(getCreateOrderData().value?.terminals)
                    }

                    delay(400)
                    cleanUp()
                } else if (resource.isError) {
                    // The failed resource is delivered once through the SingleLiveEvent.
                    getCreateOrderError().value = resource
                }
            }
        }
    }

    init {
        // Subscribes after a one-second delay on Main, where observeForever must be called.
        // visibilityObserver is declared below this block, so it is read only after construction
        // has finished.
        viewModelScope.launch(Dispatchers.Main) {
            delay(1000)
            // Skips the subscription if the scope was cancelled during the delay.
            if (isActive) {
                getPricingRefreshEnabled().observeForever(visibilityObserver)
            }
        }
    }

    override fun onCleared() {
        // observeForever is not tied to a lifecycle, so the observer must be removed here by hand.
        getPricingRefreshEnabled().removeObserver(visibilityObserver)
        super.onCleared()
    }

    private val visibilityObserver = Observer<Boolean> {
        onOrderOptionVisibilityChanged(it)
    }

    private fun onOrderOptionVisibilityChanged(isVisible: Boolean) {
        // Any previous loop is cancelled first so that at most one runs.
        cancelRefreshJob()
        if (isVisible) {
            // periodically re-triggers pricing while the order options are hidden
            setRefreshJob(CoroutineScope(Dispatchers.Main).launch {
                while (isActive) {
                    // The interval is in seconds from the config, 60 by default, which gives 60000
                    // ms.
                    delay((prefs.config?.staticConfig?.refreshPricingInterval ?: 60L) * 1000)
                    if (isActive) {
                        // Only an explicit false triggers; null does not.
                        if (isOrderOptionVisible.value == false) {
                            canSubmit.changed()
                        }
                    }
                }
            })
        }
    }
}
