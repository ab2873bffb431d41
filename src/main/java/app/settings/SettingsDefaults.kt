package app.settings

import androidx.compose.ui.graphics.Color

/** The colours of a settings row's text: its label and its note. */
object SettingsDefaults {
    val primary = Color.Black
    val secondary = Color(0xFF6B6B70)
}
