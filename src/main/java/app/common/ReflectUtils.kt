/*
 * Helpers copying a list into a typed array and collecting declared fields across a class
 * hierarchy.
 */
package app.common

import java.lang.reflect.Field

@Suppress("UNCHECKED_CAST")
inline fun <reified T> List<T>.array(): Array<T> {
    return (arrayOfNulls<T>(size)).apply {
        for (i in this@array.indices) {
            set(i, this@array[i])
        }
    } as Array<T>
}

/**
 * Walks superclasses, stopping before Object, so subclass fields come first; interfaces aren't
 * visited.
 */
fun Class<*>.getAllFields(): ArrayList<out Field> = ArrayList<Field>().also {
    var clazz: Class<*>? = this
    while (clazz != null && clazz != Any::class.java) {
        it.addAll(clazz.declaredFields)
        clazz = clazz.superclass
    }
}
