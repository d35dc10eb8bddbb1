/*
 * Records passenger app analytics events by chaining path segments onto an EventLogger and sending
 * them, usually ending with the customer id. When the app runs standalone, the first segment
 * becomes the event name and the rest nest into a JSON tree of parameters. Timing helpers turn two
 * millisecond timestamps into whole seconds through timeBucket and log the bucket label. Each
 * helper builds and sends in one call, and relies on send to clear the logger for the next event.
 */
package app.analytics

import com.valdetia.passenger.data.response.OrderResponseModel
import com.valdetia.passenger.data.response.OrderStatus
import java.util.Date

// Buckets of 30 seconds up to ten minutes, keyed by their range.
private val timeBucketMap = lazy {
    // Builds twenty half-open ranges in seconds, from "0-30" up to "570-600", plus an open-ended
    // "> 10Min" range from 600. The map is created once, on first access.
    hashMapOf<String, Pair<Long, Long>>().apply {
        val first = 0
        val last = 600
        val step = 30
        for (i in first until last step step) {
            put("$i-${i + step}", Pair(i.toLong(), (i + step).toLong()))
        }
        put("> 10Min", Pair(600L, Long.MAX_VALUE))
    }
}

val getTimeBucketMap: HashMap<String, Pair<Long, Long>>
    get() {
        return timeBucketMap.value
    }

/**
 * Truncating division turns the millisecond gap into whole seconds, and the label of the range
 * holding that value is returned with it. For example, 1000 to 46000 ms gives 45, which falls in
 * 30-60. The ranges never overlap, so HashMap order does not matter. A fromTime later than toTime
 * gives a negative count that no range holds, so the label is N/A.
 */
fun timeBucket(fromTime: Long, toTime: Long): Pair<String, Long> {
    val diff = (toTime - fromTime) / 1000
    val key = "N/A"
    getTimeBucketMap.forEach {
        if (diff >= it.value.first && diff < it.value.second) {
            return Pair(it.key, diff)
        }
    }
    return Pair(key, diff)
}

fun EventLogger.onFavouriteAddressClickEvent(actionLog: String) {
    this("On FavBtn Click")(actionLog)
        .appendCustomerId().send()
}

fun EventLogger.pricingChangesLogEvent(logName: String, actionOptions: String?) {
    // The customer id sits between the log name and the options, so the options become the
    // innermost value.
    this("Pricing Event")(logName)
        .appendCustomerId()(actionOptions ?: "N/A").send()
}

fun EventLogger.selectTerminalTimeDiffFromStartAppToSelectTerminal(
    levelTwoTitle: String,
    openApp: Long?,
    selectedTerminal: Long
) {
    // Nothing is logged when the app-open time is unknown. The entries run event name, title,
    // bucket, customer id, so standalone mode sends {title: {bucket: id}}.
    openApp?.let {
        val pair = timeBucket(openApp, selectedTerminal)
        this("Order actions Time")(levelTwoTitle)(pair.first)
            .appendCustomerId().send()
    }
}

fun EventLogger.timeDifferentBetweenCreateAndAcceptOrder(
    lastCreatedTime: Long?,
    serverAcceptedTime: Long,
    createdTime: Date?,
    acceptedTime: Date?,
    onComplete: (() -> Unit)? = null
) {
    lastCreatedTime?.let { it ->
        val diffBetweenCreateAndAcceptOrder = timeBucket(it, serverAcceptedTime)
        // The server-side gap uses the order's own Date stamps and falls back to N/A when either
        // one is missing. The client-side gap still comes from lastCreatedTime.
        val diffBetweenCreateAndAcceptServerNotification = if (acceptedTime != null && createdTime != null) {
            timeBucket(createdTime.time, acceptedTime.time)
        } else {
            Pair("N/A", 0L)
        }
        val levelTwoLog = "TimeDiff Create-Accept"
        val levelThreeLog = "S: ${diffBetweenCreateAndAcceptServerNotification.first}"
        val levelFourLog = "C: ${diffBetweenCreateAndAcceptOrder.first}"

        this("Order actions Time")(levelTwoLog)(levelThreeLog)(levelFourLog).send()
        // When lastCreatedTime is null, neither the event nor the callback runs.
        onComplete?.invoke()
    }
}

fun EventLogger.timeDifferentBetweenOpenAppUntilCreateOrder(
    createdTime: Long?,
    openAppTime: Long,
    logMessage: String,
) {
    createdTime?.let { it ->
        val pair = timeBucket(it, openAppTime)
        val levelTwoLog = "TimeDiff OpenApp-CreateOrder"
        val levelThreeLog = pair.first
        // Unlike the bucket label, the raw second count is added to the message here.
        val levelFourLog = "$logMessage-${pair.second}"

        this("Order actions Time")(levelTwoLog)(levelThreeLog)(levelFourLog).send()
    }
}

fun EventLogger.timeDifferentBetweenCreateAndCancelOrder(
    createdTime: Long?,
    serverCanceledTime: Long,
    logMessage: String,
    onComplete: (() -> Unit)? = null
) {
    createdTime?.let { it ->
        val pair = timeBucket(it, serverCanceledTime)
        val levelTwoLog = "TimeDiff Create-Cancel"
        val levelThreeLog = pair.first
        val levelFourLog = "${logMessage}-${pair.second}"

        this("Order actions Time")(levelTwoLog)(levelThreeLog)(levelFourLog).send()
        onComplete?.invoke()
    }
}

fun EventLogger.onMapPinClickEvent() {
    this("On Pin Map Click").appendCustomerId().send()
}
fun EventLogger.onChannelMessageReceiveEvent(channelName: String, event: String) {
    this("Received Dispatch")(channelName)(event).appendCustomerId().send()
}

fun EventLogger.onSearchClickEvent() {
    this("On Search Click").appendCustomerId().send()
}

fun EventLogger.onOrderChangeClickEvent(status: OrderStatus?, orderId: String?) {
    this("Order list")("Order Change").appendCustomerId()("orderId:${orderId ?: "N/A"}" +
            "- Status: ${status?.name ?: "N/A"}").send()
}

fun EventLogger.orderSuccessRecreateEvent() {
    this("Order list")("success Orders")("Move to recreate order").appendCustomerId().send()
}

fun EventLogger.orderSuccessAddReviewEvent() {
    this("Order list")("success Orders")("Rate to biker").appendCustomerId().send()
}

fun EventLogger.canceledOrderRecreatedEvent() {
    this("Order list")("canceled orders page")("Replace order").appendCustomerId().send()
}

fun EventLogger.orderShowMoreDetailsEvent(order: OrderResponseModel?) {
    this("Order list")("Order Show More").appendCustomerId()("OrderId: ${order?.id ?: "N/A"}").send()
}

fun EventLogger.onOpenContactClickEvent() {
    this("Open Contact").appendCustomerId().send()
}

fun EventLogger.changeDeliveryCategoryFromWhatToWhatEvent(from: String?, to: String?) {
    // The event is skipped entirely when the original category is unknown, while a missing target
    // shows as N/A.
    from?.let {
        this("Order checkout")("Change category")("$from to ${to ?: "N/A"}").appendCustomerId().send()
    }
}

fun EventLogger.mqttStatusEvent(secondLayerLog: String, status: String?) {
    this("MQTT")(secondLayerLog)(status ?: "N/A").appendCustomerId().send()
}

fun EventLogger.reportOnCurrentLocationClickEvent() {
    this("On My Location Click").appendCustomerId().send()
}
