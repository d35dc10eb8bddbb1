package di.parameters

import org.koin.core.error.DefinitionParameterException as DefinitionParametersException
import org.koin.core.parameter.DefinitionParameters as ParametersHolder

/**
 * At most five values are accepted; a sixth or more throws instead of building a holder.
 */
fun parametersOf(vararg parameters: Any?) : ParametersHolder {
    if (parameters.size > 5){
        throw DefinitionParametersException("Can't build DefinitionParameters for more than 5 arguments")
    }
    // Koin 2's holder constructor is internal: its own factory functions build the holder
    return org.koin.core.parameter.parametersOf(*parameters)
}

fun emptyParametersHolder() = org.koin.core.parameter.emptyParametersHolder()
