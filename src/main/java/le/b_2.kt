package le

/**
 * Global holder for the KoinContext
 */
object b_2 {
    private var a: a_2? = null
    /**
     * Register context
     */
    fun register(koinContext: a_2) {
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
    fun start(koinApplication: ke.b_2) {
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
    fun a(): a_2 = a
        ?: throw IllegalStateException("No Koin Context configured. Please use startKoin or koinApplication DSL. ")

    /**
     * Get Koin instance
     */
    fun get(): ke.a_2 = a().get()

    /**
     * Get Koin instance or null
     */
    fun getOrNull(): ke.a_2? = a?.getOrNull()
}
