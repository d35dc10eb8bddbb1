package com.valdetia.passenger.data.response

/**
 * Severity of the comment the server may attach to an order (commentTitle, commentDescription).
 */
enum class CommentSeverity {
    INFO,
    WARNING,
    ERROR
}
