/*
 * Typed session values over SharedPreferences through PrefStore's delegates, some of them wrapped
 * by liveData. Helpers read the stored experiments and update one order's entry in the stored
 * order map.
 */
package app.common

import android.content.Context
import com.valdetia.passenger.data.response.Config
import java.util.UUID

/**
 * The session's stored values (SharedPreferences "<package>.SessionPrefs"); each property is kept
 * under its own name.
 */
class SessionPrefs(context: Context) : PrefStore(context) {
    var token by stringPref()
    var tallanoToken by stringPref()
    var tallanoVersion by stringPref()
    var tallanoServiceId by stringPref()
    val isLogin by liveData(booleanPref())
    var config by pref<Config>()
    val customerId: String? get() = config?.customerId
    val fcmToken by liveData(stringPref())
    val registeredFcmTokenOnServer by liveData(stringPref())
    var orderRegisterTimeMap by pref<HashMap<String, OrderLogInfo>>()
    var valdeTiaStartTime by longPref()
    // experiment name -> (version, case)
    var persistExperiments by pref<HashMap<String, Pair<Int, String>>>()
    var environmentUrl by stringPref()
    var proxy by stringPref()
    val mapType by liveData(intPref(1))
    var mapToken by stringPref()
    var mapStyle by stringPref()
    var staticMapUrl by stringPref()
    var defaultSelectDC by stringPref()
    var changePaymentMethodTooltipShowed by booleanPref()
    private var uuid by stringPref()

    /** Made once per install, then kept. */
    val deviceUuid: String
        get() = uuid ?: UUID.randomUUID().toString().also { uuid = it }

    fun setDefaultDeliveryCategory(key: String) {
        defaultSelectDC = key
    }

    /**
     * Returns the stored case of an experiment, or null when no map is stored or the map has no
     * entry for the key.
     */
    fun checkExperiment(key: String): String? = persistExperiments?.get(key)?.second

    /**
     * Does nothing when no map is stored, orderId is null or the order has no entry; otherwise it
     * sets that entry's last action.
     */
    fun updateOrderLogState(orderId: String?, action: OrderAction) {
        val map = orderRegisterTimeMap ?: return
        map[orderId ?: return]?.lastLogEvent = action
        // Reassigning hands the changed map back to the delegate's setter.
        orderRegisterTimeMap = map
    }
}
