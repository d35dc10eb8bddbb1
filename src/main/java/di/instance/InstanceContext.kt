/*
 * Groups the Koin container, the scope and the definition parameters used for one resolution.
 */
package di.instance

import org.koin.core.Koin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.scope.Scope

class InstanceContext(
    val koin: Koin,
    val scope: Scope,
    private val parametersProvider: (() -> DefinitionParameters)? = null
) {
    /**
     * The provider runs once, here; with no provider, an empty holder is used.
     */
    val parameters: DefinitionParameters = parametersProvider?.invoke() ?: emptyParametersHolder()
}
