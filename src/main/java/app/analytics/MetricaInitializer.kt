/*
 * Activates AppMetrica with the given API key and turns on automatic activity tracking for the
 * application.
 */
package app.analytics

import android.app.Application
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

object MetricaInitializer {
fun initAppMetrica(application: Application, apiKey: String) {
    val config = YandexMetricaConfig.newConfigBuilder(apiKey).build()
    YandexMetrica.activate(application.applicationContext, config)
    YandexMetrica.enableActivityAutoTracking(application)
}
}
