package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The app's colours and text styles, as its screens read them. */
object AppTheme {
  val colors = AppColors(secondaryText = Color(0xFF6B6B70))
  val typography = AppTypography(body = TextStyle(fontSize = 15.sp, lineHeight = 20.sp))
}

class AppColors(val secondaryText: Color) {
  companion object {
    /** The pill tab row's container colour, packed. */
    @JvmField val tabContainer: Long = Color(0x14000000).value.toLong()
  }
}

class AppTypography(val body: TextStyle) {
  val bodyStyle: TextStyle get() = body
}
