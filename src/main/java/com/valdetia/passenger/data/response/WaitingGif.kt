/*
 * Holds a waiting-animation gif entry parsed by Gson and exposes gif, which prefers the entry's
 * own link and otherwise reads the session config's default.
 */
package com.valdetia.passenger.data.response

import app.common.SessionPrefs
import app.resources.KoinHolder
import app.resources.inject
import com.google.gson.annotations.SerializedName

data class WaitingGif(
    @SerializedName("gifLink") val gifLink: String?,
    @SerializedName("repeatCount") val repeatCount: Int = 0,
    @SerializedName("link") val link: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("title") val title: String?
) {

    // Falls back to the configured default waiting gif when no link is set
    val gif: String?
        get() = if (!gifLink.isNullOrBlank()) gifLink
        else {
            // The lookup goes through the root Koin scope on every read of gif with a null or
            // blank gifLink, and a missing config or defaultWaiting yields null.
            val rootScope = KoinHolder.koinApplication.koin._scopeRegistry.rootScope
            rootScope.inject<SessionPrefs>(mode = LazyThreadSafetyMode.NONE).value.config?.defaultWaiting?.gifLink
        }

}
