/*
 * Helpers for near-zero tests, a null-or-zero coordinate check and digit grouping.
 */
package app.util

import java.text.DecimalFormat

fun Double.isApproximatelyZero() = Math.abs(this) < 1e-323

fun Float.isApproximatelyZero() = Math.abs(this) < 3e-45f

fun Double?.isValidLocationPoint() = this != null && this != 0.0

fun Long.setThousandSeparator(): String {
    // Groups digits in threes with the default locale's separator, e.g. 1234567 -> 1,234,567.
    val formatter = DecimalFormat("#,###,###,###")
    return formatter.format(this)
}
