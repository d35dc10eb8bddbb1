/*
 * Immutable data holder carrying one message text; equality compares that text.
 */
package app.model.message

data class Message(
    val message: String
)
