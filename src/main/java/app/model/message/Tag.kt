/*
 * Immutable data holder carrying one tag string; equality compares that string.
 */
package app.model.message

data class Tag(
    val tag: String,
)
