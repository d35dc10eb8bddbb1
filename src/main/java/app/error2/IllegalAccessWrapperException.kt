/*
 * Wraps an IllegalAccessException, kept as the cause, in a plain Exception.
 */
package app.error2

class IllegalAccessWrapperException(cause: IllegalAccessException) : Exception(cause)
