package app.resources

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

object KoinHolder : KoinComponent {
    /**
     * Set by initKoin. Reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var koinApplication: KoinApplication

    override fun getKoin(): Koin {
        return koinApplication.koin
    }
}

/**
 * The `inject(mode = …)` shape of later Koin versions, which the callers use, over the served Koin:
 * T is resolved from the root scope on first read.
 */
inline fun <reified T : Any> Koin.inject(
    qualifier: Qualifier? = null,
    mode: LazyThreadSafetyMode,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = lazy(mode) { get<T>(qualifier, parameters) }

inline fun <reified T : Any> Scope.inject(
    qualifier: Qualifier? = null,
    mode: LazyThreadSafetyMode,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = lazy(mode) { get<T>(qualifier, parameters) }
