/*
 * Answers whether the device currently has a network with internet access, using the API that fits
 * the running SDK level, and runs the check only when ACCESS_NETWORK_STATE is granted.
 * isUserConnectedToNetwork resolves the ConnectivityManager and the permission, then passes the
 * manager to isConnected; the NetworkUtils object forwards to that same function under two names.
 */
package app.view

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresPermission
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Check if the active network has connectivity
 */
fun isConnected(manager: ConnectivityManager): Boolean {
    // activeNetwork is not available before API 23, so older devices fall back to the NetworkInfo
    // connected flag.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        val netInfo = manager.activeNetworkInfo
        return netInfo != null && netInfo.isConnected
    } else {
        val network = manager.activeNetwork
        if (network != null) {
            val capabilities = manager.getNetworkCapabilities(network)
            if (capabilities != null) {
                // A VPN counts when it has internet, or is unrestricted, trusted and validated
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    return when {
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> {
                            true
                        }
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
                                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) -> {
                            true
                        }
                        else -> {
                            false
                        }
                    }
                } else {
                    // A network that is not a VPN only needs the INTERNET capability; VALIDATED is
                    // not required here.
                    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
            }
        }
        // No active network, or no capabilities for it, counts as not connected.
        return false
    }
}

/**
 * Returns true if the user is connected to a network with internet access
 */
@RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
fun isUserConnectedToNetwork(
    context: Context
) = context.getSystemService(Context.CONNECTIVITY_SERVICE)
    ?.let {
        it as? ConnectivityManager
    }
    ?.let { connectivityManager ->
        if (context.isPermissionGranted(Manifest.permission.ACCESS_NETWORK_STATE)) {
            isConnected(connectivityManager)
        } else {
            false
        }
    } ?: false

/** The name the callers give this file. */
object NetworkUtils {
    fun isUserConnectedToNetwork(context: Context) = app.view.isUserConnectedToNetwork(context)

    fun isNetworkConnected(context: Context) = app.view.isUserConnectedToNetwork(context)
}

fun Context.isPermissionGranted(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
