package app.resources

import android.content.Context
import androidx.annotation.UiThread
import app.di.appModule
import app.di.dataBaseModule
import app.di.networkModule
import app.di.utilModule
import app.repository.FcmRepository
import org.koin.dsl.koinApplication
import org.koin.android.ext.koin.androidContext

private var initialized = false

@UiThread
@Synchronized
fun initKoin(context: Context?) {
    // A null context doesn't set the flag, so a later call with a real context can still
    // initialize.
    if (initialized || context == null) {
        return  // fire once
    }
    initialized = true

    KoinHolder.koinApplication = koinApplication {
        androidContext(context)
        modules(
            listOf(
                appModule,
                networkModule,
                utilModule,
                dataBaseModule
            )
        )
    }
    // The session is there now: the push token is fetched and registered once logged in.
    FcmRepository.initialSetup()
}
