// Stand-in for foundation's text direction of a locale's digits under an invented name: Rtl where the locale's zero
// digit is written right to left, else Ltr.
package common

import androidx.compose.ui.text.style.TextDirection

object TextDirections {
    fun forLocale(locale: java.util.Locale): TextDirection {
        val digit = java.text.DecimalFormatSymbols.getInstance(locale).zeroDigit
        return when (Character.getDirectionality(digit)) {
            Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> TextDirection.Rtl
            else -> TextDirection.Ltr
        }
    }
}
