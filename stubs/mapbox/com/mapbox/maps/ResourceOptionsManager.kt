// Stand-in for the Mapbox Maps SDK v10 (not the real one): keeps the access token and tile-store
// mode that the app sets; nothing is downloaded.
package com.mapbox.maps

import android.content.Context

enum class TileStoreUsageMode { DISABLED, READ_ONLY, READ_AND_UPDATE }

data class ResourceOptions(val accessToken: String, val tileStoreUsageMode: TileStoreUsageMode) {
    class Builder(private var accessToken: String, private var tileStoreUsageMode: TileStoreUsageMode) {
        fun accessToken(accessToken: String) = apply { this.accessToken = accessToken }
        fun tileStoreUsageMode(mode: TileStoreUsageMode) = apply { tileStoreUsageMode = mode }
        fun build() = ResourceOptions(accessToken, tileStoreUsageMode)
    }
}

class ResourceOptionsManager private constructor(var resourceOptions: ResourceOptions) {

    fun update(block: ResourceOptions.Builder.() -> Unit) {
        resourceOptions = ResourceOptions.Builder(resourceOptions.accessToken, resourceOptions.tileStoreUsageMode)
            .apply(block).build()
    }

    companion object {
        private var default: ResourceOptionsManager? = null

        /** The one default manager; a token given here replaces the kept one. */
        @JvmStatic
        fun getDefault(context: Context, defaultToken: String? = null): ResourceOptionsManager {
            val manager = default ?: ResourceOptionsManager(ResourceOptions("", TileStoreUsageMode.READ_AND_UPDATE))
            defaultToken?.let { token -> manager.update { accessToken(token) } }
            default = manager
            return manager
        }
    }
}
