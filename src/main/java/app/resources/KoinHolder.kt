package app.resources

import org.koin.core.Koin
import koin.bootstrap.KoinApplication
import org.koin.core.KoinComponent

object KoinHolder : KoinComponent {
    /**
     * Set by initKoin. Reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var koinApplication: KoinApplication

    override fun getKoin(): Koin {
        return koinApplication.koin
    }
}
