package ui

/** The theme mode's composition local under the name the chat's panels read it by. */
object ThemeDetector {
    @JvmField
    val localThemeMode = theme.ThemeDetector.LocalCodeMode
}
