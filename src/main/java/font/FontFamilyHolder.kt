package font

/** Holds the app's font family; theme.Fonts reads it from the companion. */
class FontFamilyHolder {
    companion object
}

/** The weights the chat's text takes. */
object Weights {
    val emphasized = androidx.compose.ui.text.font.FontWeight.SemiBold
}
