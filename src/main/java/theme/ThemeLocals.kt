package theme

/** The theme mode under the name the screens use. */
typealias ThemeMode = CodeMode

object ThemeLocals {
    val LocalThemeMode = ThemeDetector.LocalCodeMode
}
