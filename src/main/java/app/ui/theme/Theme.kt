package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The theme's base colours, from which the light colour set is built. */
object Palette {
    val accent = Color(0xFF3B82F6)
    val accentVariant = Color(0xFF2563EB)
    val primaryText = Color(0xFF111111)
    val secondaryText = Color(0xFF666666)
    val border = Color(0xFFDDDDDD)
    val surface = Color(0xFFF5F5F5)
    val surfaceVariant = Color(0xFFEEEEEE)
    val white = Color(0xFFFFFFFF)
    val black = Color(0xFF000000)
}

/** The theme's type scale; the tasks factory creates it (index 13). */
class ThemeTypography(
    val cardTitle: TextStyle = TextStyle(fontSize = 17.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold),
    val cardBody: TextStyle = TextStyle(fontSize = 15.sp, lineHeight = 20.sp),
)

/** The theme's shapes; the tasks factory creates it (index 14). */
class ThemeShapes(val rounded: Shape = RoundedCornerShape(50), val medium: Shape = RoundedCornerShape(8.dp))
