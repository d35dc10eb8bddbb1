/*
 * Holds app-wide state as LiveData: network connectivity, keyboard visibility, foreground state
 * and a no-network event. Connectivity is recomputed on demand. A CONNECTIVITY_ACTION broadcast
 * caught by ConnectivityReceiver, or a direct reloadConnectivity call, writes to reloadTrigger,
 * and the mapped isNetworkConnected then queries NetworkUtils again. Foreground state follows
 * whatever lifecycles are passed to registerActivityState. Each registration of the connectivity
 * listener should be matched by one unregister call.
 */
package com.valdetia.passenger.repository

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.common.SingleLiveEvent
import app.network.NoNetworkException
import app.view.NetworkUtils
import app.resources.KoinHolder
import app.util.emit

object AppStateRepository {
    /**
     * The value is never read. Writing any value, even the same 0, makes the map below run again
     * for active observers.
     */
    private val reloadTrigger = MutableLiveData<Any>(0)
    /**
     * The Application is injected inside the map on each evaluation, so Koin only has to be
     * started before the first observer attaches.
     */
    val isNetworkConnected: LiveData<Boolean> = reloadTrigger.map {
        val application: Application by KoinHolder.koinApplication.koin.inject()
        NetworkUtils.isNetworkConnected(application)
    }

    val isKeyboardOpen = MutableLiveData(false)



    var noNetworkAccess: SingleLiveEvent<NoNetworkException> = SingleLiveEvent()

    //foreground state: onResume - Pause
    val isForeground = MutableLiveData<Boolean>()


    /**
     * Each call adds a new observer. With several lifecycles registered, the last resume or pause
     * wins.
     */
    fun registerActivityState(lifecycle: Lifecycle) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                isForeground.emit(true)
            }


            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                isForeground.emit(false)

            }
        })
    }

    /**
     * The same singleton receiver instance is registered here and removed in
     * unregisterConnectivityChangeListener.
     */
    fun registerConnectivityChangeListener(context: Context) {
        context.registerReceiver(
            ConnectivityReceiver,
            IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION
            )
        )
    }

    /**
     * Android throws IllegalArgumentException if the receiver is not currently registered.
     */
    fun unregisterConnectivityChangeListener(context: Context) {
        context.unregisterReceiver(ConnectivityReceiver)
    }

    /**
     * This uses setValue, so it must run on the main thread. Broadcast onReceive runs there by
     * default.
     */
    fun reloadConnectivity() {
        reloadTrigger.value = 0
    }

    object ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            reloadConnectivity()
        }
    }
}
