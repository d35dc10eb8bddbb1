package app.util

import java.lang.reflect.ParameterizedType

/** The first type argument, up [clazz]'s superclass chain, that is [base] or a subclass of it. */
@Suppress("UNCHECKED_CAST")
fun <T> findGenericWithType(clazz: Class<*>, base: Class<T>): Class<out T>? {
    var current: Class<*>? = clazz
    while (current != null) {
        (current.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach { arg ->
            val raw = (arg as? ParameterizedType)?.rawType ?: arg
            if (raw is Class<*> && base.isAssignableFrom(raw)) return raw as Class<out T>
        }
        current = current.superclass
    }
    return null
}
