package app.ui.style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** The theme mode under the name the shared screen files give it. */
typealias ThemeVariant = theme.CodeMode

/** The theme mode a screen asks for; null follows the system. */
val LocalThemeVariant = theme.ThemeDetector.LocalCodeMode

object Dimens {
    val iconSpacing = 8.dp
}

/** How the root's screens are laid out: the padding around each screen's content. */
data class ScreenStyle(val contentPadding: PaddingValues = PaddingValues(0.dp))
