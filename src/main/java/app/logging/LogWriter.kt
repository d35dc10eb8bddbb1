/*
 * Logging contract of five methods, each taking an optional Tag, a required Message and an
 * optional Throwable. Because the tag comes first, callers who omit it must name the message
 * argument.
 */
package app.logging

import app.model.message.Message
import app.model.message.Tag

interface LogWriter {
    fun d(tag: Tag? = null, message: Message, throwable: Throwable? = null)
    fun e(tag: Tag? = null, message: Message, throwable: Throwable? = null)
    fun i(tag: Tag? = null, message: Message, throwable: Throwable? = null)
    fun v(tag: Tag? = null, message: Message, throwable: Throwable? = null)
    fun w(tag: Tag? = null, message: Message, throwable: Throwable? = null)
}
