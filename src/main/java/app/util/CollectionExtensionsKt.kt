/*
 * Copies any List into a new ArrayList with the same elements in the same order.
 */
package app.util

fun <T> List<T>.toArrayList(): ArrayList<T> = ArrayList(this)
