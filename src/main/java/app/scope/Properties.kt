/*
 * Wraps a string-keyed map, concurrent by default, with typed access; get throws
 * MissingPropertyException when the key has no value, while getOrNull returns null.
 */
package app.scope

import org.koin.core.error.MissingPropertyException
import java.util.concurrent.ConcurrentHashMap

data class Properties(
  val data: MutableMap<String, Any> = ConcurrentHashMap()
) {
  operator fun <T> get(key: String): T = data[key] as? T ?: throw MissingPropertyException("missing property for '${key}'")
  fun <T> getOrNull(key: String): T? = data[key] as? T
  operator fun <T> set(key: String, value: T): Unit = data.set(key, value as Any)

  override fun toString(): String =
    "Properties(data=$data)"
}
