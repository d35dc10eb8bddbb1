/*
 * Holds the state for a payment selection screen: the chosen payment method, the list of methods,
 * the active gateways, wallet charge and enable calls, and a retry countdown. Wallet data enters
 * through fetchWallets into walletsResponse, and paymentMethods puts a cash entry in front of the
 * successful wallet list. selectedPaymentMethod and its comparison flag are built from sharedVM's
 * order data, so sharedVM must be assigned before either is first read. Gateway and method objects
 * are changed in place and then pushed again through changed() or a refresh trigger.
 */
package app.paymentsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.SingleLiveEvent
import app.common.safeLet
import app.livedata.combineLatestWith
import app.livedata.filter
import app.solvavio.BaseOrderOptionViewModel
import app.util.changed
import app.util.customDistinctUntilChanged
import app.util.toLiveEvent
import com.valdetia.passenger.data.model.CashPaymentMethod
import com.valdetia.passenger.data.model.PaymentMethod
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.request.ChargeRequestModel
import com.valdetia.passenger.data.request.EnableWalletRequest
import com.valdetia.passenger.data.response.ActiveWalletResponse
import com.valdetia.passenger.data.response.ChargeResponseModel
import com.valdetia.passenger.data.response.IpgItem
import com.valdetia.passenger.data.response.PaymentType
import com.valdetia.passenger.data.response.WalletsItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SelectPaymentViewModel : BaseViewModel() {

    // --- Dependencies ---
    lateinit var sharedVM: BaseOrderOptionViewModel

    // --- LiveData / State ---
    val remainingTimeSeconds = MutableLiveData(30)
    var job: Job? = null

    val enableWalletRequest = SingleLiveEvent<EnableWalletRequest>()
    /**
     * switchMap drops the previous source whenever a new request arrives. Each request emits a
     * loading resource first and then the repository result, computed on the IO dispatcher.
     */
    val enableWalletResponseModel =
        enableWalletRequest.switchMap { walletModel ->
            liveData(Dispatchers.IO) {
                emit(Resource.loading<ActiveWalletResponse>())
                emit(walletRepo.activeWallet(walletModel))
            }
        }

    private val chargeWalletRequests = MutableLiveData<ChargeRequestModel>()
    val chargeResponseModel =
        chargeWalletRequests.switchMap { chargeRequestModel ->
            liveData(Dispatchers.IO) {
                emit(Resource.loading<ChargeResponseModel>())
                emit(walletRepo.chargeWallet(chargeRequestModel))
            }
        }.toLiveEvent()

    /**
     * lazy delays resolvePaymentMethod until first access, because it reads the lateinit sharedVM,
     * which throws if it is still unset.
     */
    val selectedPaymentMethod by lazy { MutableLiveData(resolvePaymentMethod()) }
    val shouldApplyNewPaymentMethod by lazy {
        // Recomputes the order's method on every emission, so the result follows later changes to
        // order data or wallets. The comparison uses PaymentMethod's equals.
        selectedPaymentMethod.map { it != resolvePaymentMethod() }
    }

    val paymentMethods by lazy {
        walletsResponse
            .filter { it.isSuccess }
            .map { resource ->
                listOf<PaymentMethod>(CashPaymentMethod(sharedVM.orderData.value?.payByReceiver ?: true))
                    .plus(resource?.data?.map { it.copy() } ?: listOf())
            }
            .distinctUntilChanged()
    }

    val walletsResponse = MutableLiveData<Resource<List<WalletsItem>>>()
    val paymentMethodsOnce by lazy {
        paymentMethods.customDistinctUntilChanged { old, new ->
            if (!new.isNullOrEmpty()) (!old.isNullOrEmpty() && new!!.size <= old.size) else true
        }
    }

    // Store list of ipgs as LiveData for UI refresh
    private val ipgRefreshTrigger = MutableLiveData(true)
    /**
     * Combining with ipgRefreshTrigger makes this re-emit after selected flags are changed in
     * place, even though the config value itself is unchanged.
     */
    val ipgList = userRepo.configLiveData.filter { it.isSuccess }
        .combineLatestWith(ipgRefreshTrigger) { it, _ ->
            it
        }
        .map { resource ->
            val list = resource?.data?.ipg?.filter { ipgItem -> ipgItem.active == true } ?: arrayListOf()
            // Select the first gateway when none is selected
            if (list.isNotEmpty() && list.none { it.selected == true }) {
                // Changes the item in place, so the first active gateway also stays selected in
                // the config data.
                list[0].selected = true
            }
            list
        }

    // Payment method matching the current order data
    private fun resolvePaymentMethod(): PaymentMethod? {
        val orderData = sharedVM.orderData.value
        if (orderData?.paymentType == PaymentType.CASH)
            return CashPaymentMethod(orderData.payByReceiver)
        // This is null until wallets have loaded, or when no wallet type matches.
        return walletsResponse.value?.data?.firstOrNull { it.type == orderData?.walletType }
    }

    // Set the ipg as selected
    fun changeSelectedIpg(ipg: IpgItem) {
        ipgList.value?.firstOrNull { it.selected == true }?.selected = false
        // Only the first gateway with a matching title is selected. If no title matches, the old
        // selection is cleared and nothing is selected.
        ipgList.value?.firstOrNull { it.title == ipg.title }?.selected = true
        ipgRefreshTrigger.changed()
    }

    fun chargeWallet(amount: Long?) {
        safeLet(amount, selectedPaymentMethod.value?.walletType) { amountVal, walletTypeVal ->
            chargeWalletRequests.value =
                ChargeRequestModel(
                    amountVal,
                    "NO_ACTION",
                    walletTypeVal,
                    userRepo.customerId
                )
        }
    }

    fun enableWallet(walletType: String) {
        enableWalletRequest.value = EnableWalletRequest(walletType)
    }

    // Set paid by drop-off
    fun setPaymentByDropOff() {
        selectedPaymentMethod.value?.payByReceiver = true
        // The object was changed without a new assignment, so changed() is needed to notify
        // observers. Nothing changes if no method is selected.
        selectedPaymentMethod.changed()
    }

    // Set paid by pickup
    fun setPaymentByPickup() {
        selectedPaymentMethod.value?.payByReceiver = false
        selectedPaymentMethod.changed()
    }

    fun startRetryTimer(seconds: Int = 30) {
        remainingTimeSeconds.value = seconds
        // Cancels any running countdown so only one loop decrements the value.
        job?.run { cancel() }
        job = viewModelScope.launch {
            while (isActive) {
                val current = remainingTimeSeconds.value ?: seconds
                if (current <= 0) {
                    break
                } else {
                    // The value drops before each delay. With seconds = 2 it shows 1 at once, 0
                    // after one second, and the loop stops after two seconds.
                    remainingTimeSeconds.value = current - 1
                    delay(1000)
                }
            }
        }
    }

    // Fetch wallets from the repository
    fun fetchWallets(): Job {
        return viewModelScope.launch {
            // The loading state is set first so observers see progress before the repository call
            // resumes. The returned Job lets callers wait for the fetch or cancel it.
            walletsResponse.value = Resource.loading()
            walletsResponse.value = userRepo.fetchWallets()
        }
    }

}
