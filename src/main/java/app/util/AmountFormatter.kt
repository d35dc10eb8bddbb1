package app.util

import java.text.DecimalFormat

/** Amounts with thousands separators, e.g. 1234567 -> "1,234,567" (separators follow the default locale). */
object AmountFormatter {
    fun formatLong(amount: Long): String = DecimalFormat("#,###").format(amount)

    fun formatInteger(amount: Int): String = formatLong(amount.toLong())
}
