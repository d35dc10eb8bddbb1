/*
 * Base logger with a mutable threshold. The level-named helpers go through logIfEnabled, which
 * calls the subclass's log only when the message level is at or above the threshold.
 */
package app.logger

import org.koin.core.logger.Level

abstract class Logger(var level: Level = Level.INFO) {

    abstract fun log(level: Level, msg: String)

    fun logIfEnabled(level: Level, msg: String) {
        if(isEnabled(level))
            log(level, msg)
    }

    /**
     * Same comparison as isEnabled.
     */
    fun isAt(lvl: Level): Boolean = level <= lvl

    fun isEnabled(lvl: Level): Boolean = level <= lvl

    fun debug(msg: String): Unit = logIfEnabled(Level.DEBUG, msg)

    fun error(msg: String): Unit = logIfEnabled(Level.ERROR, msg)

    fun info(msg: String): Unit = logIfEnabled(Level.INFO, msg)
}
