/*
 * Polls the order list on a background coroutine and turns changes into ORDER_STATUS_UPDATE events
 * for the listener. initPullingGateway registers this object with GatewayManager; connect starts
 * the loop and disconnect cancels it. Each round waits the current interval, fetches page 1 of
 * pending orders, picks the next interval from whether any order is still pending, and compares
 * the result with lastOrders. eventListener is lateinit, so it must be set before the first round
 * emits.
 */
package app.emqx

import android.util.Log
import app.repository.OrderRepository
import app.resources.KoinHolder
import app.resources.inject
import app.util.userRepo
import com.valdetia.passenger.data.response.Config
import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.OrderStatus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object ValdetiaPullingGateway : Gateway {

    /**
     * In seconds, because the loop multiplies the interval by 1000 before delay; used whenever the
     * static config gives no value.
     */
    const val DEFAULT_POLLING_INTERVAL = 30

    override lateinit var eventListener: (ValdetiaEvent) -> Unit

    var job: Job? = null
    /**
     * Stays null until a successful response differs from it, so on the first such round every
     * returned order counts as new.
     */
    var lastOrders: ArrayList<OrderResponseModel>? = null

    val orderRepo: OrderRepository by KoinHolder.koinApplication.koin.inject(mode = LazyThreadSafetyMode.NONE)

    var pollingInterval: Int =
        userRepo.staticConfig?.pollingIntervalBeforeAcceptInSeconds ?: DEFAULT_POLLING_INTERVAL
    var diffTime: Long = System.currentTimeMillis()

    private var isConnected: Boolean = false

    override fun init() {
    }

    fun Config.initPullingGateway() {
        GatewayManager.addGateway(this@ValdetiaPullingGateway)
    }

    override fun connect() {
        isConnected = true
        // Each connect restarts from the before-accept interval, whatever the previous loop had
        // switched to.
        pollingInterval = userRepo.staticConfig?.pollingIntervalBeforeAcceptInSeconds ?: DEFAULT_POLLING_INTERVAL
        // Cancelling the previous job keeps repeated connect calls from running two polling loops
        // at once.
        job?.cancel()
        job = GlobalScope.launch {
            while (isActive) {
                // Wait one polling interval before each request
                delay(pollingInterval * 1000L)
                Log.d("pollingInterval", pollingInterval.toString())
                diffTime = System.currentTimeMillis()
                val response = orderRepo.orderList(apiStatus = OrderStatus.PENDING, page = 1)
                if (response.isSuccess) {
                    val orders = response.data
                    if (orders != null) {
                        // اگر حداقل یک سفارش با وضعیت PENDING وجود داشت، interval را به pollingIntervalBeforeAcceptInSeconds تغییر بده
                        if (orders.any { it.status == OrderStatus.PENDING }) {
                            pollingInterval = userRepo.staticConfig?.pollingIntervalBeforeAcceptInSeconds ?: DEFAULT_POLLING_INTERVAL
                        } else {
                            pollingInterval = userRepo.staticConfig?.pollingIntervalAfterAcceptInSeconds ?: DEFAULT_POLLING_INTERVAL
                        }
                    }
                    // An unchanged response emits nothing; the comparison uses the lists' equals.
                    if (orders != lastOrders) {
                        var hasNew = false
                        if (!orders.isNullOrEmpty()) {
                            for (order in orders) {
                                // An order is new when lastOrders holds no equal element; for
                                // example, previous [A, B] and current [B, C] emit one event, for
                                // C.
                                if (lastOrders?.find { it == order } == null) {
                                    hasNew = true
                                    val event = ValdetiaEvent(
                                        "ORDER_STATUS_UPDATE",
                                        order,
                                        "pulling"
                                    )
                                    eventListener(event)
                                }
                            }
                        }
                        // A changed list with nothing new, such as one that only lost orders or
                        // came back empty, still emits a single event with a null payload.
                        if (!hasNew) {
                            val event = ValdetiaEvent(
                                "ORDER_STATUS_UPDATE",
                                null,
                                "pulling"
                            )
                            eventListener(event)
                        }
                        lastOrders = orders
                    }
                }
            }
        }
    }

    override fun disconnect() {
        // Cancellation takes effect at the loop's next suspension point, such as the delay.
        job?.cancel()
        isConnected = false

    }

    override fun isConnected(): Boolean {
        return isConnected
    }
}
