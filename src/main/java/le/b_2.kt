package le

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.KoinContext

/**
 * Global holder for the KoinContext
 */
object b_2 {
    private var a: KoinContext? = null
    /**
     * Register context
     */
    fun register(koinContext: KoinContext) {
        synchronized(this) {
            // Only one context may be registered at a time; stop must run first before another
            // register succeeds.
            if (a != null) throw IllegalStateException("A KoinContext is already started")
            a = koinContext
        }
    }

    /**
     * Start Koin Context
     */
    fun start(koinApplication: KoinApplication) {
        // Throws IllegalStateException when no context has been registered.
        a().setup(koinApplication)
    }

    /**
     * Stop Koin Context
     */
    fun stop() {
        a?.stop()
        // Clearing the holder lets a later register call succeed.
        a = null
    }

    /**
     * Get Koin Context
     */
    fun a(): KoinContext = a
        ?: throw IllegalStateException("No Koin Context configured. Please use startKoin or koinApplication DSL. ")

    /**
     * Get Koin instance
     */
    fun get(): Koin = a().get()

    /**
     * Get Koin instance or null
     */
    fun getOrNull(): Koin? = a?.getOrNull()
}
