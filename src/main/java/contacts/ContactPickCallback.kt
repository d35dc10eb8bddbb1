package contacts

/** Gets the picked contact's name and number; on an error or a cancel, an empty name and the message. */
typealias ContactPickCallback = (name: String, number: String) -> Unit
