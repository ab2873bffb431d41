package app.screen

/** What a screen's shared pieces (its profile section, CTA bar, conversation header and rows) show: its title and the line under it. */
data class ScreenState(val title: String, val subtitle: String? = null)
