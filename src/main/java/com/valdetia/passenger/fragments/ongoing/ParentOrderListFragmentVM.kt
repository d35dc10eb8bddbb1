/*
 * Keeps one paged order list per order status for the ongoing-orders screens and handles
 * cancelling an order. ordersFor creates an OrderListLiveData for a status on first request,
 * folding ACCEPTED into PENDING, and starts its first page load. Each list fetches pages through
 * orderRepo and publishes them on its orders LiveData. Pending orders with allocation time left
 * schedule a delayed reloadAll on viewModelJob. cancelOrder reports loading and then the result
 * through cancelOrderResponse, and on success logs the create-to-cancel time.
 */
package com.valdetia.passenger.fragments.ongoing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.EventLogger
import app.analytics.timeDifferentBetweenCreateAndCancelOrder
import app.base.BaseViewModel
import app.common.OrderAction
import app.common.SingleLiveEvent
import app.resources.KoinHolder
import app.util.changed
import com.valdetia.passenger.data.model.Resource
import com.valdetia.passenger.data.response.CreateOrderResponseModel
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.OrderStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ParentOrderListFragmentVM : BaseViewModel() {

    private val analytics: EventLogger by KoinHolder.koinApplication.koin._scopeRegistry.rootScope.inject()

    val cancelOrderResponse = SingleLiveEvent<Resource<CreateOrderResponseModel>>()

    /**
     * Parent only of the refresh timers launched with mainJobContext, so onCleared stops them,
     * while page loads run in viewModelScope instead.
     */
    private val viewModelJob = Job()
    private val mainJobContext: CoroutineContext
        get() = viewModelJob + Dispatchers.Main
    private val orderListsByStatus = HashMap<OrderStatus, OrderListLiveData>()

    override fun onCleared() {
        viewModelJob.cancel()
        super.onCleared()
    }

    /**
     * Synchronized so concurrent callers of ordersFor cannot both pass the containsKey check and
     * create two lists for one status.
     */
    @Synchronized
    fun ordersFor(orderStatusIn: OrderStatus): OrderListLiveData {
        // ACCEPTED orders are listed together with PENDING ones.
        val orderStatus =
            if (orderStatusIn == OrderStatus.ACCEPTED) OrderStatus.PENDING else orderStatusIn
        if (!orderListsByStatus.containsKey(orderStatus)) {
            orderListsByStatus[orderStatus] = OrderListLiveData(orderStatus)
            // Only the first request for a status loads page 1; later calls return the existing
            // list as it is.
            orderListsByStatus[orderStatus]?.loadMore()
        }
        return orderListsByStatus[orderStatus]!!
    }

    fun reloadAll() {
        // Drops timers scheduled from earlier data; the reloads below reschedule them from the
        // fresh pages, so timers do not pile up.
        viewModelJob.cancelChildren()
        for (orderListStatus in orderListsByStatus.entries) {
            orderListStatus.value.reload()
        }
    }

    fun cancelOrder(orderId: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            // With no customerId or orderId the coroutine ends before emitting anything, so
            // observers never see a loading state.
            val customerId = userRepo.configLiveData.value?.data?.customerId
                ?: return@launch
            val oid = orderId ?: return@launch
            val parameters = HashMap<String, String>()
            parameters["orderId"] = oid
            parameters["customerId"] = customerId
            cancelOrderResponse.value = Resource.loading(null)
            val response = orderRepo.cancelOrder(parameters)
            cancelOrderResponse.value = response
            if (response.isSuccess) {
                val createTime =
                    prefs.orderRegisterTimeMap?.get(oid)?.createTime
                analytics.timeDifferentBetweenCreateAndCancelOrder(createTime,
                    System.currentTimeMillis(), "Oid: $orderId,user: $customerId") {
                    prefs.updateOrderLogState(oid, OrderAction.CANCEL)
                }
            }
        }
    }

    fun getOngoingOrdersCount(): Int {
        // Reads the repository's pending list, not the lists held here, and gives 0 when it has no
        // value.
        return orderRepo.pendingOrderListLiveData.value?.size ?: 0
    }

    fun reloadOngoingFragment() {
        orderListsByStatus[OrderStatus.PENDING]?.reload()
    }

    inner class OrderListLiveData(private val status: OrderStatus) {

        /**
         * Starts as loading with an empty list, so clear and addAll always have a list to work on.
         */
        val orders = MutableLiveData<Resource<ArrayList<OrderResponseModel>>>(Resource.loading(ArrayList()))
        var page = 1
        private var isLoading = false
        private var hasMorePages = true
        private var loadGeneration = 0

        private fun startRefreshJob(list: ArrayList<OrderResponseModel>) {
            if (status == OrderStatus.PENDING || status == OrderStatus.ACCEPTED) {
                list.filter {
                    // One timer per pending order, e.g. 12.5 seconds left gives delay(12500) and
                    // then reloadAll; orders at or below 0.1 seconds get none.
                    it.status == OrderStatus.PENDING && it.remainAllocationSeconds > 0.1
                }.forEach {
                    viewModelScope.launch(mainJobContext) {
                        delay((it.remainAllocationSeconds * 1000).toLong())
                        reloadAll()
                    }
                }
            }
        }

        fun loadMore() {
            if (hasMorePages && !isLoading) {
                isLoading = true
                // Cleared before the request, so a failed or empty page stops further paging until
                // reload sets it again.
                hasMorePages = false
                orders.value?.toLoading()
                orders.changed()
                val generation = loadGeneration
                viewModelScope.launch(Dispatchers.Main) {
                    val response = orderRepo.orderList(status, page)
                    // A response that arrives after reload() belongs to the old list and is dropped.
                    if (generation != loadGeneration) return@launch
                    if (page == 1) {
                        orders.value?.data?.clear()
                    }
                    // An empty successful page is treated like a failure: existing items stay and
                    // are marked success, otherwise the error carries response.message. A page 2
                    // of 7 items moves page to 3 and ends paging.
                    if (response.isSuccess && (response.data?.size ?: 0) > 0) {
                        startRefreshJob(response.data!!)
                        orders.value?.data?.addAll(response.data!!)
                        orders.value?.toSuccess()
                        page++
                        // A full page of 20 means more pages may follow.
                        hasMorePages = (response.data?.size ?: 0) == 20
                    } else {
                        if ((orders.value?.data?.size ?: 0) > 0) {
                            orders.value?.toSuccess()
                        } else {
                            orders.value?.toError(response.message)
                        }
                    }
                    orders.changed()
                    isLoading = false
                }
            }
        }

        fun reload() {
            // Bumping the generation makes the in-flight request return early without touching
            // isLoading, so the new request started here keeps it set.
            loadGeneration++
            isLoading = false
            page = 1
            hasMorePages = true
            orders.value?.data?.clear()
            loadMore()
        }
    }
}
