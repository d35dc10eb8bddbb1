/*
 * Fixed-seed random source, so randomFloat repeats its sequence every run.
 */
package app.common

import kotlin.random.Random

val random: Random = Random(100)

fun randomFloat(from: Float = 0f, to: Float = 1f): Float {
    val rand = random.nextFloat()
    return rand * (to - from) + from
}
