/*
 * Holds two mutable flags, both false by default, with a matching toString.
 */
package app.scope

data class Options constructor(
  var isCreatedAtStart: Boolean = false,
  var override: Boolean = false
) {
  override fun toString(): String =
    "Options(isCreatedAtStart=$isCreatedAtStart, override=$override)"

}
