package app.common

/** Persian and Arabic-Indic digits to ASCII ones. */
object NumeralConverter {
    fun convertNumeralsToEnglish(text: String?): String? = text?.map { c ->
        when (c) {
            in '\u06F0'..'\u06F9' -> '0' + (c - '\u06F0')
            in '\u0660'..'\u0669' -> '0' + (c - '\u0660')
            else -> c
        }
    }?.joinToString("")
}
