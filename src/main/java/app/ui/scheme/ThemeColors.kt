package app.ui.scheme

import androidx.compose.ui.graphics.Color

/** One colour set of the theme: the tasks factory builds the light one and two dark ones. */
data class ThemeColors(
    val isLight: Boolean,
    val accent: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val border: Color,
    val onAccent: Color,
    val accentVariant: Color,
    val divider: Color,
    val background: Color,
    val scrim: Color,
    val surfaceHighlight: Color,
    val surface: Color,
    val surfaceVariant: Color,
) {
    /** The roles the cards and overlays name: icons take the primary text colour, overlays the surface, outlines the border. */
    val iconPrimary: Color get() = textPrimary
    val surfaceOverlay: Color get() = surface
    val outline: Color get() = border
}
