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
)
