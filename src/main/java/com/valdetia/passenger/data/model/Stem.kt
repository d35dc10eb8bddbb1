package com.valdetia.passenger.data.model

import app.common.getAllFields
import java.lang.reflect.Modifier

/** Leaves a field out of the equality that a [Stem] built without field readers computes. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class StemSkip

/**
 * Equality and hash of [obj] over the given field readers; with none, over every instance field
 * of its class not marked [StemSkip].
 */
class Stem<T : Any>(private val obj: T, private vararg val fields: T.() -> Any?) {

    private fun values(item: T): List<Any?> =
        if (fields.isNotEmpty()) fields.map { it(item) }
        else item.javaClass.getAllFields()
            .filter { !Modifier.isStatic(it.modifiers) && !it.isAnnotationPresent(StemSkip::class.java) }
            .map { it.isAccessible = true; it.get(item) }

    @Suppress("UNCHECKED_CAST")
    fun eq(other: Any?): Boolean = other === obj ||
        (other != null && other.javaClass == obj.javaClass && values(obj) == values(other as T))

    fun hc(): Int = values(obj).hashCode()
}
