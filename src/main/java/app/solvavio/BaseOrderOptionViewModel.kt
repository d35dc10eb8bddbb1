/*
 * Base view model for the order-option screens, shared by subclasses that supply the form state,
 * delivery categories and the setters. It keeps the order's terminals in orderData and edits them
 * one at a time. currentIndex picks the terminal and copies it into currentTerminal, and
 * terminalDetailsConfirmed or deleteTerminalAt writes the change back and calls changed() to
 * notify observers. A lazy pricing chain watches orderData, builds a pricing request once there
 * are at least two terminals and calls orderRepo.pricing. The result then updates voucherCode and
 * the order's voucher, and several LiveData values for the UI are derived from orderData and
 * currentIndexLiveData.
 */
package app.solvavio

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.analytics.EventLogger
import app.analytics.pricingChangesLogEvent
import app.base.BaseViewModel
import app.common.SingleLiveEvent
import app.livedata.combineLatestWith
import app.livedata.filter
import app.livedata.filterNotNull
import androidx.lifecycle.map
import app.resources.DrawableIds
import app.resources.KoinHolder
import app.resources.inject
import app.util.changed
import app.util.customDistinctUntilChanged
import app.util.emit
import app.util.refreshWith
import app.util.toLiveEvent
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.model.terminalsWithIndexAndType
import com.valdetia.passenger.data.request.toPricingRequestModel
import com.valdetia.passenger.data.response.DeliveryCategoriesItem
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.PaymentType
import com.valdetia.passenger.data.response.PricingResponseModel
import com.valdetia.passenger.data.response.TerminalsItem
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseOrderOptionViewModel : BaseViewModel() {
    /**
     * Resolved lazily from Koin without synchronisation (LazyThreadSafetyMode.NONE), so it should
     * only be read from one thread.
     */
    val logger: EventLogger by KoinHolder.koinApplication.koin.inject(mode = LazyThreadSafetyMode.NONE)
    val createOrderSuccess = SingleLiveEvent<OrderResponseModel>()
    abstract fun setVoucher(voucher: String?)
    abstract val deliveryCategories: LiveData<List<DeliveryCategoriesItem>>
    abstract fun setHasReturn(hasReturn: Boolean)
    abstract fun setPaymentType(paymentType: PaymentType)
    abstract fun submit()
    abstract val containChanges: LiveData<Boolean>
    abstract fun setWaitingTime(
        waitingTime: Int,
        reason: String
    )

    abstract fun setWalletType(walletTye: String?)
    abstract val orderData : MutableLiveData<OrderFormState>
    val  terminalAdded = SingleLiveEvent<Triple<Boolean, Int,TerminalsItem>>()
    open var isImInSource : Boolean = true
    val showTerminalCommand = SingleLiveEvent<TerminalsItem>()

    open val didOriginPayedByCash: Boolean
        get() = false

    abstract fun setPayByReceiver(payByReceiver: Boolean)
    abstract fun handleBack(): TerminalsItem?
    abstract fun canHandleBack(): Boolean
    open fun orderOptionsAccepted() {}
    open fun paymentTypeAccepted() {}
    open fun revert() {}
    val terminalsCount
        get() = orderData.value?.terminals?.size ?: 0
    abstract fun canModifyTerminal(index: Int, terminal: TerminalsItem): Boolean
    fun setCurrentIndexToLast() {
        currentIndex = (orderData.value?.terminals?.size ?: 0)
    }


    val createOrderLoading = MutableLiveData<Boolean>()
    var currentTerminal: TerminalsItem = TerminalsItem()



    /**
     * Marks currentTerminal confirmed and stores it at currentIndex, then moves currentIndex past
     * the end. Example: with 3 terminals, index 3 appends and emits (true, 3, terminal), while
     * index 1 replaces the second one and emits (false, 1, terminal).
     */
    fun terminalDetailsConfirmed() {
        currentTerminal.confirmed = true
        val indexToUpdate = currentIndex
        val newTerminal = currentTerminal
        // An index outside the current terminals means a new terminal is appended
        val isAdd = !(indexToUpdate >= 0 && indexToUpdate < (orderData.value?.terminals?.size ?: 0))

        if (isAdd) {
            orderData.value?.terminals?.add(newTerminal)
        } else {
            orderData.value?.terminals?.set(indexToUpdate, newTerminal)
        }
        // Pointing one past the last terminal makes the observable load a fresh TerminalsItem for
        // the next entry.
        currentIndex = orderData.value?.terminals?.size ?: 1
        orderData.changed()
        orderRepo.pricingRequestModel = null
        terminalAdded.emit(Triple(isAdd, indexToUpdate, newTerminal))

    }

    /**
     * Out-of-range indexes are ignored. Otherwise the terminal is removed, the list is rebuilt
     * through terminalsWithIndexAndType, and currentIndex moves one past the new last terminal.
     */
    fun deleteTerminalAt(currentIndex: Int)
    {
        if (currentIndex >= 0 && currentIndex < terminalsCount) {
            orderData.value?.terminals?.removeAt(currentIndex);

            orderData.value?.let {
                val newTerminals = orderData.value?.terminals
                    ?.terminalsWithIndexAndType()
                    ?.toMutableList()
                    ?: mutableListOf()

                it.terminals = newTerminals
            }
            setCurrentIndexToLast()
            orderData.changed()
        }

    }
    private var refreshJob: Job? = null

    /**
     * Holds one job at a time; setting a new one does not cancel the previous job.
     */
    fun setRefreshJob(job: Job?) {
        refreshJob = job
    }

    fun cancelRefreshJob() {
        refreshJob?.cancel()
        Log.d("refreshPricing", "refresh job stopted")
    }

    var currentIndexForEditMerchandise = 0
    val currentIndexLiveData = MutableLiveData(0)
    var selectedTerminalIndexForEdit: Int? = null
    /**
     * Both edit indexes are stored even when no terminal exists there. Only an existing terminal
     * moves currentIndex, raises addDestinationRequest and emits showTerminalCommand.
     */
    fun editTerminalAt(index: Int) {
        selectedTerminalIndexForEdit = index
        currentIndexForEditMerchandise = index
        val terminal = orderData.value?.terminals?.getOrNull(index)
        if (terminal != null) {
            currentIndex = index
            FavoriteAddressOrderOptions.addDestinationRequest.value = true
            orderData.changed()
            showTerminalCommand.emit(terminal)
        }
    }

    /**
     * Matches by equality and returns the first hit, or null when nothing matches or orderData is
     * empty.
     */
    fun findTerminalIndex(item: TerminalsItem?): Int? {
        val index = orderData.value?.terminals?.indexOfFirst { item == it }
        if ((index ?: -1) < 0) {
            return null
        }
        return index
    }

    /**
     * Each assignment replaces currentTerminal with a shallow copy of the terminal at that index,
     * or a new TerminalsItem when none exists. Edits therefore stay off the list until confirmed,
     * and the index is mirrored into currentIndexLiveData.
     */
    var currentIndex: Int by Delegates.observable(0) { _, _, newValue ->
        currentTerminal =
            orderData.value?.terminals?.getOrNull(newValue)?.shallowCopy() ?: TerminalsItem()
        currentIndexLiveData.value = newValue
    }

    /**
     * Non-null view of pricingResponseNullable; the loading, success and error resources pass
     * through.
     */
    val pricingResponse: LiveData<Resource<PricingResponseModel>> by lazy {
        pricingResponseNullable.filterNotNull()
    }

    fun logPricingInfo(str: String) = Log.i("PricingResponseLog", str)

    /**
     * Built on first access, so orderData must already be set by then.
     */
    open val pricingResponseNullable: LiveData<Resource<PricingResponseModel>?> by lazy {
        val filteredOrderData = orderData.filter {
            logPricingInfo("1 filter")
            it.terminals.size >= 2
        }
        val mapToRequest = filteredOrderData.map {
            logPricingInfo("2 map")
            // An empty customer id is used while the user config is not loaded.
            userRepo.configLiveData.value?.data?.customerId.orEmpty()
                .let { customerId ->
                    it.toPricingRequestModel(customerId) to it.voucher
                }
        }.customDistinctUntilChanged { old, new ->
            logPricingInfo("3 distinct")
            // An identical request and voucher pair is dropped, unless the last voucher check
            // failed, in which case it passes again so the voucher is re-priced.
            old == new && !(voucherCode.value?.isError ?: false)
        }.refreshWith(canSubmit)

        // switchMap swaps to a new source for each request, so only the latest request's results
        // reach observers.
        val result: LiveData<Resource<PricingResponseModel>?> = mapToRequest.switchMap {
            logPricingInfo("4 switchMap")
            liveData(Dispatchers.Main) {
                // When a subclass returns false, the block emits nothing for this request.
                if (!needCallPricingApi) return@liveData
                emit(Resource.loading())
                voucherCode.emit(Resource.loading())
                val pricingResponse = orderRepo.pricing(it.first)

                // Success and failure are both emitted; the voucher handling below depends on the
                // outcome.
                emit(pricingResponse)

                if (pricingResponse.isSuccess) {
                    logger.pricingChangesLogEvent(
                        "Price Api Successfully",
                        "TF:${pricingResponse.data?.totalFare ?: "N/A"}- VC:${pricingResponse.data?.voucherMessage ?: "N/A"}"
                    )
                    // The voucher is kept when the server reports SUCCESS or when no voucher was
                    // sent; any other message clears it from the order and becomes the voucher
                    // error.
                    if (pricingResponse.data?.voucherMessage == "SUCCESS" || it.second.isNullOrEmpty()) {
                        voucherCode.emit(Resource.success(it.second))
                        orderData.value?.voucher = it.second
                    } else {
                        orderData.value?.voucher = null
                        voucherCode.emit(
                            Resource.error(pricingResponse.data?.voucherMessage ?: "")
                        )
                    }
                } else {
                    logger.pricingChangesLogEvent(
                        "Price Api Failure",
                        "TF:${it.first.totalFare ?: "N/A"}- VC:${it.first.voucherCode ?: "N/A"}"
                    )
                    // A failed pricing call also drops the voucher, using the response message as
                    // the error.
                    orderData.value?.voucher = null
                    voucherCode.emit(Resource.error(pricingResponse.message ?: ""))
                }
            }
        }
        return@lazy result
    }

    open val needCallPricingApi: Boolean
        get() = true
    val pricingResponseEvent by lazy { pricingResponseNullable.toLiveEvent() }

    /**
     * Recomputed on changes to orderData, addDestinationRequest or the index. Example: with 3
     * terminals and index 1 the result is true; with index 2 it is false unless
     * addDestinationRequest is true.
     */
    val canSelectTerminal by lazy {
        orderData
            .combineLatestWith(FavoriteAddressOrderOptions.addDestinationRequest)
            .combineLatestWith(currentIndexLiveData) { a, _ -> a }
            .map {
                it.first.terminals.size < 2 || it.second == true || currentIndex < it.first.terminals.size - 1
            }
    }

    /**
     * Re-emits orderData whenever the current index changes, even if the data is unchanged.
     */
    val orderDataCombinedWithTerminalIndex by lazy {
        orderData.combineLatestWith(
            currentIndexLiveData
        ) { data, _ -> data }
    }


    val deliveryFare by lazy {
        // Falls back to 0 when the response has no data, including while loading.
        pricingResponse.map { it.data?.finalCustomerFare ?: 0L }
    }

    val selectedDeliveryCategoryLiveData: LiveData<DeliveryCategoriesItem?> =
        orderRepo.createOrderData.map { it.selectedDeliveryCategory }

    val isOrderOptionVisible = MutableLiveData(false)
    /**
     * True for any terminal after the first; it is re-evaluated when the category or the index
     * changes.
     */
    val insuranceFieldsVisible: LiveData<Boolean> =
        selectedDeliveryCategoryLiveData.combineLatestWith(currentIndexLiveData) { _, index ->
            (index ?: 0) > 0
        }


    /**
     * Counts non-default options. Example: 4 terminals, payByReceiver and a positive waitingTime
     * give 2 + 1 + 1 = 4.
     */
    val orderOptionBadgeNumber by lazy {
        orderData.map {
            var badge = 0
            if (it.terminals.size > 2) {
                badge += (it.terminals.size - 2)
            }
            if (it.payByReceiver) {
                badge++
            }
            if (it.hasReturn) {
                badge++
            }
            if (it.waitingTime > 0) {
                badge++
            }
            badge
        }
    }

    val canSubmit = MutableLiveData(true)
    /**
     * Returns null and changes nothing when the key has no match or categories are not loaded; a
     * match is passed to the overload that takes the item.
     */
    fun changeDeliverCategory(deliverCategoryKey: String?): DeliveryCategoriesItem? {
        return deliveryCategories.value?.find { it.key == deliverCategoryKey }?.also {
            changeDeliverCategory(it)
        }
    }
    /**
     * Uses the first selected category and falls back to DrawableIds.box_ic_motor_2.
     */
    val selectedDeliveryCategoryMarker: Int
        get() = deliveryCategories.value?.firstOrNull { it.selected }?.deliveryCategoryMarker
            ?: DrawableIds.box_ic_motor_2

    val selectedDeliveryCategoryName: String?
        get() = orderRepo.createOrderData.value?.selectedDeliveryCategory?.name

    val voucherCode = MutableLiveData<Resource<String>>()
    val voucherCodeEvent = voucherCode.toLiveEvent()

    /**
     * True only after a successful voucher check that returned a non-blank code.
     */
    val orderAlreadyHasVoucherCode
        get() = voucherCode.value?.isSuccess == true && !voucherCode.value?.data.isNullOrBlank()
}

/** The name the order-option sheets give it. */
typealias BaseOrderOptionVM = BaseOrderOptionViewModel
