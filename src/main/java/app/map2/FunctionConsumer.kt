package app.map2

import kotlin.jvm.functions.Function1
import io.reactivex.functions.Consumer

// Adapts a one-argument function to the consumer interface.
class FunctionConsumer(private val function: Function1<Any?, Unit>) : Consumer<Any?> {
    /**
     * Values of any type, including null, are forwarded unchanged to the wrapped function.
     */
    override fun accept(value: Any?) {
        function.invoke(value)
    }

}
