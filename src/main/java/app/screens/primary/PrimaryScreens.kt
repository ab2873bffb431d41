package app.screens.primary

/** The primary stack's screens and dialogs, as it holds them. */
data class PrimaryScreen(val name: String)

data class PrimaryDialog(val name: String)
