package di.parameters

import exception.DefinitionParametersException

/**
 * At most five values are accepted; a sixth or more throws instead of building a holder.
 */
fun parametersOf(vararg parameters: Any?) : ParametersHolder {
    if (parameters.size > 5){
        throw DefinitionParametersException("Can't build DefinitionParameters for more than 5 arguments")
    }
    return ParametersHolder(*parameters)
}

fun emptyParametersHolder() = ParametersHolder()
