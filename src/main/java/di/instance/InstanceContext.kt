package di.instance

class InstanceContext(
    val koin: ke.a_2,
    val scope: ue.a_2,
    private val parametersProvider: (() -> re.a_2)? = null
) {
    /**
     * Provider runs once, at construction; without one, parameters are an empty holder.
     */
    val parameters: re.a_2 = parametersProvider?.invoke() ?: re.b_2.emptyParametersHolder()
}
