/*
 * Prints messages at or above the threshold with a level prefix, sending ERROR and above to stderr
 * and the rest to stdout.
 */
package app.logger

import org.koin.core.logger.Level

class PrintLogger(level: Level = Level.INFO) : Logger(level) {

    override fun log(level: Level, msg: String) {
        if(this.level <= level) {
            val output = if (level >= Level.ERROR) System.err else System.out
            output.println("[$level] [Koin] $msg")
        }
    }
}
