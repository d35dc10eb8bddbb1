/*
 * Caches each KClass's JVM name in a shared concurrent map, so repeated lookups skip reflection.
 */
package scope

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

val cache: MutableMap<KClass<*>, String> = ConcurrentHashMap()

fun KClass<*>.getFullName(): String = cache[this] ?: this.saveCache()

fun KClass<*>.saveCache(): String {
    // java.name gives the binary name, for example Outer$Inner for a nested class.
    val className = this.java.name
    cache[this] = className
    return className
}
