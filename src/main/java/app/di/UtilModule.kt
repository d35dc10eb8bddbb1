/*
 * Koin module that registers three app-wide singletons, each created lazily on its first request.
 */
package app.di

import app.analytics.EventLogger
import app.common.AppConfig
import app.common.PersianPriceFormatter
import app.common.SnackbarHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val utilModule: Module = module {
  single { SnackbarHelper(androidContext()) }
  single { PersianPriceFormatter() }
  single { createEventLogger() }
}

/**
 * In standalone mode the logger is plain; otherwise invoke applies a fixed label.
 */
fun createEventLogger(): EventLogger =
  if (AppConfig.isStandAlone()) EventLogger() else EventLogger().invoke("CourierHub")
