package topbar

/** How a top bar is drawn: plain, or tinted with the brand's colour. */
sealed interface TopBarStyle

data object PlainTopBarStyle : TopBarStyle

data object TintedTopBarStyle : TopBarStyle
