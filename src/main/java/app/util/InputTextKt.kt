/*
 * Validates and normalises user-entered strings such as mobile and landline numbers, national
 * codes, IBANs, emails, URLs and deep links. Most helpers are String or String? extensions, and
 * @JvmName top-level wrappers expose some of them to Java. normalizePhone tries normalizeMobile
 * and then normalizeLandline. isPhoneNumberValid uses the same regex as normalizeMobile, so any
 * number it accepts also normalises. Null input gives null or false rather than throwing.
 */
package app.util

import android.net.Uri
import android.util.Patterns
import app.common.NumeralConverter
import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.net.URL
import java.net.URLEncoder
import java.util.regex.Pattern

/**
 * Normalised mobile from String
 * @receiver String?
 * @return String?
 */
fun String?.normalizeMobile(): String? {
  if (this == null) return null

  // Accepts an optional 0098, +98 or 98 prefix, then an optional 0, then ten digits starting with
  // 9. For example, "+989123456789" captures "9123456789" and returns "09123456789".
  val pattern = Pattern.compile("^(?:0098|\\+98|98)?0?(9\\d{9})$")
  val matcher = pattern.matcher(this)

  return if (matcher.matches()) {
    val mobileDigits = matcher.group(1)
    if (mobileDigits != null && mobileDigits.length == 10) {
      "0$mobileDigits"
    } else {
      null
    }
  } else {
    null
  }
}

/**
 * Normalised landline number from String
 * @receiver String?
 * @return String?
 */
fun String?.normalizeLandline(): String? {
  // A landline is returned unchanged when it is 0 followed by 10 or 11 digits, such as
  // "02112345678". No prefix is stripped.
  return if (isValidCityPhoneNumber()) {
    this
  } else {
    null
  }
}

/**
 * normalize phone number(Mobile or Landline)
 * @receiver String?
 * @return String?
 */
fun String?.normalizePhone(): String? {
  return normalizeMobile().let {
    if (it.isNullOrBlank()) {
      normalizeLandline()
    } else {
      it
    }
  }
}

/**
 * A link with the services prefix is replaced by its url query parameter, and a missing parameter
 * gives an empty string. Any other link passes through as it is.
 */
fun String.getNormalizedDeepLink() =
  if (startsWith("exampleapp://open/services")) {
    extractParam("url")
  } else {
    this
  } ?: ""

@JvmName("normalizedDeepLink")
fun getNormalizedDeepLink(link: String) = link.getNormalizedDeepLink()

@JvmName("extractParamOf")
fun extractParam(url: String, param: String) = url.extractParam(param)

fun String.extractParam(param: String): String? {
  return try {
    // Reading a query from a URI with no hierarchical part throws, so that case and any parse
    // failure return null.
    Uri.parse(this).getQueryParameter(param)
  } catch (ignored: Exception) {
    null
  }
}

fun String?.isPhoneNumberValid(): Boolean {
  if (this == null) return false
  val pattern = Pattern.compile("^(?:0098|\\+98|98)?0?(9\\d{9})$")
  val matcher = pattern.matcher(this)
  return matcher.matches()
}

fun String?.isCityPhoneNumberValid(): Boolean {
  if (this == null) return false
  val pattern = Pattern.compile("^0\\d{2,3}\\d{8}$")
  val matcher = pattern.matcher(this)
  return matcher.matches()
}

fun String.findDigitFromString(digitLength: Int): String {
  val text = getToEnglishNumbers()
  // Returns the first digitLength consecutive digits after numeral conversion, even when they sit
  // inside a longer run: "code 1234567" with 4 gives "1234". No match gives "". A negative
  // digitLength makes the regex invalid.
  val pattern = Pattern.compile("(\\d{$digitLength})")
  val matcher = pattern.matcher(text)
  return if (matcher.find()) {
    matcher.group(0) ?: ""
  } else {
    ""
  }
}

fun String.getToEnglishNumbers(): String {
  return NumeralConverter.convertNumeralsToEnglish(this) ?: this
}

fun String.isEmailValid(): Boolean {
  return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun String.getUrlEncoded(): String {
  return try {
    URLEncoder.encode(this, "utf-8")
  } catch (ignored: UnsupportedEncodingException) {
    this
  }
}

fun hasAnyPersianChar(input: String?): Boolean {
  if (input.isNullOrEmpty()) {
    return false
  }

  // One character from the Unicode Arabic block U+0600–U+06FF is enough to return true.
  val pattern = Pattern.compile("[\u0600-\u06FF]+", Pattern.CASE_INSENSITIVE)
  val matcher = pattern.matcher(input)
  return matcher.find()
}

fun String.removeThousandSeparator(): String =
  replace("٬", "").replace(",", "")

fun String.isValidNationalCode(): Boolean {
  if (length != 10) return false
  var code = toString().toLongOrNull() ?: return false
  val numbers = ByteArray(10)
  // Digits are filled in from the right, so numbers[0] is the check digit and numbers[9] is the
  // first digit. Leading zeros survive because the length was checked on the string.
  for (i in 0..9) {
    numbers[i] = (code % 10).toByte()
    code /= 10
  }

  // Weighted sum of the first nine digits; the last digit is the check digit
  var sum = 0
  for (i in 9 downTo 1) {
    sum += numbers[i] * (i + 1)
  }

  val mod = sum % 11
  // For "1111111111" the weighted sum is 54 and 54 % 11 is 10, so the check digit must be 11 − 10
  // = 1 and the code is valid. Remainders 0 and 1 require the check digit to equal the remainder
  // itself.
  return if (mod < 2) {
    numbers[0].toInt() == mod
  } else {
    numbers[0].toInt() == 11 - mod
  }
}

fun String?.checkBlank() = this?.takeIf(String::isNotBlank)

fun String?.isValidCityPhoneNumber() = isCityPhoneNumberValid()

fun String?.isValidPhoneNumber() = isPhoneNumberValid()

fun String.isValidIBAN(): Boolean {
  // Only an exact uppercase "IR" followed by 24 digits, with no spaces, matches; anything else
  // returns false.
  val regex = Regex("(IR)(\\d{2})(\\d{22})")
  val result = regex.matchEntire(toString())?.groupValues ?: return false
  val checkDigit = result[2]
  // Account number, then "IR" as digits (I=18, R=27), then check digits; valid when mod 97 is 1
  val response = BigInteger(result[3] + "1827" + checkDigit).mod(BigInteger("97")) == BigInteger.ONE
  return response
}

@JvmName("isValidIBANOf")
fun isValidIBAN(iban: String) = iban.isValidIBAN()

@JvmName("isValidNationalCodeOf")
fun isValidNationalCode(code: String) = code.isValidNationalCode()

fun normalizeUrl(urlStr: String?): String? {
  val url = try {
    URL(urlStr)
  } catch (ignored: Exception) {
    return null
  }
  val scheme = url.protocol.lowercase()
  val host = url.host.lowercase()
  val path = if (url.path.endsWith("/")) url.path else url.path + "/"

  // Schemes other than http and https return null.
  if (scheme == "http" || scheme == "https") {
    if (path.startsWith("/")) {
      return "$scheme://$host$path"
    }
  }

  return null
}
