/*
 * A single shared function object pairs any two values, nulls included, in argument order.
 */
package pairs

object ToPairFunction : (Any?, Any?) -> Pair<Any?, Any?> {
   override fun invoke(first: Any?, second: Any?): Pair<Any?, Any?>  = first to second
}
