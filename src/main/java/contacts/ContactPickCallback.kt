package contacts

/** Receives a picked contact's name and phone number. */
typealias ContactPickCallback = (name: String, number: String) -> Unit
