/*
 * Holds the state for topping up a wallet and paying for pending orders in one batch. Each request
 * LiveData (charge, wallet enable, batch pay) is switch-mapped into an IO coroutine that emits a
 * loading resource, then the repository result. The selected-orders list is edited in place and
 * re-published, and the total price and button text are derived from it together with the selected
 * wallet. The class also tracks which payment gateway is selected and runs a one-second countdown
 * for retries.
 */
package topup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import app.base.BaseViewModel
import app.common.SingleLiveEvent
import app.common.safeLet
import app.resources.StringResources
import app.util.changed
import app.util.toLiveEvent

import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.request.BatchUpdatePay
import com.valdetia.passenger.data.request.ChargeRequestModel
import com.valdetia.passenger.data.request.EnableWalletRequest
import com.valdetia.passenger.data.response.IpgItem
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.OrderStatus
import com.valdetia.passenger.data.response.WalletsItem

import app.livedata.combineLatestWith

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TopUpFragmentVM : BaseViewModel() {

    /**
     * Starts at 30 to match the default of startRetryTimer.
     */
    val remainingTimeSeconds = MutableLiveData(30)
    var ongoingOrdersListResponse = MutableLiveData<Resource<ArrayList<OrderResponseModel>>>()
    // Ipg:
    val ipgList = MutableLiveData<ArrayList<IpgItem>>()

    // Selected orders for batch payment
    val selectedOrders = MutableLiveData<ArrayList<OrderResponseModel>>()

    init {
        selectedOrders.value = arrayListOf()
    }

    // Wallets Live Data
    val walletList = MutableLiveData<List<WalletsItem>>()
    val selectedWallet = MutableLiveData<WalletsItem>()
    val walletsResponse = MutableLiveData<Resource<List<WalletsItem>>>()
    var job: Job? = null

    // Orders List Live Data
    var ongoingOrdersList = MutableLiveData<List<OrderResponseModel>>()

    // Charge Wallet
    val amount = MutableLiveData<Long>()

    /**
     * Only a positive amount counts, so 0 gives false.
     */
    val hasAmount = amount.map { amount ->
        amount > 0L
    }

    val chargeRequest = MutableLiveData<ChargeRequestModel>()

    /**
     * Each new ChargeRequestModel drops the previous request's LiveData and starts a fresh one.
     */
    val chargeResponseModel = chargeRequest.switchMap {
        liveData(Dispatchers.IO) {
            emit(Resource.loading())
            emit(walletRepo.chargeWallet(it))
        }
    }.toLiveEvent()

    // Active Wallet
    val enableWalletRequest = SingleLiveEvent<EnableWalletRequest>()

    val enableWalletResponseModel = enableWalletRequest.switchMap {
        liveData(Dispatchers.IO) {
            emit(Resource.loading())
            emit(walletRepo.activeWallet(it))
        }
    }

    // Batch update pay
    val batchUpdatePayRequest = MutableLiveData<BatchUpdatePay>()

    val batchUpdatePayResponse = batchUpdatePayRequest.switchMap {
        liveData(Dispatchers.IO) {
            emit(Resource.loading())
            emit(walletRepo.batchUpdatePay(it))
        }
    }

    // Calculate total price of selected orders
    val totalPrice = selectedOrders.map {
        // Null fares count as 0, so fares 1200 and null give 1200, and an empty or null list gives
        // 0.
        selectedOrders.value?.sumOf { order -> order.deliveryFare?.toLong() ?: 0L } ?: 0L
    }

    // Stays "ok" when the balance or the total price is not known yet
    val ctaButtonText: LiveData<Int> =
        selectedWallet.combineLatestWith(selectedOrders)
            .map {
                var text = StringResources.box_ok
                when {
                    // With no pending orders, or none selected, the button asks for credit.
                    // Otherwise a balance of 5000 against a total of 6000 also asks for credit,
                    // while 6000 against 6000 gives ok.
                    ongoingOrdersList.value?.isEmpty() == true -> text = StringResources.box_add_credit
                    selectedOrders.value?.isEmpty() == true -> text = StringResources.box_add_credit
                    else -> safeLet(selectedWallet.value?.balance, totalPrice.value) { balance, totalPrice ->
                        text = if (balance >= totalPrice) StringResources.box_ok else StringResources.box_add_credit
                    }
                }
                text
            }


    // Load pending orders
    fun loadOnGoingOrders() {
        // Loading is set at once, before the coroutine runs. The result is then written on Main,
        // where setting value is allowed.
        ongoingOrdersListResponse.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.Main) {
            ongoingOrdersListResponse.value = orderRepo.orderList(OrderStatus.PENDING, 1)
        }
    }

    // Check if there are ongoing orders
    val hasOngoingOrder = ongoingOrdersList.map { orders ->
        orders.isNotEmpty()
    }

    // Method to add an order to batch payment
    fun addOrderToBatchPayment(order: OrderResponseModel) {
        // The list is changed in place, which sets no new value, so changed(selectedOrders)
        // follows to re-publish it to dependants such as totalPrice.
        selectedOrders.value?.add(order)
        changed(selectedOrders)
    }

    fun removeOrderFromBatchPayment(order: OrderResponseModel) {
        // remove drops only the first equal order, and an order not in the list leaves it
        // unchanged.
        selectedOrders.value?.remove(order)
        changed(selectedOrders)
    }

    fun changeSelectedIpg(ipg: IpgItem) {
        // The old selection is cleared first, so at most one item stays selected. If no title
        // matches, none is selected.
        ipgList.value?.firstOrNull { it.selected == true }?.selected = false
        ipgList.value?.firstOrNull { it.title == ipg.title }?.selected = true
        // The same list is posted again, so that observers see the flag changes.
        ipgList.postValue(ipgList.value)
    }

    fun chargeWallet(list: ArrayList<String>?) {
        safeLet(amount.value, selectedWallet.value?.type) { amount, walletType ->
            chargeWallet(amount, walletType, list)
        }
    }

    fun chargeWallet(amount: Long, walletType: String, list: ArrayList<String>?) {
        // An empty or null order list sends "NO_ACTION". Any ids send "BATCH_CREDIT_ORDER", which
        // ties the charge to paying those orders.
        chargeRequest.value = ChargeRequestModel(
            amount,
            if (list.isNullOrEmpty()) "NO_ACTION" else "BATCH_CREDIT_ORDER",
            walletType,
            userRepo.customerId,
            list
        )
    }

    fun enableWallet(walletType: String) {
        this.enableWalletRequest.value = EnableWalletRequest(walletType)
    }

    /**
     * Returns the Job, so callers can cancel or wait for the fetch.
     */
    fun fetchWallets() = viewModelScope.launch {
        walletsResponse.value = Resource.loading()
        walletsResponse.value = userRepo.fetchWallets()
    }


    fun fetchConfigAndOnGoingOrders() {
        fetchWallets()
        loadOnGoingOrders()
        // The selection is cleared at once, while the wallet and order loads are still running.
        resetSelectedOrders()
    }


    fun getSelectedIpg(): IpgItem? {
        return ipgList.value?.firstOrNull { it.selected == true }
    }

    fun resetSelectedOrders() {
        selectedOrders.value = arrayListOf()
    }

    fun startRetryTimer(initialSeconds: Int = 30) {
        remainingTimeSeconds.value = initialSeconds
        // The earlier countdown is cancelled, so only one job lowers the value at a time.
        job?.cancel()
        job = viewModelScope.launch {
            while (isActive) {
                // The value is read again on each pass, so an outside change to
                // remainingTimeSeconds moves the countdown. A null value restarts from
                // initialSeconds.
                val remaining = remainingTimeSeconds.value ?: initialSeconds
                // Starting from 30, the value drops to 29 at once and to 0 after 29 seconds. The
                // next pass ends the loop.
                if (remaining > 0) {
                    remainingTimeSeconds.value = remaining - 1
                    delay(1000L)
                } else {
                    break
                }
            }
        }
    }


}
