package app.map2

import bb.l_2
import n9.g_2

// Adapts a one-argument function to the consumer interface.
class FunctionConsumer(private val function: l_2<Any?, Unit>) : g_2<Any?> {
    /**
     * Values of any type, including null, are forwarded unchanged to the wrapped function.
     */
    override fun accept(value: Any?) {
        function.invoke(value)
    }

}
