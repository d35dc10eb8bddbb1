/*
 * Exception type that carries only a message and extends Throwable directly rather than Exception.
 */
package app.error

class ModuleException(s: String) : Throwable(s)
