package app

import android.content.Context
import app.common.ServerConfig
import app.common.SessionPrefs

/**
 * The web screen's settings: the address of its page, which the customer API host serves under
 * webapp/. The host follows the environment setting (SessionPrefs.environmentUrl), as BASE_URL does.
 */
object SettingsManager {
    private var webAppUrl: String? = null

    fun initializeSettings(context: Context) {
        val host = SessionPrefs(context).environmentUrl?.takeIf { it.isNotBlank() } ?: ServerConfig.CUSTOMER_BASE_URL
        webAppUrl = host.trimEnd('/') + "/webapp/"
    }

    fun provideSettings(): String = webAppUrl ?: (ServerConfig.CUSTOMER_BASE_URL + "webapp/")
}
