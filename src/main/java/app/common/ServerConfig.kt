package app.common

import app.resources.KoinHolder

/**
 * Backend endpoints and integration URLs.
 */
object ServerConfig {

    /**
     * The server chosen through the environment setting: the URL picked in this run, else the one
     * saved in the session prefs, else production. Changing it also changes currentEnvironment.
     */
    val BASE_URL: String
        get() {
            return pickedUrl ?: savedEnvironmentUrl() ?: CUSTOMER_BASE_URL
        }

    /** URL picked in debug mode; until one is picked it only presets the environment sheet. */
    var selectedUrlInDebugMode: String = QA_UNIT_A
        set(value) {
            field = value
            pickedUrl = value
        }

    private var pickedUrl: String? = null

    private fun savedEnvironmentUrl(): String? =
        KoinHolder.koinApplication.koin.get<SessionPrefs>().environmentUrl?.takeIf { it.isNotBlank() }

    /**
     * Keyed on the host number, not the constant name: QA_UNIT_A is the 104 host, so it maps to
     * Staging104. Any other URL that is not production counts as Stage.
     */
    val currentEnvironment: Environment
        get() = when (BASE_URL) {
            CUSTOMER_BASE_URL -> Environment.Production
            QA_UNIT_STG -> Environment.Stage
            QA_UNIT_A -> Environment.Staging104
            QA_UNIT_B -> Environment.Staging101
            QA_UNIT_C -> Environment.Staging102
            QA_UNIT_D -> Environment.Staging103
            QA_LAB_BOX -> Environment.Staging105
            QA_DEVOPS -> Environment.Staging100
            else -> Environment.Stage
        }

    const val CUSTOMER_BASE_URL = "https://customer-client.courier.example/"
    const val QA_DEVOPS = "https://customer-staging-100.apps.private.okd4.teh-1.cloud.example/"

    const val QA_UNIT_A = "https://customer-staging-104.apps.private.okd4.teh-1.cloud.example/"
    const val QA_UNIT_B = "https://customer-staging-101.apps.private.okd4.teh-1.cloud.example/"
    const val QA_UNIT_C = "https://customer-staging-102.apps.private.okd4.teh-1.cloud.example/"
    const val QA_UNIT_D = "https://customer-staging-103.apps.private.okd4.teh-1.cloud.example/"

    const val QA_LAB_BOX = "https://customer-staging-105.apps.private.okd4.teh-1.cloud.example/"
    const val QA_UNIT_STG = "https://customer-stg.courier.example/"

    const val SHARE_ORDER_BASE_URL = "cpanel.courier.example/orders/"
    const val TRACKING_BASE_SHARE_LINK = "cpanel.courier.example/"
    const val IMAGES_BASE_ULR = "https://assets.courier.example/static/v2/images/"
    const val DEEP_LINK_BASE_ULR = "courierapp://"
    const val SMAP_BASE_URL = "https://map.ir/"
    /**
     * Holds the same value as SMAP_BASE_URL.
     */
    const val IR_MAP_BASE_URL = "https://map.ir/"

    sealed class Environment {
        object Production : Environment()
        object Stage : Environment()
        object Staging100 : Environment()
        object Staging101 : Environment()
        object Staging102 : Environment()
        object Staging103 : Environment()
        object Staging104 : Environment()
        object Staging105 : Environment()
    }
}
