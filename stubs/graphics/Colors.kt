// Stand-in for Compose UI's Color helpers under an invented name: colours packed as the Color's Long.
package graphics

import androidx.compose.ui.graphics.Color

object Colors {
    @JvmField val unspecified: Long = Color.Unspecified.value.toLong()

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
