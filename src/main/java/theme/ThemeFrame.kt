@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** Other name of the scope a screen draws its content in (appstate.ChatState). */
typealias ThemeScope = appstate.ChatState

/** The ultra-dark look's colours, packed as Color values. */
object ThemeColors {
    @JvmField val ultraDarkContent: Long = Color(0xFFF4F4F6).value.toLong()
    @JvmField val ultraDarkBackground: Long = Color(0xFF000000).value.toLong()
}

object ThemeUtils {
    /** The theme's background colour, behind a blurred area. */
    @JvmStatic
    fun backgroundColor(composer: Composer): Long = ThemeKit.colors(composer).surface
}
