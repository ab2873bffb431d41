package app.screens.secondary

/** A screen of the secondary stack. */
data class SecondaryScreen(val name: String)
