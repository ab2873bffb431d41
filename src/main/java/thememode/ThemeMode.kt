package thememode

/** The theme mode (theme.CodeMode) and its composition local, under the names the personality picker gives them. */
typealias ThemeMode = theme.CodeMode

val LocalThemeMode = theme.ThemeDetector.LocalCodeMode
