package appearance

import theme.ThemeConfig

/** The theme when none is provided. */
fun defaultThemeConfig() = ThemeConfig()
