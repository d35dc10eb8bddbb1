/*
 * Launches one coroutine that waits intervalMillis and then runs action, count times. The first
 * run comes after one interval, and a count of zero or less runs nothing.
 */
package app.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun CoroutineScope.runEvery(intervalMillis: Long, count: Int, action: suspend () -> Unit) {
    launch {
        repeat(count) {
            delay(intervalMillis)
            action()
        }
    }
}
