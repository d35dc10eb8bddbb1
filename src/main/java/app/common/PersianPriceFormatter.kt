/*
 * Spells a Long amount out as words from localized string resources, then appends a currency name.
 * toWords recurses by magnitude: it splits off the highest group, names it, and joins any non-zero
 * remainder with a spaced "و" separator. Values of a billion or more are expressed as a count of
 * billions. convertToRial spells the amount as given, while convertToToman first divides by ten.
 * rateToString is separate and formats a Double with at most two fraction digits.
 */
package app.common

import app.resources.StringResources
import app.util.strRes
import java.text.DecimalFormat

/**
 * converting price number to word
 * <br></br>Example: 23 billion 549 thousand and 76 toman
 * <br></br>a number is used based on following pattern:
 * <br></br><br></br>&lt;zero, the number itself &amp; ... nineteen&gt;
 * <br></br>twenty, ... , ninety
 * <br></br>hundred, ... nine hundred
 * <br></br>thousand
 * <br></br>million
 * <br></br>billion
 * <br></br>trillion
 * <br></br>quadrillion
 * <br></br>quintillion
 * <br></br>sextillion
 * <br></br>septillion
 */
class PersianPriceFormatter {
    /**
     * 0 ... 19
     */
    private val onesWords = arrayOf(
        strRes(StringResources.box_zero),
        strRes(StringResources.box_one),
        strRes(StringResources.box_two),
        strRes(StringResources.box_three),
        strRes(StringResources.box_four),
        strRes(StringResources.box_five),
        strRes(StringResources.box_six),
        strRes(StringResources.box_seven),
        strRes(StringResources.box_eight),
        strRes(StringResources.box_nine),
        strRes(StringResources.box_ten),
        strRes(StringResources.box_eleven),
        strRes(StringResources.box_twelve),
        strRes(StringResources.box_thirteen),
        strRes(StringResources.box_fourteen),
        strRes(StringResources.box_fifteen),
        strRes(StringResources.box_sixteen),
        strRes(StringResources.box_seventeen),
        strRes(StringResources.box_eighteen),
        strRes(StringResources.box_nineteen),
    )

    /**
     * 20, 30, ... , 90
     */
    private val tensWords = arrayOf(
        "",
        "",
        strRes(StringResources.box_twenty),
        strRes(StringResources.box_thirty),
        strRes(StringResources.box_forty),
        strRes(StringResources.box_fifty),
        strRes(StringResources.box_sixty),
        strRes(StringResources.box_seventy),
        strRes(StringResources.box_eighty),
        strRes(StringResources.box_ninty),
    )

    /**
     * 100, 200, ... , 900
     */
    private val hundredsWords = arrayOf(
        "",
        strRes(StringResources.box_hundred),
        strRes(StringResources.box_two_hundred),
        strRes(StringResources.box_three_hundred),
        strRes(StringResources.box_four_hundred),
        strRes(StringResources.box_five_hundred),
        strRes(StringResources.box_six_hundred),
        strRes(StringResources.box_seven_hundred),
        strRes(StringResources.box_eight_hundred),
        strRes(StringResources.box_nine_hundred),
    )

    /**
     * thousand, million, billion, ...
     */
    private val scaleWords = arrayOf(
        strRes(StringResources.box_one_thousand),
        strRes(StringResources.box_million),
        strRes(StringResources.box_billion),
        strRes(StringResources.box_trillion),
        strRes(StringResources.box_quadrillion),
        strRes(StringResources.box_quintillion),
        strRes(StringResources.box_sextillion),
        strRes(StringResources.box_septillion),
    )

    /**
     * Unit names appended after the spelled number, one space apart.
     */
    private val tomanUnit = strRes(StringResources.box_driver_info_currency_toman)
    private val rialUnit = strRes(StringResources.box_driver_info_currency_rial)
    /**
     * Joiner placed between each named group and its remainder.
     */
    private val andSeparator = " و "

    /**
     * @param n number to convert to words
     * @return n converted to words
     */
    private fun toWords(n: Long): String {

        // Callers must pass non-negative values; a negative n reaches this branch and throws
        // ArrayIndexOutOfBoundsException.
        if (n < 20) {
            return onesWords[n.toInt()]
        }
        // Tens entries 0 and 1 are never reached here because n is at least 20. For example, 45
        // gives tens[4], the separator, then ones[5], and 40 gives tens[4] alone.
        if (n < 100) {
            return tensWords[(n / 10).toInt()] + (if (n % 10 > 0) andSeparator + toWords(n % 10) else "")
        }
        // 305 becomes hundreds[3], the separator, then toWords(5). 300 stops at hundreds[3] with
        // no separator.
        if (n < 1000) {
            return hundredsWords[(n / 100).toInt()] + (if (n % 100 > 0) andSeparator + toWords(n % 100) else "")
        }
        // 2500 becomes toWords(2), the spaced thousand word, the separator, then toWords(500).
        if (n < 1000000) {
            return toWords(n / 1000) + wrapWithSpaces(scaleWords[0]) +
                (if (n % 1000 > 0) andSeparator + toWords(n % 1000) else "")
        }
        // Same split as thousands, one group higher: 3000000 becomes toWords(3) plus the spaced
        // million word and nothing after it.
        if (n < 1000000000) {
            return toWords(n / 1000000) + wrapWithSpaces(scaleWords[1]) +
                (if (n % 1000000 > 0) andSeparator + toWords(n % 1000000) else "")
        }
        // everything above a billion is expressed as a count of billions
        return toWords(n / 1000000000) + wrapWithSpaces(scaleWords[2]) +
            (if (n % 1000000000 > 0) andSeparator + toWords(n % 1000000000) else "")
    }

    /**
     * The trim removes the trailing space left by a scale word, for instance 1000 ends as "...
     * thousand ", and also any other characters up to ' '.
     */
    fun convertToRial(amount: Long): String {
        return buildString {
            append(toWords(amount).trim { it <= ' ' })
            append(' ')
            append(rialUnit)
        }
    }

    /**
     * Integer division drops the last rial digit: 125 rial becomes 12 toman, and anything under 10
     * rial becomes the zero word.
     */
    fun convertToToman(rial: Long): String {
        return buildString {
            append(toWords(rial / 10).trim { it <= ' ' })
            append(' ')
            append(tomanUnit)
        }
    }

    /**
     * Gives scale words room on both sides when glued between recursive parts.
     */
    private fun wrapWithSpaces(str: String): String {
        return " $str "
    }

    /**
     * Trailing zeros are dropped and rounding is half-even, so 4.50 prints "4.5" and 3.456 prints
     * "3.46". The decimal separator follows the default locale.
     */
    fun rateToString(rate: Double): String {
        val decimalFormat = DecimalFormat("#.##")
        return decimalFormat.format(rate)
    }
}
