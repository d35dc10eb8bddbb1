/*
 * Declares the Koin module of app-wide singletons, each built once on first request: session
 * preferences, three repositories, a map instance and a notification sound config. It also offers
 * lazy lookups from the global Koin root scope.
 */
package app.di

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import app.common.SessionPrefs
import app.map.MapProvider
import app.notification.NotificationSoundConfig
import app.repository.OrderRepository
import app.repository.UserRepository
import app.repository.WalletRepository
import app.resources.KoinHolder
import app.resources.R
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.dsl.module

val appModule = module {
    single { SessionPrefs(get()) }

    single { UserRepository() }
    single { OrderRepository() }
    single { WalletRepository() }

    single {
        val ctx = get<Context>()
        // The token and style URL come from string resources read through the injected Context.
        MapProvider.getMap(ctx,1,ctx.getString(R.string.box_mapbox_default_token),ctx.getString(R.string.box_mapbox_style_url))
    }


    single {
        val context = get<Context>()
        NotificationSoundConfig(context, generalSound, null, generalSound)
    }
}

// Lazily resolves T from the root scope of the global Koin application.
inline fun <reified T:Any> inject(qualifier: Qualifier? = null, noinline parameters: ParametersDefinition? =
    null): Lazy<T> {
    // The root scope is read when inject is called, not on first use, so KoinHolder must already
    // hold a started application.
    val rootScope = KoinHolder.koinApplication.koin._scopeRegistry.rootScope
    return lazy(LazyThreadSafetyMode.NONE) {
        rootScope.get<T>(qualifier, parameters)
    }
}

/**
 * Computed once, when this file's top-level values load, then shared by the sound config above.
 */
val generalSound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
