/*
 * Removes every double-quote character, leaving all other characters unchanged.
 */
package scope

fun String.quoted(): String = this.replace("\"", "")
